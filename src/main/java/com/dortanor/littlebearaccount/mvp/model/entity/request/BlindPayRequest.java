/*
 * Request body holding one int, p, which defaults to 0 if never set.
 */
package com.dortanor.littlebearaccount.mvp.model.entity.request;

public class BlindPayRequest {
    // pay way
    private int p;

    public int getP() {
        return p;
    }

    public void setP(int p) {
        this.p = p;
    }
}
