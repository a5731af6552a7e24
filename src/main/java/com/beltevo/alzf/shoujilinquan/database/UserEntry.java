package com.beltevo.alzf.shoujilinquan.database;

import org.litepal.crud.DataSupport;

import java.util.List;

/** A chat user who has logged in on this device, kept in LitePal's table. */
public class UserEntry extends DataSupport {
    private String username;
    private String appKey;

    /** For LitePal, which builds rows through a no-argument constructor. */
    private UserEntry() {
    }

    public UserEntry(String username, String appKey) {
        this.username = username;
        this.appKey = appKey;
    }

    /** The saved entry for this user and app key, or null. */
    public static UserEntry getUser(String username, String appKey) {
        // Both columns must match; the values are bound to the placeholders rather than spliced
        // into the SQL.
        List<UserEntry> users = DataSupport.where("username=? and appKey=?", username, appKey).find(UserEntry.class);
        // No match gives null rather than an exception; with duplicate rows, the first one found
        // wins.
        return users.isEmpty() ? null : users.get(0);
    }
}
