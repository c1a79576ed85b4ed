/*
 * Generic page wrapper in which T is the element type of the page's items.
 */
package com.dortanor.littlebearaccount.mvp.model.entity.response;

import java.util.List;

/**
 * One page of a list: {"list": [...], "total": n}.
 */
public class PageData<T> {
    /**
     * Null unless set, so check it before iterating.
     */
    private List<T> list;
    /**
     * Independent of list.size(), and nothing here keeps the two consistent. Compare them to
     * decide whether more pages remain.
     */
    private int total;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
