/*
 * Holds eight string fields of a company row, all set by the single constructor and read-only
 * afterwards through getters.
 */
package com.beltevo.alzf.shoujilinquan.entity;

/**
 * A company row of the company list; of_num is its count of open jobs.
 */
public class FamousQiyelistEntity {
    private String id;
    private String name;
    private String logo;
    private String address;
    private String profession;
    private String type;
    private String title;
    /**
     * Kept as text, so arithmetic or comparison on the job count needs parsing first and must
     * handle a null or non-numeric value.
     */
    private String of_num;

    /**
     * Every argument is a String, so swapping two of them compiles silently; keep the order id,
     * name, logo, address, profession, type, title, of_num.
     */
    public FamousQiyelistEntity(String id, String name, String logo, String address,
                                String profession, String type, String title, String of_num) {
        this.id = id;
        this.name = name;
        this.logo = logo;
        this.address = address;
        this.profession = profession;
        this.type = type;
        this.title = title;
        this.of_num = of_num;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getAddress() {
        return address;
    }

    public String getProfession() {
        return profession;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getOf_num() {
        return of_num;
    }
}
