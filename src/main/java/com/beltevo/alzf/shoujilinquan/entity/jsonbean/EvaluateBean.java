/*
 * Holds a comment response: a status code plus one msg object. The msg object has four summary
 * score strings and a list of comment records. Each comment carries its id, text, image, time,
 * author name and logo, and an integer point.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of shopComment.
public class EvaluateBean {
    private String code;
    /**
     * A single object, not a list, so the summaries and the comments arrive together.
     */
    private MsgBean msg;

    public String getCode() {
        return code;
    }

    public MsgBean getMsg() {
        return msg;
    }

    public static class MsgBean {
        /**
         * Null until filled, so check it before iterating, for example when there are no comments.
         */
        private List<CommentlistBean> commentlist;
        private String msfuwustart;
        private String psfuwustart;
        /**
         * The summary values are strings while each comment's point is an int, so parse the
         * summaries before comparing them with point or averaging them.
         */
        private String zonghefen;
        private String zongtistart;

        public List<CommentlistBean> getCommentlist() {
            return commentlist;
        }

        public String getMsfuwustart() {
            return msfuwustart;
        }

        public String getPsfuwustart() {
            return psfuwustart;
        }

        public String getZonghefen() {
            return zonghefen;
        }

        public String getZongtistart() {
            return zongtistart;
        }

        public static class CommentlistBean {
            private String commentid;
            private String content;
            /**
             * An int, so a missing point reads as 0 and looks the same as a real score of zero.
             */
            private int point;
            /**
             * Image and time are strings with no parsing or validation here.
             */
            private String goodimg;
            private String addtime;
            private String userlogo;
            private String username;

            public String getCommentid() {
                return commentid;
            }

            public String getContent() {
                return content;
            }

            public int getPoint() {
                return point;
            }

            public String getGoodimg() {
                return goodimg;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getUserlogo() {
                return userlogo;
            }

            public String getUsername() {
                return username;
            }
        }
    }
}
