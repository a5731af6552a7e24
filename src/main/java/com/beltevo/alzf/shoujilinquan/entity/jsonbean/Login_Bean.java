/*
 * Holds a reply whose msg is one object with phone, uid, username, valid and isone declared
 * together, so whichever ones a reply lacks stay null, 0 or false.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

// Answer of sms_do (actiontype "send" reads isone/valid, "check" reads username/uid/phone).
public class Login_Bean {
    private String code;
    private MsgBean msg;

    public String getCode() {
        return code;
    }

    public MsgBean getMsg() {
        return msg;
    }

    public static class MsgBean {
        private String phone;
        /**
         * uid is an int while phone and username are Strings; an unset uid reads as 0.
         */
        private int uid;
        private String username;
        private String valid;
        private boolean isone;

        public String getPhone() {
            return phone;
        }

        public int getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        public String getValid() {
            return valid;
        }

        public boolean isIsone() {
            return isone;
        }
    }
}
