// Stand-in for an older commons-android PermissionsRequester (obfuscated as e.d.a.c.t): setCallback = k,
// hasPermissions = g, checkAndRequest = a, over lib.commons.android's ActivityPermissionsRequester.
package e.d.a.c;

import androidx.activity.ComponentActivity;

import java.util.List;

import lib.commons.android.permission.ActivityPermissionsRequester;

public class t extends ActivityPermissionsRequester {
    public t(ComponentActivity activity) {
        super(activity);
    }

    public void k(Callback callback) {
        setCallback(callback);
    }

    public boolean g(List<String> permissions) {
        return hasPermissions(permissions);
    }

    public void a(List<String> permissions) {
        checkAndRequest(permissions);
    }
}
