/*
 * Bundles the values of a single entry: identifiers, text labels, percentage and weight figures,
 * rate and money amounts, balances, a boolean flag, dates, audit text and status fields, each
 * behind a plain getter and setter. Setters store exactly what they receive and compute nothing.
 * Totals, remaining amounts, bonus figures and balances must therefore be worked out by the caller
 * and set one by one, and reading a value never triggers a calculation. A new instance has 0 in
 * every number, false in bonusActive and null in every object field. toString prints every field
 * except token and type.
 */
package com.galvovan.models;

import java.sql.Date;

public class MilkPurchase {
    private long id;
    private long user_id;
    private long c_id;
    /**
     * farmerId is a long and farmerCode a String; they are set separately, and nothing here checks
     * that they point at the same record.
     */
    private long farmerId;
    private long entryNo;


    private String farmerName;
    private String farmerCode;
    /**
     * The field is spelled NameCode; setNameCode can assign it without this. because its
     * parameter, nameCode, differs by case. toString labels it NameCode.
     */
    private String NameCode;
    private String timeText;
    private String milkType;
    private String purchaseType;
    private String shift;
    private String priceList;
    private String tx_from;
    private String tx_type;
    /**
     * fatPer, snfPer, fatKg and snfKg are independent: with qty 10 and fatPer 4.0 set, fatKg still
     * reads 0.0 until setFatKg is called.
     */
    private double fatPer;
    private double snfPer;
    private double fatKg;
    private double snfKg;
    /**
     * rate, qty and totalAmt are not linked; with rate 40.0 and qty 10.0, getTotalAmt returns
     * whatever was last set, or 0.0 if nothing was.
     */
    private double rate;
    private double qty;
    private double totalAmt;
    /**
     * No method subtracts paidAmt from totalAmt: after totalAmt 400 and paidAmt 100, remainAmount
     * reads 0.0 until setRemainAmount(300) is called.
     */
    private double paidAmt;
    private double remainAmount;
    /**
     * bonusPer, bonusAmount and totalWithBonus are stored as given and are not gated by
     * bonusActive, so a false flag does not zero them.
     */
    private double bonusPer;
    private double bonusAmount;
    private double totalWithBonus;
    /**
     * last_bal and new_bal are separate doubles; nothing here derives new_bal from last_bal and
     * the entry amounts.
     */
    private double last_bal;
    private double new_bal;
    /**
     * A primitive boolean, so it reads false on a new instance; its getter uses the is-prefix,
     * isBonusActive.
     */
    private boolean bonusActive;
    /**
     * eDate is reached through geteDate and seteDate, which keep the field's lower-case first
     * letter, while sdate uses getSdate. Both setters keep the caller's mutable Date instance.
     */
    private Date eDate;
    private Date sdate;
    private Date created_At;
    private Date updated_At;
    private String created_By;
    private String updated_By;
    private String status;
    private String msg;

    /**
     * token and type have a getter and setter each but are left out of toString, so log lines
     * built from it never show them.
     */
    private String token;

    private String type;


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

    public long getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(long farmerId) {
        this.farmerId = farmerId;
    }

    public long getEntryNo() {
        return entryNo;
    }

