/*
 * Holds one set of ledger and application settings as a mutable bean: a public no-argument
 * constructor, a getter and setter per field, and a toString that prints every field. Nothing here
 * validates, parses or links values. Each setter stores its argument as given, and each getter
 * returns it unchanged. Account entries come in pairs that share a prefix: a long ending in _id
 * and a String without it. The class does not keep the two members of a pair in step. Switches and
 * percentages-like values are kept as Strings, so any caller that needs a number or a boolean must
 * convert them itself.
 */
package com.galvovan.models.config;

public class LedgerConfig {
    /**
     * Primitive int, so a new instance reports 0 until setId is called, and 0 cannot be told apart
     * from an id that was never set.
     */
    private int id;
    /**
     * Stored and printed only; like every long field here, it defaults to 0.
     */
    private long c_id;
    /**
     * Defaults to 0 on a fresh instance; the setter does not reject zero or negative values.
     */
    private long user_id;
    /**
     * Account identifiers from here through milk_purchase_ac_id are longs, each paired by prefix
     * with a String field further down; setting one does not touch its partner.
     */
    private long cash_ac_id;
    private long sale_ac_id;
    private long purchase_ac_id;
    private long discount_ac_id;
    private long bonus_ac_id;
    private long commission_ac_id;
    /**
     * Breaks the _ac_id naming of its neighbours but pairs the same way with the String round_off.
     */
    private long round_off_id;
    private long milk_sale_ac_id;
    private long milk_purchase_ac_id;
    /**
     * The String halves of the account pairs start here; each defaults to null, and toString
     * prints a null one as the text null.
     */
    private String cash_ac;
    private String sale_ac;
    private String purchase_ac;
    private String discount_ac;
    private String bonus_ac;
    private String commission_ac;
    private String round_off;
    private String milk_sale_ac;
    private String milk_purchase_ac;

    /**
     * Settings from here to the end are free-form Strings with no default value, so each starts as
     * null.
     */
    private String farmer_group;
    private String buyer_group;
    /**
     * Held as text only; no formatter is built from it in this class, so an unusable pattern is
     * not caught until a caller applies it.
     */
    private String date_format;
    private String currency_name;
    private String backup_path;
    private String decimal_format;
    /**
     * Like milk_saleledger_post_10days, this switch is a String; callers decide which text means
     * on, as the class compares it with nothing.
     */
    private String milk_purchaseledger_post_10days;
    private String milk_saleledger_post_10days;
    /**
     * bonus_active and commission_active are String flags, not booleans, so a missing value stays
     * null rather than false.
     */
    private String bonus_active;
    private String commission_active;
    /**
     * The four _per fields are kept as text, so a caller parsing one, for example with
     * Double.parseDouble, must handle null and malformed input itself.
     */
    private String bonus_cm_per;
    private String bonus_bm_per;
    private String commission_cm_per;
    private String commission_bm_per;

    /**
     * Leaves every long and int at 0 and every String at null, so a caller building one by hand
     * must set each field it needs.
     */
    public LedgerConfig() {
    }

    /**
     * The getter and setter pairs below are plain field access with no side effects, so they can
     * be called in any order and any number of times.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getC_id() {
        return c_id;
    }

    public void setC_id(long c_id) {
        this.c_id = c_id;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    /**
     * Setting an account id does not change getCash_ac, and setting the name does not change this
     * id.
     */
    public long getCash_ac_id() {
        return cash_ac_id;
    }

    public void setCash_ac_id(long cash_ac_id) {
        this.cash_ac_id = cash_ac_id;
    }

    public long getSale_ac_id() {
        return sale_ac_id;
    }

    public void setSale_ac_id(long sale_ac_id) {
        this.sale_ac_id = sale_ac_id;
    }

    public long getPurchase_ac_id() {
        return purchase_ac_id;
    }

    public void setPurchase_ac_id(long purchase_ac_id) {
        this.purchase_ac_id = purchase_ac_id;
    }

    public long getDiscount_ac_id() {
        return discount_ac_id;
    }

