/*
 * Stand-in for the 91 incentive wall SDK (an ad, sign-in and points service that no registry
 * serves): the settings that NdIncentiveWall.initialize takes.
 */
package com.nd.commplatform;

public class NdIncentiveWallSetting {
    private int appId;
    private String appKey;

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public int getAppId() {
        return appId;
    }
}
