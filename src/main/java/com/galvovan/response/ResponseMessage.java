package com.galvovan.response;

/**
 * Plain reply of the backend: a status ("Success" or "Failed") and a message, which some calls use
 * to carry a value such as a balance.
 */
public class ResponseMessage {
    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "ResponseMessage{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
