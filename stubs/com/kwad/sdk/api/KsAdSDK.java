// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsAdSDK: only the version that EasyAds probes.
// The stand-in ad networks fill no ad.
package com.kwad.sdk.api;

public final class KsAdSDK {
    private KsAdSDK() {
    }

    public static String getSDKVersion() {
        return "standin-1.0";
    }
}
