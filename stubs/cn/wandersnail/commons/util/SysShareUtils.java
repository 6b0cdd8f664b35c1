// Stand-in for cn.wandersnail commons-android's SysShareUtils: share
// plain text through the system chooser.
package cn.wandersnail.commons.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class SysShareUtils {
    private SysShareUtils() {
    }

    public static void shareText(Context context, String title, String text) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(send, title);
        if (!(context instanceof Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
