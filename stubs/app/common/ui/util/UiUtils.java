// Stand-in for the common UI library's UiUtils: hide the soft keyboard.
package app.common.ui.util;

import android.app.Activity;

import cn.wandersnail.commons.util.k0_2;

public final class UiUtils {
    private UiUtils() {
    }

    public static void hideSoftInput(Activity activity) {
        k0_2.m(activity);
    }
}
