// Stand-in for the Baidu ad SDK's com.baidu.mobads.sdk.api.AdSettings: only the version that EasyAds probes.
// The stand-in ad networks fill no ad.
package com.baidu.mobads.sdk.api;

public final class AdSettings {
    private AdSettings() {
    }

    public static String getSDKVersion() {
        return "standin-1.0";
    }
}
