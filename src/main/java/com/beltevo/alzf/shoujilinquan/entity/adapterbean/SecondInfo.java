/*
 * Holds one listing's data as strings and booleans: user fields, id, name, url, pf, juli, address,
 * company, price, time, fuli and related text, classification_id and type_name_id, the flags
 * isZiQu, isZP, isMy and isRest, and a set of fabu fields with six fabuImage slots. An instance
 * can be made three ways: the no-argument constructor followed by setters, the long positional
 * constructor, or SecondInfo.Builder with build(). The three paths fill different subsets of
 * fields, so whichever path is used, the remaining fields must be filled through setters. Every
 * field has a public getter and setter, so instances stay mutable after construction.
 */
package com.beltevo.alzf.shoujilinquan.entity.adapterbean;

public class SecondInfo {
    /**
     * userName, userID and userPhone are filled only through their setters, because neither
     * value-taking constructor sets them.
     */
    private String userName;
    private String userID;
    private String userPhone;
    /**
     * Every value except the four booleans is kept as a String, including price and pf (which are
     * doubles in OrderInfo and PJInfo). As a result, no parsing or range checking happens here,
     * and callers must convert these values themselves.
     */
    private String id;

    private String name;

    private String url;

    private String pf;

    private String juli;

    private String address;

    private String company;

    private String price;

    private String time;

    private String fuli;

    private String sex;

    private String xuanYan;

    private String yueXiao;

    private String qiSong;

    private String peiSong;

    /**
     * Because the boolean fields carry the is prefix in their own names, their accessors are
     * isZiQu()/setZiQu(), isZP()/setZP(), isMy()/setMy() and isRest()/setRest(). Under JavaBeans
     * naming rules, the properties are therefore ziQu, ZP, my and rest.
     */
    private boolean isZiQu;

    private String jian;

    private String zhe;

    private String shou;

    private boolean isZP;

    private String classification_id;

    private String type_name_id;

    private boolean isMy;

    /**
     * All four booleans default to false on any construction path that does not set them.
     */
    private boolean isRest;
    /**
     * controltype is set only by the builder path or by its setter, because the positional
     * constructor has no parameter for it.
     */
    private String controltype;
    /**
     * The fabu fields, userImage and the six fabuImage slots are set by the positional constructor
     * or by setters. The builder has no setters for them, so an object made by build() has them
     * all null.
     */
    private String fabuType;
    private String fabuContent;
    private String userImage;
    private String fabuImage1;
    private String fabuImage2;
    private String fabuImage3;
    private String fabuImage4;
    private String fabuImage5;
    private String fabuImage6;
    private String fabuinstructions;

    /**
     * Returns null for objects made by the positional constructor unless setControltype was called
     * afterward.
     */
    public String getControltype() {
        return controltype;
    }

    public void setControltype(String controltype) {
        this.controltype = controltype;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    /**
     * Leaves every field null or false, so the object must be filled through its setters.
     */
    public SecondInfo() {
    }

    /**
     * Assigns parameters by position, so argument order matters: swapping two adjacent String
     * arguments, such as price and time, still compiles but stores each value in the other's
     * field. The parameter order (id, name, url, classification_id, type_name_id, pf, ...) differs
     * from the field declaration order, so callers must be checked against this parameter list and
     * not against the fields.
     */
    public SecondInfo(String id, String name, String url, String classification_id, String type_name_id,
                      String pf, String juli, String address,
                      String company, String price, String time, String fuli, boolean isZP, boolean isMy,
                      String sex, String xuanYan, String yueXiao, String qiSong, String peiSong,
                      boolean isZiQu, String jian, String zhe, String shou, boolean isRest,
                      String fabuType, String fabuContent, String userImage, String fabuImage1,
                      String fabuImage2, String fabuImage3, String fabuImage4,
                      String fabuImage5, String fabuImage6) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.classification_id = classification_id;
        this.type_name_id = type_name_id;
        this.pf = pf;
        this.juli = juli;
        this.address = address;
        this.company = company;
        this.price = price;
        this.time = time;
        this.fuli = fuli;
        this.isZP = isZP;
        this.isMy = isMy;
        this.sex = sex;

        this.xuanYan = xuanYan;
        this.yueXiao = yueXiao;
        this.qiSong = qiSong;
        this.peiSong = peiSong;
        this.isZiQu = isZiQu;
        this.jian = jian;
        this.zhe = zhe;
        this.shou = shou;
        this.isRest = isRest;

        this.fabuType = fabuType;
        this.fabuContent = fabuContent;
        this.userImage = userImage;
        this.fabuImage1 = fabuImage1;
        this.fabuImage2 = fabuImage2;
        this.fabuImage3 = fabuImage3;
        this.fabuImage4 = fabuImage4;
        this.fabuImage5 = fabuImage5;
        this.fabuImage6 = fabuImage6;
        this.fabuinstructions = fabuinstructions;
    }