    public void setDiscount_ac_id(long discount_ac_id) {
        this.discount_ac_id = discount_ac_id;
    }

    public long getBonus_ac_id() {
        return bonus_ac_id;
    }

    public void setBonus_ac_id(long bonus_ac_id) {
        this.bonus_ac_id = bonus_ac_id;
    }

    public long getCommission_ac_id() {
        return commission_ac_id;
    }

    public void setCommission_ac_id(long commission_ac_id) {
        this.commission_ac_id = commission_ac_id;
    }

    /**
     * The round-off pair is the one whose accessor names drop the _ac part: getRound_off_id and
     * getRound_off.
     */
    public long getRound_off_id() {
        return round_off_id;
    }

    public void setRound_off_id(long round_off_id) {
        this.round_off_id = round_off_id;
    }

    public long getMilk_sale_ac_id() {
        return milk_sale_ac_id;
    }

    public void setMilk_sale_ac_id(long milk_sale_ac_id) {
        this.milk_sale_ac_id = milk_sale_ac_id;
    }

    public long getMilk_purchase_ac_id() {
        return milk_purchase_ac_id;
    }

    public void setMilk_purchase_ac_id(long milk_purchase_ac_id) {
        this.milk_purchase_ac_id = milk_purchase_ac_id;
    }

    public String getCash_ac() {
        return cash_ac;
    }

    public void setCash_ac(String cash_ac) {
        this.cash_ac = cash_ac;
    }

    public String getSale_ac() {
        return sale_ac;
    }

    public void setSale_ac(String sale_ac) {
        this.sale_ac = sale_ac;
    }

    public String getPurchase_ac() {
        return purchase_ac;
    }

    public void setPurchase_ac(String purchase_ac) {
        this.purchase_ac = purchase_ac;
    }

    public String getDiscount_ac() {
        return discount_ac;
    }

    public void setDiscount_ac(String discount_ac) {
        this.discount_ac = discount_ac;
    }

    public String getBonus_ac() {
        return bonus_ac;
    }

    public void setBonus_ac(String bonus_ac) {
        this.bonus_ac = bonus_ac;
    }

    public String getCommission_ac() {
        return commission_ac;
    }

    public void setCommission_ac(String commission_ac) {
        this.commission_ac = commission_ac;
    }

    public String getRound_off() {
        return round_off;
    }

    public void setRound_off(String round_off) {
        this.round_off = round_off;
    }

    public String getMilk_sale_ac() {
        return milk_sale_ac;
    }

    public void setMilk_sale_ac(String milk_sale_ac) {
        this.milk_sale_ac = milk_sale_ac;
    }

    public String getMilk_purchase_ac() {
        return milk_purchase_ac;
    }

    public void setMilk_purchase_ac(String milk_purchase_ac) {
        this.milk_purchase_ac = milk_purchase_ac;
    }

    public String getFarmer_group() {
        return farmer_group;
    }

    public void setFarmer_group(String farmer_group) {
        this.farmer_group = farmer_group;
    }

    public String getBuyer_group() {
        return buyer_group;
    }

    public void setBuyer_group(String buyer_group) {
        this.buyer_group = buyer_group;
    }

    public String getDate_format() {
        return date_format;
    }

    public void setDate_format(String date_format) {
        this.date_format = date_format;
    }

    public String getCurrency_name() {
        return currency_name;
    }

    public void setCurrency_name(String currency_name) {
        this.currency_name = currency_name;
    }

    public String getBackup_path() {
        return backup_path;
    }

    public void setBackup_path(String backup_path) {
        this.backup_path = backup_path;
    }

    public String getDecimal_format() {
        return decimal_format;
    }

    public void setDecimal_format(String decimal_format) {
        this.decimal_format = decimal_format;
    }

    /**
     * Returns the raw stored String; no conversion to a boolean is done here.
     */
    public String getMilk_purchaseledger_post_10days() {
        return milk_purchaseledger_post_10days;
    }

