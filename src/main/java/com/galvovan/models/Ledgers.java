/*
 * Carries one row of values as a mutable bean. Each private field has a getter that returns it and
 * a setter that overwrites it, with no validation, defaulting or derived values, so whatever a
 * caller sets is read back unchanged. Callers start empty with the no-argument constructor, or
 * with only ac_name filled, and then set the rest one field at a time in any order. toString
 * renders every field for logging. No equals or hashCode is defined, so two instances holding
 * identical values still compare unequal and hash by identity.
 */
package com.galvovan.models;

import java.sql.Date;

public class Ledgers {
    /**
     * Ids are primitive longs, so an unset id reads as 0 rather than null; code that needs to tell
     * "not yet set" apart must treat 0 that way.
     */
    private long id;
    private long user_id;
    private long c_id;
    private long created_id;

    private String ac_name;
    private long ac_id;
    private String credit_ac;
    private String debit_ac;
    private String group_name;
    private long credit_id;
    private long debit_id;
    private long group_id;
    private long invoice_id;
    /**
     * sdate and edate are java.sql.Date, which is mutable; setSdate and setEdate keep the caller's
     * own instance, so a later setTime on that instance also changes this object.
     */
    private Date sdate;
    private Date edate;
    /**
     * text_date is a separate String that is not derived from sdate or edate, and nothing here
     * keeps the two forms consistent.
     */
    private String text_date;
    private String remarks;
    private String narrations;
    private String t_type;
    private String bal_crdr;
    private String cur_crdr;
    private String invoice_text;

    private String tranx_no;
    /**
     * debit, credit, amount and balance are independent doubles; no method here computes balance
     * from debit and credit, so the caller must set each one.
     */
    private double debit;
    private double credit;
    private double amount;
    private double balance;

    /**
     * Leaves every long and double at 0 and every String and Date at null.
     */
    public Ledgers() {}

    /**
     * Fills only ac_name; every other field keeps its default, e.g. getBalance() returns 0.0 and
     * getSdate() returns null.
     */
    public Ledgers(String ac_name
                ) {
        this.ac_name = ac_name;
    }

    public long getId() { return id; }

    public void setId(long id) { this.id = id; }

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

    public long getCreated_id() {
        return created_id;
    }

    public void setCreated_id(long created_id) {
        this.created_id = created_id;
    }

    public String getCredit_ac() {
        return credit_ac;
    }

    public void setCredit_ac(String credit_ac) {
        this.credit_ac = credit_ac;
    }

    public String getDebit_ac() {
        return debit_ac;
    }

    public void setDebit_ac(String debit_ac) {
        this.debit_ac = debit_ac;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public long getCredit_id() { return credit_id; }

    public void setCredit_id(long credit_id) { this.credit_id = credit_id; }

    public long getDebit_id() {
        return debit_id;
    }

    public void setDebit_id(long debit_id) {
        this.debit_id = debit_id;
    }

    public long getGroup_id() {
        return group_id;
    }

    public void setGroup_id(long group_id) {
        this.group_id = group_id;
    }

    public long getInvoice_id() {
        return invoice_id;
    }

    public void setInvoice_id(long invoice_id) {
        this.invoice_id = invoice_id;
    }

    public Date getSdate() { return sdate; }

    public void setSdate(Date sdate) { this.sdate = sdate; }

    public Date getEdate() { return edate; }

    public void setEdate(Date edate) { this.edate = edate; }

    public String getText_date() {
        return text_date;
    }

    public void setText_date(String text_date) { this.text_date = text_date; }

    public String getRemarks() { return remarks; }

    public void setRemarks(String remarks) { this.remarks = remarks; }

    public String getNarrations() { return narrations; }

    public void setNarrations(String narrations) { this.narrations = narrations; }

    public String getT_type() {
        return t_type;
    }

    public void setT_type(String t_type) {
        this.t_type = t_type;
    }

    public String getBal_crdr() {
        return bal_crdr;
    }

    public void setBal_crdr(String bal_crdr) {
        this.bal_crdr = bal_crdr;
    }

    public String getCur_crdr() {
        return cur_crdr;
    }

    public void setCur_crdr(String cur_crdr) {
        this.cur_crdr = cur_crdr;
    }

    public String getInvoice_text() {
        return invoice_text;
    }

    public void setInvoice_text(String invoice_text) {
        this.invoice_text = invoice_text;
    }

    public String getTranx_no() {
        return tranx_no;
    }

    public void setTranx_no(String tranx_no) {
        this.tranx_no = tranx_no;
    }

    public double getDebit() {
        return debit;
    }

    public void setDebit(double debit) {
        this.debit = debit;
    }

    public double getCredit() {
        return credit;
    }

    public void setCredit(double credit) {
        this.credit = credit;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public long getAc_id() {
        return ac_id;
    }

    public void setAc_id(long ac_id) {
        this.ac_id = ac_id;
    }

    public String getAc_name() {
        return ac_name;
    }

    public void setAc_name(String ac_name) {
        this.ac_name = ac_name;
    }

    /**
     * Prints all 27 fields, but not in declaration order: ac_id comes right after created_id, and
     * ac_name sits between credit_ac and debit_ac. Strings are wrapped in single quotes, so a null
     * one shows as 'null'. Dates print as yyyy-mm-dd or null. Doubles go through Double.toString,
     * so a balance of 2500 prints 2500.0 and one of 10000000 prints 1.0E7.
     */
    @Override
    public String toString() {
        return "Ledgers{" +
                "id=" + id +
                ", user_id=" + user_id +
                ", c_id=" + c_id +
                ", created_id=" + created_id +
                ", ac_id=" + ac_id +
                ", credit_ac='" + credit_ac + '\'' +
                ", ac_name='" + ac_name + '\'' +
                ", debit_ac='" + debit_ac + '\'' +
                ", group_name='" + group_name + '\'' +
                ", credit_id=" + credit_id +
                ", debit_id=" + debit_id +
                ", group_id=" + group_id +
                ", invoice_id=" + invoice_id +
                ", sdate=" + sdate +
                ", edate=" + edate +
                ", text_date='" + text_date + '\'' +
                ", remarks='" + remarks + '\'' +
                ", narrations='" + narrations + '\'' +
                ", t_type='" + t_type + '\'' +
                ", bal_crdr='" + bal_crdr + '\'' +
                ", cur_crdr='" + cur_crdr + '\'' +
                ", invoice_text='" + invoice_text + '\'' +
                ", tranx_no='" + tranx_no + '\'' +
                ", debit=" + debit +
                ", credit=" + credit +
                ", amount=" + amount +
                ", balance=" + balance +
                '}';
    }

}
