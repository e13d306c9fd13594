/*
 * Holds one set of settings for sending SMS through a web API as a mutable bean, with a
 * no-argument constructor, a getter and setter for each field, and a toString covering all of
 * them. Setters store their arguments unchanged, and nothing here validates a value or makes a
 * network call.
 */
package com.galvovan.models.config;

public class SMSIntegration {

   /**
    * Primitive int, so it reads 0 until setId is called.
    */
   private int id;
   /**
    * web_api and balance_check_web_api are held as plain Strings; no URL parsing happens here, so
    * a malformed value passes through untouched.
    */
   private String web_api;
   private String balance_check_web_api;
   private String user_name;
   private String pass_word;
   private String sender_id;
   private String route_id;
   /**
    * The three boolean flags default to false on a new instance, and their getters use the is
    * prefix instead of get.
    */
   private boolean dcs;
   private boolean flash_sms;
   /**
    * Free-form text; nothing here limits it to a fixed set of values.
    */
   private String channel_type;
   private boolean primary_sender;

    public SMSIntegration() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWeb_api() {
        return web_api;
    }

    public void setWeb_api(String web_api) {
        this.web_api = web_api;
    }

    public String getBalance_check_web_api() {
        return balance_check_web_api;
    }

    public void setBalance_check_web_api(String balance_check_web_api) {
        this.balance_check_web_api = balance_check_web_api;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getPass_word() {
        return pass_word;
    }

    public void setPass_word(String pass_word) {
        this.pass_word = pass_word;
    }

    public String getSender_id() {
        return sender_id;
    }

    public void setSender_id(String sender_id) {
        this.sender_id = sender_id;
    }

    public String getRoute_id() {
        return route_id;
    }

    public void setRoute_id(String route_id) {
        this.route_id = route_id;
    }

    public boolean isDcs() {
        return dcs;
    }

    public void setDcs(boolean dcs) {
        this.dcs = dcs;
    }

    public boolean isFlash_sms() {
        return flash_sms;
    }

    public void setFlash_sms(boolean flash_sms) {
        this.flash_sms = flash_sms;
    }

    public String getChannel_type() {
        return channel_type;
    }

    public void setChannel_type(String channel_type) {
        this.channel_type = channel_type;
    }

    public boolean isPrimary_sender() {
        return primary_sender;
    }

    public void setPrimary_sender(boolean primary_sender) {
        this.primary_sender = primary_sender;
    }

    @Override
    public String toString() {
        // Prints Strings in single quotes, with a null one shown as 'null', while the id and the
        // booleans print bare in declaration order.
        return "SMSIntegration{" +
                "id=" + id +
                ", web_api='" + web_api + '\'' +
                ", balance_check_web_api='" + balance_check_web_api + '\'' +
                ", user_name='" + user_name + '\'' +
                ", pass_word='" + pass_word + '\'' +
                ", sender_id='" + sender_id + '\'' +
                ", route_id='" + route_id + '\'' +
                ", dcs=" + dcs +
                ", flash_sms=" + flash_sms +
                ", channel_type='" + channel_type + '\'' +
                ", primary_sender=" + primary_sender +
                '}';
    }
}
