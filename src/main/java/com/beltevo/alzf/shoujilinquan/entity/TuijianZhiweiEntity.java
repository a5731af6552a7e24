/*
 * Carries one job record as plain strings, including counts, rates and flags, with no parsing or
 * validation. Five constructors each fill a different subset of fields, and any field a
 * constructor skips stays null until its setter runs. The constructors are told apart only by how
 * many String arguments they take, so the count and order at the call site decide which field gets
 * each value. All eighteen fields have a getter and a setter.
 */
package com.beltevo.alzf.shoujilinquan.entity;

public class TuijianZhiweiEntity {
    private String id;
    private String title;
    /**
     * Kept as text, so any range or number format is whatever the caller supplied; nothing here
     * compares or sorts it.
     */
    private String salary;
    private String working_years;
    private String education;
    private String welfare;
    private String subcategory;
    private String name;
    private String company_id;
    private String company_name;
    private String time;  //时间
    private String is_companyzhiwei; //是否是企业职位
    private String classification_id; //职位分类id
    private String close_rate;//沟通满意度
    /**
     * A String, so an empty string and "0" are different values here; callers must parse it
     * themselves.
     */
    private String personNum;//简历人数
    private String staus;//申请简历的状态

    /**
     * Only the 18-argument constructor sets jianliId and jianliName; every other constructor
     * leaves both null.
     */
    private String jianliId;
    private String jianliName;

    /**
     * Widest constructor, setting all 18 fields. The staus argument comes before personNum, the
     * reverse of the field declarations, and the last two arguments fill jianliId and jianliName.
     */
    public TuijianZhiweiEntity(String id, String title, String salary, String working_years, String education,
                               String welfare, String subcategory, String name, String company_id,
                               String company_name, String time, String is_companyzhiwei,
                               String classification_id, String close_rate, String staus,String personNum,
                                String jianliId, String jianliName) {
        this.id = id;
        this.title = title;
        this.salary = salary;
        this.working_years = working_years;
        this.education = education;
        this.welfare = welfare;
        this.subcategory = subcategory;
        this.name = name;
        this.company_id = company_id;
        this.company_name = company_name;
        this.time = time;
        this.is_companyzhiwei = is_companyzhiwei;
        this.classification_id = classification_id;
        this.close_rate = close_rate;
        this.staus = staus;
        this.personNum=personNum;
        this.jianliId=jianliId;
        this.jianliName=jianliName;
    }

    public String getJianliId() {
        return jianliId;
    }

    public void setJianliId(String jianliId) {
        this.jianliId = jianliId;
    }

    public String getJianliName() {
        return jianliName;
    }

    public void setJianliName(String jianliName) {
        this.jianliName = jianliName;
    }

    /**
     * Same as the 18-argument form without the last two arguments, so jianliId and jianliName stay
     * null; staus again precedes personNum.
     */
    public TuijianZhiweiEntity(String id, String title, String salary, String working_years,
                               String education, String welfare, String subcategory, String name,
                               String company_id, String company_name, String time, String is_companyzhiwei,
                               String classification_id, String close_rate, String staus, String personNum) {
        this.id = id;
        this.title = title;
        this.salary = salary;
        this.working_years = working_years;
        this.education = education;
        this.welfare = welfare;
        this.subcategory = subcategory;
        this.name = name;
        this.company_id = company_id;
        this.company_name = company_name;
        this.time = time;
        this.is_companyzhiwei = is_companyzhiwei;
        this.classification_id = classification_id;
        this.close_rate = close_rate;
        this.staus=staus;
        this.personNum=personNum;
    }

    /**
     * Returns what the 16- or 18-argument constructor or setStaus stored; null for objects made by
     * the other constructors.
     */
    public String getStaus() {
        return staus;
    }

    public void setStaus(String staus) {
        this.staus = staus;
    }

