/*
 * Holds one row of list data in ten fields: ids, text labels, a creation Date, and status and
 * message text. Each field has a getter and a setter that stores the value unchecked. The implicit
 * constructor leaves ids at 0 and everything else null, and toString prints every field in
 * declaration order.
 */
package com.galvovan.models;

import java.sql.Date;

public class PriceList {
    private long id;
    private long user_id;
    private long c_id;
    private long created_by_id;
    private String list_name;
    private String milk_type;
    private String list_for;
    /**
     * created_At is never filled automatically; it stays null until setCreated_At is called, and
     * that setter keeps the caller's mutable Date instance.
     */
    private Date created_At;
    private String status;
    private String msg;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public long getCreated_by_id() {
        return created_by_id;
    }

    public void setCreated_by_id(long created_by_id) {
        this.created_by_id = created_by_id;
    }

    public String getList_name() {
        return list_name;
    }

    public void setList_name(String list_name) {
        this.list_name = list_name;
    }

    public String getMilk_type() {
        return milk_type;
    }

    public void setMilk_type(String milk_type) {
        this.milk_type = milk_type;
    }

    public String getList_for() {
        return list_for;
    }

    public void setList_for(String list_for) {
        this.list_for = list_for;
    }

    public Date getCreated_At() {
        return created_At;
    }

    public void setCreated_At(Date created_At) {
        this.created_At = created_At;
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
     * Quotes each String, so a null list_name prints as list_name='null'; created_At prints as
     * yyyy-mm-dd or null.
     */
    @Override
    public String toString() {
        return "PriceList{" +
                "id=" + id +
                ", user_id=" + user_id +
                ", c_id=" + c_id +
                ", created_by_id=" + created_by_id +
                ", list_name='" + list_name + '\'' +
                ", milk_type='" + milk_type + '\'' +
                ", list_for='" + list_for + '\'' +
                ", created_At=" + created_At +
                ", status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
