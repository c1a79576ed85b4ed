/*
 * Wraps a single ArrayList of HandAccountBean behind a getter and setter pair.
 */
package com.dortanor.littlebearaccount.mvp.model.entity.response;

import com.dortanor.littlebearaccount.mvp.model.entity.HandAccountBean;

import java.util.ArrayList;

public class HandAccountResponseBean{

    /**
     * Package-private and null until setList runs; the getter returns the same list object.
     */
    ArrayList<HandAccountBean> list;

    public ArrayList<HandAccountBean> getList() {
        return list;
    }

    public void setList(ArrayList<HandAccountBean> list) {
        this.list = list;
    }
}
