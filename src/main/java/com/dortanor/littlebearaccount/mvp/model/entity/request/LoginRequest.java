/*
 * Request body for logging in, either with a phone number and code or through a third-party
 * account. The three-argument constructor covers the phone case. The no-argument constructor plus
 * setters covers the third-party case, where flag, name, avatar, gender and the location fields
 * are filled instead. Any field left unset stays null, or 0 for from.
 */
package com.dortanor.littlebearaccount.mvp.model.entity.request;

public class LoginRequest {
    // 1 phone, 2 WeChat, 3 QQ
    private int from;
    private String mobile;
    private String code;
    private String name;
    // third-party uid
    private String flag;
    private String avatar;
    private String gender;
    private String city;
    private String province;
    private String country;

    /**
     * Used when fields are filled one by one with setters, as for a third-party profile.
     */
    public LoginRequest() {
    }

    /**
     * Leaves name, flag, avatar, gender and every location field null; only from, mobile and code
     * are set.
     */
    public LoginRequest(int from, String mobile, String code) {
        this.from = from;
        this.mobile = mobile;
        this.code = code;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
