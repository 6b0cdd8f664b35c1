// Stand-in for cn.wandersnail commons-android's Logger (obfuscated as commons.util.m): debug and
// warning log lines through android.util.Log.
package cn.wandersnail.commons.util;

import android.util.Log;

public final class m_2 {
    private m_2() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void f(String tag, String msg) {
        Log.w(tag, msg);
    }
}
