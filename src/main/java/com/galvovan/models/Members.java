/*
 * Holds one row of values in 31 private fields; each is read through a getter and replaced through
 * a setter that stores the argument as given, with no checks. There is no declared constructor, so
 * the implicit one yields 0 for every long and double and null for every String and Date until a
 * setter runs. Fields are independent: no method derives one value from another or keeps related
 * ones in step. toString prints every field in declaration order, and since equals and hashCode
 * are not overridden, instances compare by identity.
 */
package com.galvovan.models;

import java.sql.Date;

public class Members {
    /**
     * Identifiers are primitive longs, so 0 is the only unset value they can show; passing a null
     * boxed Long to one of these setters throws NullPointerException on unboxing.
     */
    private long id;
    private long g_id;
    /**
     * code is numeric, so text such as 007 can only be held as 7; String fields such as mob and
     * bank_ac_no keep their text exactly, leading zeros included.
     */
    private long code;
    private long user_id;
    private long c_id;
    private String ac_name;
    private String print_name;
    private String group_name;
    private String op_cr_dr;
    /**
     * op_cr_dr and close_cr_dr are free Strings with no check on their content, and nothing ties
     * them to op_bal or close_bal.
     */
    private String close_cr_dr;
    private String address;
    private String city;
    private String gender;
    private String mob;
    /**
     * st_date is text and op_date is a java.sql.Date; they are stored separately, and neither is
     * parsed from or formatted into the other.
     */
    private String st_date;
    private String rate_list;
    private String rate_list_2;
    private Date op_date;
    /**
     * Balances are doubles, so binary rounding applies: a caller that adds 0.1 and 0.2 before
     * setting stores 0.30000000000000004, which the getter and toString return unchanged.
     */
    private double op_bal;
    private double close_bal;
    private String bank_ifsc;
    private String bank_name;
    private String bank_city;
    private String bank_ac_no;
    private String bank_ac_payee_name;
    private String bank_ac_upi;
    private String bank_address;
    /**
     * created_At and updated_At are never set automatically and stay null unless a caller assigns
     * them; their setters keep the caller's mutable Date instance.
     */
    private Date created_At;
    private Date updated_At;
    /**
     * status and msg are carried and printed alongside the row values, and this class imposes no
     * fixed set of allowed values on them.
     */
    private String status;
    private String msg;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getG_id() {
        return g_id;
    }

    public void setG_id(long g_id) {
        this.g_id = g_id;
    }

    public long  getCode() {
        return code;
    }

    public void setCode(long code) {
        this.code = code;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public long getC_id() {
        return c_id;
    }

    public void setC_id(long c_id) {
        this.c_id = c_id;
    }

    public String getAc_name() {
        return ac_name;
    }

    public void setAc_name(String ac_name) {
        this.ac_name = ac_name;
    }


    public String getPrint_name() {
        return print_name;
    }

    public void setPrint_name(String print_name) {
        this.print_name = print_name;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getOp_cr_dr() {
        return op_cr_dr;
    }

    public void setOp_cr_dr(String op_cr_dr) {
        this.op_cr_dr = op_cr_dr;
    }

    public String getClose_cr_dr() {
        return close_cr_dr;
    }

    public void setClose_cr_dr(String close_cr_dr) {
        this.close_cr_dr = close_cr_dr;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMob() {
        return mob;
    }

    public void setMob(String mob) {
        this.mob = mob;
    }

    public String getSt_date() {
        return st_date;
    }

    public void setSt_date(String st_date) {
        this.st_date = st_date;
    }

    public String getRate_list() {
        return rate_list;
    }

    public void setRate_list(String rate_list) {
        this.rate_list = rate_list;
    }

    public String getRate_list_2() {
        return rate_list_2;
    }

    public void setRate_list_2(String rate_list_2) {
        this.rate_list_2 = rate_list_2;
    }

    public Date getOp_date() { return op_date; }

    public void setOp_date(Date op_date) { this.op_date = op_date; }

    public double getOp_bal() {
        return op_bal;
    }

    public void setOp_bal(double op_bal) {
        this.op_bal = op_bal;
    }

    public double getClose_bal() {
        return close_bal;
    }

    public void setClose_bal(double close_bal) {
        this.close_bal = close_bal;
    }

    public String getBank_ifsc() {
        return bank_ifsc;
    }

    public void setBank_ifsc(String bank_ifsc) {
        this.bank_ifsc = bank_ifsc;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_city() {
        return bank_city;
    }

    public void setBank_city(String bank_city) {
        this.bank_city = bank_city;
    }

    public String getBank_ac_no() {
        return bank_ac_no;
    }

    public void setBank_ac_no(String bank_ac_no) {
        this.bank_ac_no = bank_ac_no;
    }

    public String getBank_ac_payee_name() {
        return bank_ac_payee_name;
    }

    public void setBank_ac_payee_name(String bank_ac_payee_name) {
        this.bank_ac_payee_name = bank_ac_payee_name;
    }

    public String getBank_ac_upi() {
        return bank_ac_upi;
    }

    public void setBank_ac_upi(String bank_ac_upi) {
        this.bank_ac_upi = bank_ac_upi;
    }

    public String getBank_address() {
        return bank_address;
    }

    public void setBank_address(String bank_address) {
        this.bank_address = bank_address;
    }

    public Date getCreated_At() {
        return created_At;
    }

    public void setCreated_At(Date created_At) {
        this.created_At = created_At;
    }

    public Date getUpdated_At() {
        return updated_At;
    }

    public void setUpdated_At(Date updated_At) {
        this.updated_At = updated_At;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Builds one line such as Members{id=5, g_id=0, code=0, ...}. Strings are quoted, so a null
     * field shows as 'null'; Dates print as yyyy-mm-dd or null; doubles print through
     * Double.toString, so an op_bal of 150 shows as 150.0.
     */
    @Override
    public String toString() {
        return "Members{" +
                "id=" + id +
                ", g_id=" + g_id +
                ", code=" + code +
                ", user_id=" + user_id +
                ", c_id=" + c_id +
                ", ac_name='" + ac_name + '\'' +
                ", print_name='" + print_name + '\'' +
                ", group_name='" + group_name + '\'' +
                ", op_cr_dr='" + op_cr_dr + '\'' +
                ", close_cr_dr='" + close_cr_dr + '\'' +
                ", address='" + address + '\'' +
                ", city='" + city + '\'' +
                ", gender='" + gender + '\'' +
                ", mob='" + mob + '\'' +
                ", st_date='" + st_date + '\'' +
                ", rate_list='" + rate_list + '\'' +
                ", rate_list_2='" + rate_list_2 + '\'' +
                ", op_date=" + op_date +
                ", op_bal=" + op_bal +
                ", close_bal=" + close_bal +
                ", bank_ifsc='" + bank_ifsc + '\'' +
                ", bank_name='" + bank_name + '\'' +
                ", bank_city='" + bank_city + '\'' +
                ", bank_ac_no='" + bank_ac_no + '\'' +
                ", bank_ac_payee_name='" + bank_ac_payee_name + '\'' +
                ", bank_ac_upi='" + bank_ac_upi + '\'' +
                ", bank_address='" + bank_address + '\'' +
                ", created_At=" + created_At +
                ", updated_At=" + updated_At +
                ", status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
