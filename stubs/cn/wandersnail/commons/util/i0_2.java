// Stand-in for cn.wandersnail commons-android's ToastUtils (obfuscated as commons.util.i0): a short toast
// on the application context, posted to the main thread from any thread.
package cn.wandersnail.commons.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import cn.wandersnail.commons.base.a;

public final class i0_2 {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private i0_2() {
    }

    /** Shows a short toast. */
    public static void K(CharSequence text) {
        Context context = a.h().getContext();
        if (context == null) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
        }
    }
}
