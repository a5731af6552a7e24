/*
 * Holds a guigeId, a name and a list of JTGuiGeInfo entries, all null until their setters run,
 * since only the default constructor exists.
 */
package com.beltevo.alzf.shoujilinquan.entity.adapterbean;

import java.io.Serializable;
import java.util.List;

public class GuiGeInfo implements Serializable{
    private String guigeId;
    private String name;
    private List<JTGuiGeInfo> jtGuiGeInfoList;

    public List<JTGuiGeInfo> getJtGuiGeInfoList() {
        return jtGuiGeInfoList;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getJtGuiGeInfoList.
     */
    public void setJtGuiGeInfoList(List<JTGuiGeInfo> jtGuiGeInfoList) {
        this.jtGuiGeInfoList = jtGuiGeInfoList;
    }

    public String getGuigeId() {
        return guigeId;
    }

    public void setGuigeId(String guigeId) {
        this.guigeId = guigeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
