// Stand-in for the common UI library's UiUtils: hide the soft keyboard.
package app.common.ui.util;

import android.app.Activity;

public final class UiUtils {
    private UiUtils() {
    }

    public static void hideSoftInput(Activity activity) {
        cn.wandersnail.commons.util.UiUtils.hideSoftInput(activity);
    }
}
