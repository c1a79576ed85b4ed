/*
 * Wraps a list of RewardItemBean entries; the list is null until set and is returned as stored.
 */
package com.dortanor.littlebearaccount.mvp.model.entity;

import java.util.List;

public class RewardBean {
    private List<RewardItemBean> list;

    public List<RewardItemBean> getList() {
        return list;
    }

    public void setList(List<RewardItemBean> list) {
        this.list = list;
    }
}
