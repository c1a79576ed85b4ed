/*
 * Holds one prize entry with its award name, count, picture, type, status and cover, plus the
 * recipient's name, mobile and shipping address. Every accessor only reads or writes its field.
 */
package com.dortanor.littlebearaccount.mvp.model.entity;

public class DialBean {
    private int id;
    private String award_name;
    private int award_num;
    private String award_pic;
    /**
     * award_type and award_status are bare ints with no constants in this class, so their meaning
     * lives in the code that reads them; a new instance holds 0 in both.
     */
    private int award_type;
    private int award_status;
    private String cover;
    // seconds
    private int create_time;
    // prize record id used for the delivery address
    private int record;
    /**
     * user_name, mobile and shipping_address are null on a new instance, so code that shows them
     * has to expect null.
     */
    private String user_name;
    private String mobile;
    private String shipping_address;
    // set by the app, not sent by the server
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAward_name() {
        return award_name;
    }

    public void setAward_name(String award_name) {
        this.award_name = award_name;
    }

    public int getAward_num() {
        return award_num;
    }

    public void setAward_num(int award_num) {
        this.award_num = award_num;
    }

    public String getAward_pic() {
        return award_pic;
    }

    public void setAward_pic(String award_pic) {
        this.award_pic = award_pic;
    }

    public int getAward_type() {
        return award_type;
    }

    public void setAward_type(int award_type) {
        this.award_type = award_type;
    }

    public int getAward_status() {
        return award_status;
    }

    public void setAward_status(int award_status) {
        this.award_status = award_status;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * Seconds in an int: convert to milliseconds with a long multiply, 1600000000 * 1000L, to
     * avoid int overflow.
     */
    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public int getRecord() {
        return record;
    }

    public void setRecord(int record) {
        this.record = record;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getShipping_address() {
        return shipping_address;
    }

    public void setShipping_address(String shipping_address) {
        this.shipping_address = shipping_address;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * select starts false on a new instance and changes only through this setter.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
