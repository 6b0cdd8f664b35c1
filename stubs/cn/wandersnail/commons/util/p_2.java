// Stand-in for cn.wandersnail commons-android's NetworkUtils (obfuscated as commons.util.p): is any
// network connected.
package cn.wandersnail.commons.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class p_2 {
    private p_2() {
    }

    @SuppressWarnings("deprecation")
    public static boolean k(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
