// Stand-in for cn.wandersnail commons-android's AppHolder: the app-wide
// registry of live activities, kept through Application.ActivityLifecycleCallbacks.
package cn.wandersnail.commons.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AppHolder implements Application.ActivityLifecycleCallbacks {
    private static final AppHolder INSTANCE = new AppHolder();
    private final List<Activity> activities = new ArrayList<>(); // oldest first
    private Application application;
    private int startedCount;

    private AppHolder() {
    }

    /** Registers the lifecycle callbacks; MyApplication.onCreate should call it first thing. */
    public static synchronized void initialize(Context context) {
        Application app = (Application) context.getApplicationContext();
        if (INSTANCE.application == app) return;
        INSTANCE.activities.clear();
        INSTANCE.startedCount = 0;
        INSTANCE.application = app;
        INSTANCE.application.registerActivityLifecycleCallbacks(INSTANCE);
    }

    /** getInstance(); registers itself on first use if initialize was not called. */
    public static AppHolder getInstance() {
        if (INSTANCE.application == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app != null) initialize((Application) app);
            } catch (Exception ignored) {
            }
        }
        return INSTANCE;
    }

    public Context getContext() {
        return application;
    }

    /** Live activity of the given class name, or null. */
    public synchronized Activity getActivity(String className) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity act = activities.get(i);
            if (act.getClass().getName().equals(className) && !act.isFinishing()) return act;
        }
        return null;
    }

    /** Finishes every live activity of the given class names. */
    public void finish(String className, String... classNames) {
        List<String> names = new ArrayList<>(Arrays.asList(classNames));
        names.add(className);
        for (Activity act : snapshot()) {
            if (names.contains(act.getClass().getName())) act.finish();
        }
    }

    /** Finishes every live activity except those of the given class names. */
    public void finishAllWithout(String className, String... classNames) {
        List<String> names = new ArrayList<>(Arrays.asList(classNames));
        names.add(className);
        for (Activity act : snapshot()) {
            if (!names.contains(act.getClass().getName())) act.finish();
        }
    }

    /** The most recently created live activity, or null. */
    public synchronized Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** True while at least one of the app's activities is started (visible). */
    public boolean isAppOnForeground() {
        return startedCount > 0;
    }

    private synchronized List<Activity> snapshot() {
        return new ArrayList<>(activities);
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedCount > 0) startedCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
