package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

/**
 * 兼职职位: the position list of AllworkMesageActivity (same layout and bindings), for part-time
 * positions (classification 257).
 */
public class JianzhiworkMessageActivity extends AllworkMesageActivity {

    @Override
    protected String getMainTitle() {
        return "兼职职位";
    }

    @Override
    protected String getClassificationId() {
        // Returned as text. Only this and the title differ from the base list.
        return "257";
    }
}
