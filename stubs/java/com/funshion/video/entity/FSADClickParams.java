// Stand-in for the Funshion ad SDK (com.funshion): what a click on an ad opens.
package com.funshion.video.entity;

public class FSADClickParams {
    private final String openType;
    private final String openUrl;

    public FSADClickParams(String openType, String openUrl) {
        this.openType = openType;
        this.openUrl = openUrl;
    }

    public String getOpenType() {
        return openType;
    }

    public String getOpenUrl() {
        return openUrl;
    }
}
