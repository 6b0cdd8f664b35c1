// Stand-in for the commons library's ActivityHelper: send the app to the launcher.
package lib.commons.android.util;

import android.app.Activity;

import cn.wandersnail.commons.util.UiUtils;

public final class ActivityHelper {
    private ActivityHelper() {
    }

    public static void backToDesktop(Activity activity) {
        UiUtils.backToDesktop(activity);
    }
}
