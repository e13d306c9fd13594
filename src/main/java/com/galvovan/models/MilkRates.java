/*
 * Holds one row of rate data in plain fields with getters and setters, plus a toString that prints
 * all 15 fields in declaration order. Setters store values unchecked. Nothing computes rate from
 * fat_per, snf_per or clr, or keeps s_rate in step with rate. A new instance from the implicit
 * constructor reads 0 for numbers and null for the Strings and the Date.
 */
package com.galvovan.models;

import java.sql.Date;

public class MilkRates {

    private long id;
    private double fat_per;
    private double snf_per;
    private double clr;
    /**
     * rate is a double and s_rate a separate String; setting rate to 32.5 leaves s_rate null until
     * it is set on its own.
     */
    private double rate;
    private String s_rate;
    private String list_name;
    private String type_milk;
    /**
     * last_update is not refreshed by any other setter; it changes only through setLast_update,
     * which keeps the caller's mutable Date instance.
     */
    private Date last_update;
    /**
     * list_id is numeric and list_name is text; both are set separately, with no check that they
     * agree.
     */
    private long list_id;
    private long user_id;
    private long c_id;
    private long created_by_id;
    private String status;
    private String msg;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getFat_per() {
        return fat_per;
    }

    public void setFat_per(double fat_per) {
        this.fat_per = fat_per;
    }

    public double getSnf_per() {
        return snf_per;
    }

    public void setSnf_per(double snf_per) {
        this.snf_per = snf_per;
    }

    public double getClr() {
        return clr;
    }

    public void setClr(double clr) {
        this.clr = clr;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public String getS_rate() {
        return s_rate;
    }

    public void setS_rate(String s_rate) {
        this.s_rate = s_rate;
    }

    public String getList_name() {
        return list_name;
    }

    public void setList_name(String list_name) {
        this.list_name = list_name;
    }

    public String getType_milk() {
        return type_milk;
    }

    public void setType_milk(String type_milk) {
        this.type_milk = type_milk;
    }

    public Date getLast_update() {
        return last_update;
    }

    public void setLast_update(Date last_update) {
        this.last_update = last_update;
    }

    public long getList_id() {
        return list_id;
    }

    public void setList_id(long list_id) {
        this.list_id = list_id;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) { this.user_id = user_id; }

    public long getC_id() {
        return c_id;
    }

    public void setC_id(long c_id) {
        this.c_id = c_id;
    }

    public long getCreated_by_id() {
        return created_by_id;
    }

    public void setCreated_by_id(long created_by_id) {
        this.created_by_id = created_by_id;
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
     * Doubles print through Double.toString, so a fat_per of 4 shows as 4.0; null Strings show as
     * 'null' inside quotes, and last_update shows as yyyy-mm-dd or null.
     */
    @Override
    public String toString() {
        return "MilkRates{" +
                "id=" + id +
                ", fat_per=" + fat_per +
                ", snf_per=" + snf_per +
                ", clr=" + clr +
                ", rate=" + rate +
                ", s_rate='" + s_rate + '\'' +
                ", list_name='" + list_name + '\'' +
                ", type_milk='" + type_milk + '\'' +
                ", last_update=" + last_update +
                ", list_id=" + list_id +
                ", user_id=" + user_id +
                ", c_id=" + c_id +
                ", created_by_id=" + created_by_id +
                ", status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
