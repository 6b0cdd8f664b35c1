// Stand-in for the commons library's ToastHelper: a short toast (same as cn.wandersnail's ToastUtils).
package lib.commons.android.util;

import cn.wandersnail.commons.util.ToastUtils;

public final class ToastHelper {
    private ToastHelper() {
    }

    public static void show(String text) {
        ToastUtils.showShort(text);
    }
}
