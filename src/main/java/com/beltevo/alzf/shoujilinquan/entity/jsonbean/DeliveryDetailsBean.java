/*
 * Holds goods details: name, image, cost, description and sales count as strings, plus a nested
 * list of comments. Unlike most sibling beans, it has no code field of its own.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// The "msg" object of the answer of get_takeout_goods_details.
public class DeliveryDetailsBean {
    /**
     * Null until filled, so guard it before iterating or taking its size.
     */
    private List<CommentBean> comment;
    /**
     * Cost and sellcount are strings, so they need parsing before any sum or sort.
     */
    private String cost;
    private String descgoods;
    private String img;
    private String name;
    private String sellcount;

    public List<CommentBean> getComment() {
        return comment;
    }

    public String getCost() {
        return cost;
    }

    public String getDescgoods() {
        return descgoods;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getSellcount() {
        return sellcount;
    }

    public static class CommentBean {
        private String id;
        private String logo;
        /**
         * Point is a String here, while EvaluateBean's comment point is an int, so the two need
         * different handling.
         */
        private String point;
        private String addtime;
        private String username;
        private String content;
        private String goodimg;

        public String getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getPoint() {
            return point;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getUsername() {
            return username;
        }

        public String getContent() {
            return content;
        }

        public String getGoodimg() {
            return goodimg;
        }
    }
}
