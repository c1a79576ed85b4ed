/*
 * Holds a single int, set_pwd, through a plain getter and setter; it reads 0 until it is set.
 */
package com.dortanor.littlebearaccount.mvp.model.entity;

public class SetPwdBean {

    /**
     * set_pwd : 0
     */

    private int set_pwd;

    public int getSet_pwd() {
        return set_pwd;
    }

    public void setSet_pwd(int set_pwd) {
        this.set_pwd = set_pwd;
    }
}
