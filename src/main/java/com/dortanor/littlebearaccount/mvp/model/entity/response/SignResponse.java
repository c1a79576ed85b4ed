/*
 * Holds a single int, num, from a sign reply; it is 0 if the reply carries none.
 */
package com.dortanor.littlebearaccount.mvp.model.entity.response;

public class SignResponse {
    private int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
