package com.beltevo.alzf.shoujilinquan.entity;

import java.util.List;

/** Server answer whose "msg" is a list of rows. */
public class BaseModel<T> {
    /**
     * There is no setter, so the list is set only reflectively while parsing and stays null when
     * the answer lacks "msg".
     */
    private List<T> msg;

    public List<T> getMsg() {
        return msg;
    }
}
