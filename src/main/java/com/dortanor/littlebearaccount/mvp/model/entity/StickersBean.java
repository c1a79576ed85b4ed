/*
 * Describes one sticker activity: its name, banner and background pictures, description, status
 * code, sort weight and two time values. Each field has a plain getter and setter with no checks,
 * and the class is Serializable, so every field here is a String or an int.
 */
package com.dortanor.littlebearaccount.mvp.model.entity;

import java.io.Serializable;

public class StickersBean implements Serializable {
    /**
     * Plain int with no default other than Java's 0 until the setter is called.
     */
    private int id;
    //活动名称
    private String activity_name;
    //轮播图图片
    private String banner_pic;
    //背景图片
    private String background_pic;
    //活动描述
    private String activity_desc;
    //活动状态：0-已截止，1-进行中，2-未开始
    private int activity_status;
    //排序权重
    private int weight;
    //活动结束时间
    private int effective_time;
    //创建时间
    private int create_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public String getBanner_pic() {
        return banner_pic;
    }

    public void setBanner_pic(String banner_pic) {
        this.banner_pic = banner_pic;
    }

    public String getBackground_pic() {
        return background_pic;
    }

    public void setBackground_pic(String background_pic) {
        this.background_pic = background_pic;
    }

    public String getActivity_desc() {
        return activity_desc;
    }

    public void setActivity_desc(String activity_desc) {
        this.activity_desc = activity_desc;
    }

    /**
     * Returns the stored code as is; callers must treat 0, 1 and 2 as the field comment lists, and
     * the setter rejects no other value.
     */
    public int getActivity_status() {
        return activity_status;
    }

    public void setActivity_status(int activity_status) {
        this.activity_status = activity_status;
    }

    /**
     * Only stored here; any ordering by this weight is done by the code that reads it.
     */
    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * Both time fields are ints, so each holds values up to 2147483647; the setters store whatever
     * they are given.
     */
    public int getEffective_time() {
        return effective_time;
    }

    public void setEffective_time(int effective_time) {
        this.effective_time = effective_time;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }
}
