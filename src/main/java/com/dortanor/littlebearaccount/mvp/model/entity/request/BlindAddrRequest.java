/*
 * Request body with a name, a mobile number and an address, tied to the int record. Each field is
 * set through its setter before sending.
 */
package com.dortanor.littlebearaccount.mvp.model.entity.request;

public class BlindAddrRequest {
    /**
     * Stays 0 and the strings stay null until their setters are called, so forgetting one still
     * leaves a value in the object.
     */
    private int record;
    private String name;
    private String mobile;
    private String addr;

    public int getRecord() {
        return record;
    }

    public void setRecord(int record) {
        this.record = record;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }
}
