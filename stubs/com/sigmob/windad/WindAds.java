// Stand-in for the Sigmob ad SDK's com.sigmob.windad.WindAds: only the version that EasyAds probes.
// The stand-in ad networks fill no ad.
package com.sigmob.windad;

public final class WindAds {
    private WindAds() {
    }

    public static String getVersion() {
        return "standin-1.0";
    }
}
