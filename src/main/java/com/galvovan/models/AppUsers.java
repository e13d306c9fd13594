package com.galvovan.models;

/**
 * App user returned by the login call. On a failed login only status and msg are set.
 */
public class AppUsers {
    private long id;
    private long c_id;
    private String user_name;
    private String email;
    private String mob_no;
    private String status;
    private String msg;

    public long getId() {
        return id;
    }

    public long getC_id() {
        return c_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getEmail() {
        return email;
    }

    public String getMob_no() {
        return mob_no;
    }

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
