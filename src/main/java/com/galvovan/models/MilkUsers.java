/*
 * Carries a sign-up request: the sign-up screen fills it through the setters, and Gson turns the
 * private fields into the posted JSON, keyed by the field names. Reading values back is limited to
 * getMobile and toString.
 */
package com.galvovan.models;

import java.sql.Date;

/**
 * Account posted by the sign-up screen. The backend echoes it back with a status.
 */
public class MilkUsers {
    /**
     * Never set here, so a new request leaves it at zero; only a reply parsed from the backend can
     * give it a value.
     */
    private long id;
    private String name;
    private String user_name;
    private String email;
    private String mobile;
    /**
     * Posted as typed; the sign-up test finds the same text stored under pass_word.
     */
    private String pass_word;
    private String address1;
    private String address2;
    private String city;
    private String states;
    private String pincode;
    /**
     * The sign-up test finds Active stored here for a new account.
     */
    private String status;
    /**
     * A java.sql.Date, which extends java.util.Date; it stays null unless the caller sets it, and
     * the Gson setup in APIClient does not write null fields.
     */
    private Date created_At;
    private Date updated_At;

    public void setName(String name) {
        this.name = name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPass_word(String pass_word) {
        this.pass_word = pass_word;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setStates(String states) {
        this.states = states;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCreated_At(Date created_At) {
        this.created_At = created_At;
    }

    public void setUpdated_At(Date updated_At) {
        this.updated_At = updated_At;
    }

    /**
     * The password is left out.
     */
    @Override
    public String toString() {
        return "MilkUsers{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", user_name='" + user_name + '\'' +
                ", email='" + email + '\'' +
                ", mobile='" + mobile + '\'' +
                ", city='" + city + '\'' +
                ", status='" + status + '\'' +
                ", created_At=" + created_At +
                ", updated_At=" + updated_At +
                '}';
    }
}
