/*
 * Request body pairing an int id, u, with a free-text reason string. An unset id stays 0 and an
 * unset reason stays null.
 */
package com.dortanor.littlebearaccount.mvp.model.entity.request;

public class ReportRequest {
    // user reported
    private int u;
    private String reason;

    public int getU() {
        return u;
    }

    public void setU(int u) {
        this.u = u;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