    public void setMilk_purchaseledger_post_10days(String milk_purchaseledger_post_10days) {
        this.milk_purchaseledger_post_10days = milk_purchaseledger_post_10days;
    }

    public String getMilk_saleledger_post_10days() {
        return milk_saleledger_post_10days;
    }

    public void setMilk_saleledger_post_10days(String milk_saleledger_post_10days) {
        this.milk_saleledger_post_10days = milk_saleledger_post_10days;
    }

    public String getBonus_active() {
        return bonus_active;
    }

    public void setBonus_active(String bonus_active) {
        this.bonus_active = bonus_active;
    }

    public String getCommission_active() {
        return commission_active;
    }

    public void setCommission_active(String commission_active) {
        this.commission_active = commission_active;
    }

    /**
     * Returns the text as set, which may be null or not a number at all.
     */
    public String getBonus_cm_per() {
        return bonus_cm_per;
    }

    public void setBonus_cm_per(String bonus_cm_per) {
        this.bonus_cm_per = bonus_cm_per;
    }

    public String getBonus_bm_per() {
        return bonus_bm_per;
    }

    public void setBonus_bm_per(String bonus_bm_per) {
        this.bonus_bm_per = bonus_bm_per;
    }

    public String getCommission_cm_per() {
        return commission_cm_per;
    }

    public void setCommission_cm_per(String commission_cm_per) {
        this.commission_cm_per = commission_cm_per;
    }

    public String getCommission_bm_per() {
        return commission_bm_per;
    }

    public void setCommission_bm_per(String commission_bm_per) {
        this.commission_bm_per = commission_bm_per;
    }

    @Override
    public String toString() {
        // Concatenates all fields in declaration order. Strings are wrapped in single quotes, with
        // a null one shown as 'null', while numbers print bare; a fresh object, for example,
        // starts with id=0, c_id=0.
        return "LedgerConfig{" +
                "id=" + id +
                ", c_id=" + c_id +
                ", user_id=" + user_id +
                ", cash_ac_id=" + cash_ac_id +
                ", sale_ac_id=" + sale_ac_id +
                ", purchase_ac_id=" + purchase_ac_id +
                ", discount_ac_id=" + discount_ac_id +
                ", bonus_ac_id=" + bonus_ac_id +
                ", commission_ac_id=" + commission_ac_id +
                ", round_off_id=" + round_off_id +
                ", milk_sale_ac_id=" + milk_sale_ac_id +
                ", milk_purchase_ac_id=" + milk_purchase_ac_id +
                ", cash_ac='" + cash_ac + '\'' +
                ", sale_ac='" + sale_ac + '\'' +
                ", purchase_ac='" + purchase_ac + '\'' +
                ", discount_ac='" + discount_ac + '\'' +
                ", bonus_ac='" + bonus_ac + '\'' +
                ", commission_ac='" + commission_ac + '\'' +
                ", round_off='" + round_off + '\'' +
                ", milk_sale_ac='" + milk_sale_ac + '\'' +
                ", milk_purchase_ac='" + milk_purchase_ac + '\'' +
                ", farmer_group='" + farmer_group + '\'' +
                ", buyer_group='" + buyer_group + '\'' +
                ", date_format='" + date_format + '\'' +
                ", currency_name='" + currency_name + '\'' +
                ", backup_path='" + backup_path + '\'' +
                ", decimal_format='" + decimal_format + '\'' +
                ", milk_purchaseledger_post_10days='" + milk_purchaseledger_post_10days + '\'' +
                ", milk_saleledger_post_10days='" + milk_saleledger_post_10days + '\'' +
                ", bonus_active='" + bonus_active + '\'' +
                ", commission_active='" + commission_active + '\'' +
                ", bonus_cm_per='" + bonus_cm_per + '\'' +
                ", bonus_bm_per='" + bonus_bm_per + '\'' +
                ", commission_cm_per='" + commission_cm_per + '\'' +
                ", commission_bm_per='" + commission_bm_per + '\'' +
                '}';
    }
}