    /**
     * Same null rule as staus: set only by the 16- and 18-argument constructors or by
     * setPersonNum.
     */
    public String getPersonNum() {
        return personNum;
    }

    public void setPersonNum(String personNum) {
        this.personNum = personNum;
    }

    /**
     * Fourteen arguments, stopping after close_rate, so staus, personNum, jianliId and jianliName
     * stay null.
     */
    public TuijianZhiweiEntity(String id, String title, String salary, String working_years,
                               String education, String welfare, String subcategory, String name,
                               String company_id, String company_name, String time,
                               String is_companyzhiwei, String classification_id, String close_rate) {
        this.id = id;
        this.title = title;
        this.salary = salary;
        this.working_years = working_years;
        this.education = education;
        this.welfare = welfare;
        this.subcategory = subcategory;
        this.name = name;
        this.company_id = company_id;
        this.company_name = company_name;
        this.time = time;
        this.is_companyzhiwei = is_companyzhiwei;
        this.classification_id = classification_id;
        this.close_rate=close_rate;
    }

    /**
     * Null for objects from the 13-argument constructor unless setClose_rate is called; every
     * other constructor sets it.
     */
    public String getClose_rate() {
        return close_rate;
    }

    public void setClose_rate(String close_rate) {
        this.close_rate = close_rate;
    }

    /**
     * Thirteen arguments, ending at classification_id, so close_rate and the four fields after it
     * stay null.
     */
    public TuijianZhiweiEntity(String id, String title, String salary, String working_years,
                               String education, String welfare, String subcategory, String name,
                               String company_id, String company_name, String time,
                               String is_companyzhiwei, String classification_id) {
        this.id = id;
        this.title = title;
        this.salary = salary;
        this.working_years = working_years;
        this.education = education;
        this.welfare = welfare;
        this.subcategory = subcategory;
        this.name = name;
        this.company_id = company_id;
        this.company_name = company_name;
        this.time = time;
        this.is_companyzhiwei = is_companyzhiwei;
        this.classification_id = classification_id;
    }

    /**
     * Twelve arguments, without name and company_name, which stay null along with staus,
     * personNum, jianliId and jianliName. The position after subcategory here is company_id, not
     * name, so passing (id, title, salary, years, edu, welfare, sub, "c1", t, flag, cls, rate)
     * stores "c1" in company_id, while the same first eight values in the 13-argument form store
     * "c1" in name.
     */
    public TuijianZhiweiEntity(String id, String title, String salary, String working_years, String education, String welfare, String subcategory, String company_id, String time, String is_companyzhiwei, String classification_id, String close_rate) {
        this.id = id;
        this.title = title;
        this.salary = salary;
        this.working_years = working_years;
        this.education = education;
        this.welfare = welfare;
        this.subcategory = subcategory;
        this.company_id = company_id;
        this.time = time;
        this.is_companyzhiwei = is_companyzhiwei;
        this.classification_id = classification_id;
        this.close_rate=close_rate;
    }

    public String getClassification_id() {
        return classification_id;
    }

    public void setClassification_id(String classification_id) {
        this.classification_id = classification_id;
    }

    /**
     * Holds the flag as text; this class never interprets it, so callers decide which strings mean
     * yes or no.
     */
    public String getIs_companyzhiwei() {
        return is_companyzhiwei;
    }

    public void setIs_companyzhiwei(String is_companyzhiwei) {
        this.is_companyzhiwei = is_companyzhiwei;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Null for objects from the 12-argument constructor, which has no company_name parameter.
     */
    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getWorking_years() {
        return working_years;
    }

    public void setWorking_years(String working_years) {
        this.working_years = working_years;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getWelfare() {
        return welfare;
    }

    public void setWelfare(String welfare) {
        this.welfare = welfare;
    }

    public String getSubcategory() {
        return subcategory;
    }

    public void setSubcategory(String subcategory) {
        this.subcategory = subcategory;
    }

    /**
     * Like company_name, left null by the 12-argument constructor.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }
}
