// Stand-in for the Mintegral ad SDK's com.mbridge.msdk.out.MBridgeSDKFactory: EasyAds only probes that the SDK
// instance can be had (it hard-codes the version). The stand-in ad networks fill no ad.
package com.mbridge.msdk.out;

public final class MBridgeSDKFactory {
    /** The SDK instance type; the stand-in's has nothing to offer. */
    public static final class MBridgeSDK {
        private MBridgeSDK() {
        }
    }

    private static final MBridgeSDK SDK = new MBridgeSDK();

    private MBridgeSDKFactory() {
    }

    public static MBridgeSDK getMBridgeSDK() {
        return SDK;
    }
}
