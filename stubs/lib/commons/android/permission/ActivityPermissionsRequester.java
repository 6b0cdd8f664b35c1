// Stand-in for the commons library's ActivityPermissionsRequester (runtime permissions for one activity):
// checks permissions and requests the missing ones through the activity's ActivityResultRegistry, then
// calls back with the permissions still refused (empty = all granted). Usable after the activity has
// started; the registration ends with the activity.
package lib.commons.android.permission;

import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class ActivityPermissionsRequester {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    public interface Callback {
        void onRequestResult(List<String> refusedPermissions);
    }

    private final ComponentActivity activity;
    private final ActivityResultLauncher<String[]> launcher;
    private Callback callback;

    public ActivityPermissionsRequester(ComponentActivity activity) {
        this.activity = activity;
        launcher = activity.getActivityResultRegistry().register(
                "permissions_requester_" + NEXT_KEY.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                this::onResult);
        activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) launcher.unregister();
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public boolean hasPermissions(List<String> permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** Requests the permissions not yet granted; calls back at once with an empty list when none are missing. */
    public void checkAndRequest(List<String> permissions) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (missing.isEmpty()) {
            if (callback != null) callback.onRequestResult(new ArrayList<>());
        } else {
            launcher.launch(missing.toArray(new String[0]));
        }
    }

    private void onResult(Map<String, Boolean> result) {
        List<String> refused = new ArrayList<>();
        for (Map.Entry<String, Boolean> e : result.entrySet()) {
            if (!Boolean.TRUE.equals(e.getValue())) refused.add(e.getKey());
        }
        if (callback != null) callback.onRequestResult(refused);
    }
}
