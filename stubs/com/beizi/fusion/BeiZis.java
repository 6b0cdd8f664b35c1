// Stand-in for the BeiZi ad SDK's com.beizi.fusion.BeiZis: only the version that EasyAds probes.
// The stand-in ad networks fill no ad.
package com.beizi.fusion;

public final class BeiZis {
    private BeiZis() {
    }

    public static String getSdkVersion() {
        return "standin-1.0";
    }
}
