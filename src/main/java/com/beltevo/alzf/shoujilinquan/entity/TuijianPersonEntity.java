/*
 * Holds a recommended resume's fields as strings, set by one of two constructors and read through
 * getters. The constructors differ only in is_show: the eleven-argument form leaves it null, so
 * code reading getIs_show must handle null as well as the shown value.
 */
package com.beltevo.alzf.shoujilinquan.entity;

/**
 * A recommended resume; iscollect is "yes", "no" or "cang", is_show "1" when shown.
 */
public class TuijianPersonEntity {
    private String id;
    private String uid;
    private String username;
    private String age;
    private String gender;
    private String education;
    private String position;
    private String work_year;
    private String salary;
    private String time;
    private String iscollect;
    /**
     * Null when built by the shorter constructor; a constant-first check such as
     * "1".equals(getIs_show()) reads that null as not shown.
     */
    private String is_show;

    /**
     * All eleven parameters are Strings in a fixed order, so a swap such as age with gender
     * compiles silently.
     */
    public TuijianPersonEntity(String id, String uid, String username, String age, String gender,
                               String education, String position, String work_year, String salary,
                               String time, String iscollect) {
        this.id = id;
        this.uid = uid;
        this.username = username;
        this.age = age;
        this.gender = gender;
        this.education = education;
        this.position = position;
        this.work_year = work_year;
        this.salary = salary;
        this.time = time;
        this.iscollect = iscollect;
    }

    /**
     * Repeats every assignment of the first constructor instead of delegating to it, so a field
     * added to one constructor must be added to both.
     */
    public TuijianPersonEntity(String id, String uid, String username, String age, String gender,
                               String education, String position, String work_year, String salary,
                               String time, String iscollect, String is_show) {
        this.id = id;
        this.uid = uid;
        this.username = username;
        this.age = age;
        this.gender = gender;
        this.education = education;
        this.position = position;
        this.work_year = work_year;
        this.salary = salary;
        this.time = time;
        this.iscollect = iscollect;
        this.is_show = is_show;
    }

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }

    public String getEducation() {
        return education;
    }

    public String getPosition() {
        return position;
    }

    public String getWork_year() {
        return work_year;
    }

    public String getSalary() {
        return salary;
    }

    public String getTime() {
        return time;
    }

    public String getIscollect() {
        return iscollect;
    }

    public String getIs_show() {
        return is_show;
    }
}
