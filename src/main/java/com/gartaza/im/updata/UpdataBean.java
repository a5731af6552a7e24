/*
 * Holds the version-check reply that Gson fills from JSON: a status code plus a nested message
 * carrying the new version, release notes, download path and a forced-update flag stored as a
 * string.
 */
package com.gartaza.im.updata;

public class UpdataBean {

    private String code;
    private MsgBean msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public MsgBean getMsg() {
        return msg;
    }

    public void setMsg(MsgBean msg) {
        this.msg = msg;
    }

    /**
     * Nested message fields keep the server's JSON key names exactly, since Gson matches them by
     * name.
     */
    public static class MsgBean {

        private String versin_number;
        private String up_information;
        private String path;
        private String forced_update;

        /**
         * Turns the string flag into a boolean: exactly "0" gives false, and any other value, such
         * as "1" or "2", gives true.
         */
        public boolean getForced_update() {
            if(forced_update.equals("0")){
                return false;
            }else{
                return true;
            }
        }

        public void setForced_update(String forced_update) {
            this.forced_update = forced_update;
        }

        public String getVersin_number() {
            return versin_number;
        }

        public void setVersin_number(String versin_number) {
            this.versin_number = versin_number;
        }

        public String getUp_information() {
            return up_information;
        }

        public void setUp_information(String up_information) {
            this.up_information = up_information;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