    /**
     * Copies the 25 builder fields. userName, userID, userPhone, the fabu fields, userImage and
     * the fabuImage slots are not on the builder and stay null. A null builder throws
     * NullPointerException.
     */
    public SecondInfo(Builder builder) {
        id = builder.id;
        name = builder.name;
        url = builder.url;
        pf = builder.pf;
        juli = builder.juli;
        address = builder.address;
        company = builder.company;
        price = builder.price;
        time = builder.time;
        fuli = builder.fuli;
        sex = builder.sex;
        xuanYan = builder.xuanYan;
        yueXiao = builder.yueXiao;
        qiSong = builder.qiSong;
        peiSong = builder.peiSong;
        isZiQu = builder.isZiQu;
        jian = builder.jian;
        zhe = builder.zhe;
        shou = builder.shou;
        isZP = builder.isZP;
        classification_id = builder.classification_id;
        type_name_id = builder.type_name_id;
        isMy = builder.isMy;
        isRest = builder.isRest;
        controltype = builder.controltype;
    }

    /**
     * Returns null unless setFabuinstructions has been called on this object.
     */
    public String getFabuinstructions() {
        return fabuinstructions;
    }

    public void setFabuinstructions(String fabuinstructions) {
        this.fabuinstructions = fabuinstructions;
    }

    public String getFabuType() {
        return fabuType;
    }

    public void setFabuType(String fabuType) {
        this.fabuType = fabuType;
    }

    public String getFabuContent() {
        return fabuContent;
    }