    public void setEntryNo(long entryNo) {
        this.entryNo = entryNo;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public void setFarmerName(String farmerName) {
        this.farmerName = farmerName;
    }

    public String getFarmerCode() {
        return farmerCode;
    }

    public void setFarmerCode(String farmerCode) {
        this.farmerCode = farmerCode;
    }

    public String getNameCode() {
        return NameCode;
    }

    public void setNameCode(String nameCode) {
        NameCode = nameCode;
    }

    public String getTimeText() {
        return timeText;
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }

    public String getMilkType() {
        return milkType;
    }

    public void setMilkType(String milkType) {
        this.milkType = milkType;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public String getPriceList() {
        return priceList;
    }

    public void setPriceList(String priceList) {
        this.priceList = priceList;
    }

    public String getTx_from() {
        return tx_from;
    }

    public void setTx_from(String tx_from) {
        this.tx_from = tx_from;
    }

    public String getTx_type() {
        return tx_type;
    }

    public void setTx_type(String tx_type) {
        this.tx_type = tx_type;
    }

    public double getFatPer() {
        return fatPer;
    }

    public void setFatPer(double fatPer) {
        this.fatPer = fatPer;
    }

    public double getSnfPer() {
        return snfPer;
    }

    public void setSnfPer(double snfPer) {
        this.snfPer = snfPer;
    }

    public double getFatKg() {
        return fatKg;
    }

    public void setFatKg(double fatKg) {
        this.fatKg = fatKg;
    }

    public double getSnfKg() {
        return snfKg;
    }

    public void setSnfKg(double snfKg) {
        this.snfKg = snfKg;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public double getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(double totalAmt) {
        this.totalAmt = totalAmt;
    }

    public double getPaidAmt() {
        return paidAmt;
    }

    public void setPaidAmt(double paidAmt) {
        this.paidAmt = paidAmt;
    }

    public double getRemainAmount() {
        return remainAmount;
    }

    public void setRemainAmount(double remainAmount) {
        this.remainAmount = remainAmount;
    }

    public double getBonusPer() {
        return bonusPer;
    }

    public void setBonusPer(double bonusPer) {
        this.bonusPer = bonusPer;
    }

    public double getBonusAmount() {
        return bonusAmount;
    }

    public void setBonusAmount(double bonusAmount) {
        this.bonusAmount = bonusAmount;
    }

    public double getTotalWithBonus() {
        return totalWithBonus;
    }

    public void setTotalWithBonus(double totalWithBonus) {
        this.totalWithBonus = totalWithBonus;
    }

    public boolean isBonusActive() {
        return bonusActive;
    }

    public void setBonusActive(boolean bonusActive) {
        this.bonusActive = bonusActive;
    }

    public Date geteDate() {
        return eDate;
    }

    public void seteDate(Date eDate) {
        this.eDate = eDate;
    }

    public Date getSdate() {
        return sdate;
    }

    public void setSdate(Date sdate) {
        this.sdate = sdate;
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

    public String getCreated_By() {
        return created_By;
    }

    public void setCreated_By(String created_By) {
        this.created_By = created_By;
    }

    public String getUpdated_By() {
        return updated_By;
    }

    public void setUpdated_By(String updated_By) {
        this.updated_By = updated_By;
    }

    public double getLast_bal() {
        return last_bal;
    }

    public void setLast_bal(double last_bal) {
        this.last_bal = last_bal;
    }

    public double getNew_bal() {
        return new_bal;
    }

    public void setNew_bal(double new_bal) {
        this.new_bal = new_bal;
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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Prints fields in declaration order from id to msg. Strings are quoted, so a null one shows
     * as 'null'; Dates print as yyyy-mm-dd or null; doubles go through Double.toString, so a qty
     * of 12 shows as 12.0.
     */
    @Override
    public String toString() {
        return "MilkPurchase{" +
                "id=" + id +
                ", user_id=" + user_id +
                ", c_id=" + c_id +
                ", farmerId=" + farmerId +
                ", entryNo=" + entryNo +
                ", farmerName='" + farmerName + '\'' +
                ", farmerCode='" + farmerCode + '\'' +
                ", NameCode='" + NameCode + '\'' +
                ", timeText='" + timeText + '\'' +
                ", milkType='" + milkType + '\'' +
                ", purchaseType='" + purchaseType + '\'' +
                ", shift='" + shift + '\'' +
                ", priceList='" + priceList + '\'' +
                ", tx_from='" + tx_from + '\'' +
                ", tx_type='" + tx_type + '\'' +
                ", fatPer=" + fatPer +
                ", snfPer=" + snfPer +
                ", fatKg=" + fatKg +
                ", snfKg=" + snfKg +
                ", rate=" + rate +
                ", qty=" + qty +
                ", totalAmt=" + totalAmt +
                ", paidAmt=" + paidAmt +
                ", remainAmount=" + remainAmount +
                ", bonusPer=" + bonusPer +
                ", bonusAmount=" + bonusAmount +
                ", totalWithBonus=" + totalWithBonus +
                ", last_bal=" + last_bal +
                ", new_bal=" + new_bal +
                ", bonusActive=" + bonusActive +
                ", eDate=" + eDate +
                ", sdate=" + sdate +
                ", created_At=" + created_At +
                ", updated_At=" + updated_At +
                ", created_By='" + created_By + '\'' +
                ", updated_By='" + updated_By + '\'' +
                ", status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }

}
