// Stand-in for the AMap map SDK's com.amap.api.maps.MapsInitializer: the API key and the privacy-compliance
// flags (kept by ServiceSettings, shared with the search and location stand-ins). The placeholder map names
// what is missing on its face, where the SDK would fail to authorise.
package com.amap.api.maps;

import android.content.Context;

import com.amap.api.services.core.ServiceSettings;

public final class MapsInitializer {
    private static String apiKey;

    private MapsInitializer() {
    }

    public static void setApiKey(String key) {
        apiKey = key;
    }

    public static String getApiKey() {
        return apiKey;
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        ServiceSettings.updatePrivacyShow(context, isContains, isShow);
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        ServiceSettings.updatePrivacyAgree(context, isAgree);
    }

    /** Stand-in helper: what the map would complain about, or "" when it is set up. */
    static String problem(Context context) {
        if (!ServiceSettings.isPrivacyAgreed(context)) return "隐私合规未确认";
        if (apiKey == null || apiKey.isEmpty()) return "未设置 API Key";
        return "";
    }
}
