package com.dortanor.littlebearaccount.app.base;

import com.dortanor.littlebearaccount.mvp.model.entity.VersionBean;

/**
 * Runtime state shared by the screens while the app runs: the honey and honeypot balances as last
 * known (the server keeps the real ones), the QQ group link from the home tips, the version
 * answer and how often the full-screen ad was played.
 */
public class AppConstant {
    private static final AppConstant INSTANCE = new AppConstant();

    private int honey;
    private int honeypot;
    private String qqGroup;
    private VersionBean version;
    private int fullScreenAdPlayCount;

    private AppConstant() {
    }

    public static AppConstant getInstance() {
        return INSTANCE;
    }

    public synchronized int getHoney() {
        return honey;
    }

    public synchronized void setHoney(int honey) {
        this.honey = honey;
    }

    /** Adds delta (negative to spend) to the honey balance. */
    public synchronized void changeHoneyValue(int delta) {
        honey += delta;
    }

    public synchronized int getHoneypot() {
        return honeypot;
    }

    public synchronized void setHoneypot(int honeypot) {
        this.honeypot = honeypot;
    }

    /** Adds delta (negative to spend) to the honeypot balance. */
    public synchronized void changeHoneypotValue(int delta) {
        honeypot += delta;
    }

    public String getQqGroup() {
        return qqGroup;
    }

    public void setQqGroup(String qqGroup) {
        this.qqGroup = qqGroup;
    }

    public void setVersion(VersionBean version) {
        this.version = version;
    }

    public int getFullScreenAdPlayCount() {
        return fullScreenAdPlayCount;
    }

    public void setFullScreenAdPlayCount(int fullScreenAdPlayCount) {
        this.fullScreenAdPlayCount = fullScreenAdPlayCount;
    }
}
