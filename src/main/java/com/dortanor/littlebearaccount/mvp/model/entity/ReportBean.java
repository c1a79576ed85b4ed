/*
 * Holds one report reason: an int id, the content text and a selected flag.
 */
package com.dortanor.littlebearaccount.mvp.model.entity;

public class ReportBean {
    private int id;
    private String report_content;
    private boolean select;

    /**
     * A new instance has id 0 and select false until set.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReport_content() {
        return report_content;
    }

    public void setReport_content(String report_content) {
        this.report_content = report_content;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
