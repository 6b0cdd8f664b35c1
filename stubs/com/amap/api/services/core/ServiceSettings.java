// Stand-in for the AMap search SDK's com.amap.api.services.core.ServiceSettings: the privacy-compliance
// flags, kept in the app's shared preferences. The AMap search, map and location stand-ins all read them:
// until the policy was shown and agreed, search and location objects cannot be created.
package com.amap.api.services.core;

import android.content.Context;
import android.content.SharedPreferences;

public class ServiceSettings {
    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("amap_privacy", Context.MODE_PRIVATE);
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        prefs(context).edit().putBoolean("contains", isContains).putBoolean("show", isShow).apply();
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        prefs(context).edit().putBoolean("agree", isAgree).apply();
    }

    /** Stand-in helper: true once the policy naming the SDK was shown and agreed. */
    public static boolean isPrivacyAgreed(Context context) {
        SharedPreferences p = prefs(context);
        return p.getBoolean("contains", false) && p.getBoolean("show", false) && p.getBoolean("agree", false);
    }

    /** Stand-in helper: what the SDK objects check in their constructors. */
    public static void checkPrivacy(Context context) throws AMapException {
        if (!isPrivacyAgreed(context)) {
            throw new AMapException("隐私合规校验失败：请先调用 updatePrivacyShow 和 updatePrivacyAgree",
                    AMapException.CODE_AMAP_PRIVACY_NOT_AGREED);
        }
    }
}
