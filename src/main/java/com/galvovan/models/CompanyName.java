/*
 * Holds one company row as the backend returns it; Gson fills the private fields from the JSON
 * keys of the same names, and there are no setters, so values come only from a reply.
 */
package com.galvovan.models;

/**
 * The dairy (company) that an app user belongs to.
 */
public class CompanyName {
    private long id;
    private long user_id;
    private String print_name;
    private String status;
    private String msg;

    public long getId() {
        return id;
    }

    public long getUser_id() {
        return user_id;
    }

    /**
     * Display name of the dairy; after login the dashboard shows it in its dairy name view.
     */
    public String getPrint_name() {
        return print_name;
    }

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "CompanyName{" +
                "id=" + id +
                ", user_id=" + user_id +
                ", print_name='" + print_name + '\'' +
                ", status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
