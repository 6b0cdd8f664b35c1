// Stand-in for the Tencent ad SDK's com.qq.e.comm.managers.status.SDKStatus: only the version that EasyAds
// probes. The stand-in ad networks fill no ad.
package com.qq.e.comm.managers.status;

public final class SDKStatus {
    private SDKStatus() {
    }

    public static String getIntegrationSDKVersion() {
        return "standin-1.0";
    }
}
