/*
 * Holds a flat record: an id, a few text fields, many double values and two nested account
 * records, ZfbAccountBean and BankAccountBean. Unlike the other response types here, it has no
 * code or msg wrapper. Every member is a field with a getter and a setter, and no method relates
 * the rates or the min and max values to each other. Range checks and choices among the values
 * fall to the caller.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

public class ServiceChargeBean {

    private String id;
    private String pact;
    /**
     * tixian_total is a double that reads 0.0 when unset.
     */
    private double tixian_total;
    private String last_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPact() {
        return pact;
    }

    public void setPact(String pact) {
        this.pact = pact;
    }

    public double getTixian_total() {
        return tixian_total;
    }

    public void setTixian_total(double tixian_total) {
        this.tixian_total = tixian_total;
    }

    public String getLast_time() {
        return last_time;
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }

    /**
     * Accessors appear before their fields are declared. Java allows this, and since there are no
     * initializers, the order changes nothing.
     */
    public String getPact_style() {
        return pact_style;
    }

    public void setPact_style(String pact_style) {
        this.pact_style = pact_style;
    }

    public double getZfb() {
        return zfb;
    }

    public void setZfb(double zfb) {
        this.zfb = zfb;
    }

    public double getFree_zfb() {
        return free_zfb;
    }

    public void setFree_zfb(double free_zfb) {
        this.free_zfb = free_zfb;
    }

    public double getOut_free() {
        return out_free;
    }

    public void setOut_free(double out_free) {
        this.out_free = out_free;
    }

    public double getGpm_zfb() {
        return gpm_zfb;
    }

    public void setGpm_zfb(double gpm_zfb) {
        this.gpm_zfb = gpm_zfb;
    }

    public double getPpm_zfb() {
        return ppm_zfb;
    }

    public void setPpm_zfb(double ppm_zfb) {
        this.ppm_zfb = ppm_zfb;
    }

    public double getFirst_rate() {
        return first_rate;
    }

    public void setFirst_rate(double first_rate) {
        this.first_rate = first_rate;
    }

    public double getSecond_rate() {
        return second_rate;
    }

    public void setSecond_rate(double second_rate) {
        this.second_rate = second_rate;
    }

    public double getThird_rate() {
        return third_rate;
    }

    public void setThird_rate(double third_rate) {
        this.third_rate = third_rate;
    }

    public double getFourth_rate() {
        return fourth_rate;
    }

    public void setFourth_rate(double fourth_rate) {
        this.fourth_rate = fourth_rate;
    }

    public double getFifth_rate() {
        return fifth_rate;
    }

    public void setFifth_rate(double fifth_rate) {
        this.fifth_rate = fifth_rate;
    }

    public double getMin_stand() {
        return min_stand;
    }

    public void setMin_stand(double min_stand) {
        this.min_stand = min_stand;
    }

    public double getMin_value() {
        return min_value;
    }

    public void setMin_value(double min_value) {
        this.min_value = min_value;
    }

    public double getMax_value() {
        return max_value;
    }

    public void setMax_value(double max_value) {
        this.max_value = max_value;
    }

    private String pact_style;
    private double zfb;
    private double free_zfb;
    private double out_free;
    private double gpm_zfb;
    private double ppm_zfb;
    /**
     * first_rate through fifth_rate are five independent doubles. Nothing here orders them or
     * limits their range, and each reads 0.0 when unset.
     */
    private double first_rate;
    private double second_rate;
    private double third_rate;
    private double fourth_rate;
    private double fifth_rate;
    /**
     * There is no check that min_value is at most max_value. For example, if only min_value is set
     * to 10.0, max_value reads 0.0, and a caller testing amount <= max_value would reject every
     * positive amount.
     */
    private double min_stand;
    private double min_value;
    private double max_value;
    /**
     * zfbAccount and bankAccount are null when absent, so each needs a check before its fields are
     * read.
     */
    private ZfbAccountBean zfbAccount;
    private BankAccountBean bankAccount;

    public ZfbAccountBean getZfbAccount() {
        return zfbAccount;
    }

    public void setZfbAccount(ZfbAccountBean zfbAccount) {
        this.zfbAccount = zfbAccount;
    }

    public BankAccountBean getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(BankAccountBean bankAccount) {
        this.bankAccount = bankAccount;
    }

    /**
     * Static nested record. Here alipay_type is an int and bank_type is a String.
     */
    public static class ZfbAccountBean {

        private String alipay_account;
        private int alipay_type;
        private String bank_card;
        private String bank_type;
        private String pay_type;

        public String getAlipay_account() {
            return alipay_account;
        }

        public void setAlipay_account(String alipay_account) {
            this.alipay_account = alipay_account;
        }

        public int getAlipay_type() {
            return alipay_type;
        }

        public void setAlipay_type(int alipay_type) {
            this.alipay_type = alipay_type;
        }

        public String getBank_card() {
            return bank_card;
        }

        public void setBank_card(String bank_card) {
            this.bank_card = bank_card;
        }

        public String getBank_type() {
            return bank_type;
        }

        public void setBank_type(String bank_type) {
            this.bank_type = bank_type;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }
    }

    /**
     * Has the same five field names as ZfbAccountBean, but alipay_type is a String and bank_type
     * an int, the reverse of ZfbAccountBean. The two therefore cannot share one class, and copying
     * between them needs conversion.
     */
    public static class BankAccountBean {

        private String alipay_account;
        private String alipay_type;
        private String bank_card;
        /**
         * bank_type reads 0 when unset.
         */
        private int bank_type;
        private String pay_type;

        public String getAlipay_account() {
            return alipay_account;
        }

        public void setAlipay_account(String alipay_account) {
            this.alipay_account = alipay_account;
        }

        public String getAlipay_type() {
            return alipay_type;
        }

        public void setAlipay_type(String alipay_type) {
            this.alipay_type = alipay_type;
        }

        public String getBank_card() {
            return bank_card;
        }

        public void setBank_card(String bank_card) {
            this.bank_card = bank_card;
        }

        public int getBank_type() {
            return bank_type;
        }

        public void setBank_type(int bank_type) {
            this.bank_type = bank_type;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }
    }
}
