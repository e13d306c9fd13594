package com.galvovan.models;

/**
 * Highest member code of a company, as text. A null code means the company has no members yet.
 */
public class MemberCode {
    private String code;

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "MemberCode{" +
                "code='" + code + '\'' +
                '}';
    }
}
