/*
 * Persists a single text string as a LitePal DataSupport record, using the save and query methods
 * it inherits.
 */
package com.beltevo.alzf.shoujilinquan.entity.sqlbean;

import org.litepal.crud.DataSupport;

public class HistoryBean extends DataSupport {
    private String historyText;

    public String getHistoryText() {
        return historyText;
    }

    public void setHistoryText(String historyText) {
        this.historyText = historyText;
    }
}