    public void setFabuContent(String fabuContent) {
        this.fabuContent = fabuContent;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getFabuImage1() {
        return fabuImage1;
    }

    public void setFabuImage1(String fabuImage1) {
        this.fabuImage1 = fabuImage1;
    }

    public String getFabuImage2() {
        return fabuImage2;
    }

    public void setFabuImage2(String fabuImage2) {
        this.fabuImage2 = fabuImage2;
    }

    public String getFabuImage3() {
        return fabuImage3;
    }

    public void setFabuImage3(String fabuImage3) {
        this.fabuImage3 = fabuImage3;
    }

    public String getFabuImage4() {
        return fabuImage4;
    }

    public void setFabuImage4(String fabuImage4) {
        this.fabuImage4 = fabuImage4;
    }

    public String getFabuImage5() {
        return fabuImage5;
    }

    public void setFabuImage5(String fabuImage5) {
        this.fabuImage5 = fabuImage5;
    }

    public String getFabuImage6() {
        return fabuImage6;
    }

    public void setFabuImage6(String fabuImage6) {
        this.fabuImage6 = fabuImage6;
    }

    /**
     * Named isRest()/setRest(boolean), so a JavaBeans tool sees a property called rest, not
     * isRest.
     */
    public boolean isRest() {
        return isRest;
    }

    public void setRest(boolean rest) {
        isRest = rest;
    }

    public boolean isMy() {
        return isMy;
    }

    public void setMy(boolean my) {
        isMy = my;
    }

    public String getClassification_id() {
        return classification_id;
    }

    public void setClassification_id(String classification_id) {
        this.classification_id = classification_id;
    }

    public String getType_name_id() {
        return type_name_id;
    }

    public void setType_name_id(String type_name_id) {
        this.type_name_id = type_name_id;
    }

    public boolean isZP() {
        return isZP;
    }

    public void setZP(boolean ZP) {
        isZP = ZP;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPf() {
        return pf;
    }

    public void setPf(String pf) {
        this.pf = pf;
    }

    public String getJuli() {
        return juli;
    }

    public void setJuli(String juli) {
        this.juli = juli;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getFuli() {
        return fuli;
    }

    public void setFuli(String fuli) {
        this.fuli = fuli;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getXuanYan() {
        return xuanYan;
    }

    public void setXuanYan(String xuanYan) {
        this.xuanYan = xuanYan;
    }

    public String getYueXiao() {
        return yueXiao;
    }

    public void setYueXiao(String yueXiao) {
        this.yueXiao = yueXiao;
    }

    public String getQiSong() {
        return qiSong;
    }

    public void setQiSong(String qiSong) {
        this.qiSong = qiSong;
    }

    public String getPeiSong() {
        return peiSong;
    }

    public void setPeiSong(String peiSong) {
        this.peiSong = peiSong;
    }

    public boolean isZiQu() {
        return isZiQu;
    }

    public void setZiQu(boolean ziQu) {
        isZiQu = ziQu;
    }

    public String getJian() {
        return jian;
    }

    public void setJian(String jian) {
        this.jian = jian;
    }

    public String getZhe() {
        return zhe;
    }

    public void setZhe(String zhe) {
        this.zhe = zhe;
    }

    public String getShou() {
        return shou;
    }

    public void setShou(String shou) {
        this.shou = shou;
    }

    /**
     * Covers the listing's core fields and controltype but not the user or fabu fields. Each
     * setter stores its value and returns this builder, so calls can come in any order and the
     * last call for a field wins.
     */
    public static class Builder {

        private String id;

        private String name;

        private String url;

        private String pf;

        private String juli;

        private String address;

        private String company;

        private String price;

        private String time;

        private String fuli;

        private String sex;

        private String xuanYan;

        private String yueXiao;

        private String qiSong;

        private String peiSong;

        private boolean isZiQu;

        private String jian;

        private String zhe;

        private String shou;

        private boolean isZP;

        private String classification_id;

        private String type_name_id;

        private boolean isMy;

        private boolean isRest;
        private String controltype;

        public Builder setControltype(String controltype) {
            this.controltype = controltype;
            return this;
        }

        /**
         * Boolean setters drop the is prefix, matching the outer class's setRest, setMy, setZP and
         * setZiQu.
         */
        public Builder setRest(boolean rest) {
            isRest = rest;
            return this;
        }

        public Builder setMy(boolean my) {
            isMy = my;
            return this;
        }

        public Builder setClassification_id(String classification_id) {
            this.classification_id = classification_id;
            return this;
        }

        public Builder setType_name_id(String type_name_id) {
            this.type_name_id = type_name_id;
            return this;
        }

        public Builder setZP(boolean ZP) {
            isZP = ZP;
            return this;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setPf(String pf) {
            this.pf = pf;
            return this;
        }

        public Builder setJuli(String juli) {
            this.juli = juli;
            return this;
        }

        public Builder setAddress(String address) {
            this.address = address;
            return this;
        }

        public Builder setCompany(String company) {
            this.company = company;
            return this;
        }

        public Builder setPrice(String price) {
            this.price = price;
            return this;
        }

        public Builder setTime(String time) {
            this.time = time;
            return this;
        }

        public Builder setFuli(String fuli) {
            this.fuli = fuli;
            return this;
        }

        public Builder setSex(String sex) {
            this.sex = sex;
            return this;
        }

        public Builder setXuanYan(String xuanYan) {
            this.xuanYan = xuanYan;
            return this;
        }

        public Builder setYueXiao(String yueXiao) {
            this.yueXiao = yueXiao;
            return this;
        }

        public Builder setQiSong(String qiSong) {
            this.qiSong = qiSong;
            return this;
        }

        public Builder setPeiSong(String peiSong) {
            this.peiSong = peiSong;
            return this;
        }

        public Builder setZiQu(boolean ziQu) {
            isZiQu = ziQu;
            return this;
        }

        public Builder setJian(String jian) {
            this.jian = jian;
            return this;
        }

        public Builder setZhe(String zhe) {
            this.zhe = zhe;
            return this;
        }

        public Builder setShou(String shou) {
            this.shou = shou;
            return this;
        }

        /**
         * Each call makes a new SecondInfo from the builder's current values. All copied values
         * are Strings or booleans, so later builder changes do not reach objects already built.
         */
        public SecondInfo build() {
            return new SecondInfo(this);
        }

    }
}
