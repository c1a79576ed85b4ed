// Stand-in for the Funshion ad SDK (com.fun.xm): a third-party ad slot named by the SDK.
package com.fun.xm.ad;

public class FSThirdAd {
    private final String appID;
    private final String adp;

    public FSThirdAd(String appID, String adp) {
        this.appID = appID;
        this.adp = adp;
    }

    public String getAppID() {
        return appID;
    }

    public String getADP() {
        return adp;
    }
}
