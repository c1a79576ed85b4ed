/*
 * Carries one rubbish category code, with 1, 2 or 3 named in the field comment; the setter does
 * not check the range.
 */
package com.dortanor.littlebearaccount.mvp.model.entity.request;

public class RubbishRequest{
    //垃圾（1=干垃圾,2=湿垃圾,3=厨余垃圾）,int
    private int rubbish;

    public int getRubbish() {
        return rubbish;
    }

    public void setRubbish(int rubbish) {
        this.rubbish = rubbish;
    }
}
