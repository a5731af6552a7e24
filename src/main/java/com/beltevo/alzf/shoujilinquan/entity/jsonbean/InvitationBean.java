/*
 * Carries two text values, invite_share and www, with plain accessors and no checks; both are null
 * until their setters run.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

/**
 * 邀请好友
 */
public class InvitationBean {
    private String invite_share;
    private String www;

    public String getInvite_share() {
        return invite_share;
    }

    public void setInvite_share(String invite_share) {
        this.invite_share = invite_share;
    }

    public String getWww() {
        return www;
    }

    public void setWww(String www) {
        this.www = www;
    }
}
