/*
 * Wraps one MockLocationExecutor in a bound Service and forwards the IMockLocationExecutor calls
 * to it. The relay callback sees each run state change. A start puts the service in the foreground
 * with an ongoing notification and also starts it as a started service; a stop leaves the
 * foreground and calls stopSelf. The page's callback is stored apart from the executor's, so it
 * can be swapped or cleared without touching the executor.
 */
package com.belrofen.anylocation.ui.main.mock;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import org.jetbrains.annotations.Nullable;

/**
 * Background mock location: the same engine as {@link MockLocationExecutor}, kept in a foreground
 * service (with a notification) while it runs, so it goes on when the app is in the background.
 */
public class MockLocationService extends Service implements IMockLocationExecutor {
    private static final String CHANNEL_ID = "mock_location";
    private static final int NOTIFICATION_ID = 1001;

    private MockLocationExecutor executor;
    private MockLocationCallback callback;

    /**
     * Sits between the engine and the page's callback, so the service can enter and leave the
     * foreground whatever ends the run.
     */
    private final MockLocationCallback relay = new MockLocationCallback() {
        @Override
        public void onStatusChange(boolean isRunning) {
            if (isRunning) {
                enterForeground();
            } else {
                // stopSelf ends only the started state; while a client is bound the service stays
                // alive.
                stopForeground(true);
                stopSelf();
            }
            if (callback != null) {
                callback.onStatusChange(isRunning);
            }
        }

        @Override
        public void onDevelopmentRequired() {
            if (callback != null) {
                callback.onDevelopmentRequired();
            }
        }

        @Override
        public void onMockLocationChange(double lat, double lng) {
            if (callback != null) {
                callback.onMockLocationChange(lat, lng);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Created once per service instance, with the relay as its callback.
        executor = new MockLocationExecutor(this);
        executor.setCallback(relay);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new binder holding this instance, and clients call the service directly
        // through it.
        return new MyBinder(this);
    }

    @Override
    public void onDestroy() {
        // Cleared first, so the stop reported by executor.destroy reaches the relay but not a page
        // that may be gone.
        callback = null;
        executor.destroy();
        stopForeground(true);
        super.onDestroy();
    }

    @Nullable
    public MockLocationCallback getCallback() {
        return callback;
    }

    @Override
    public void setCallback(@Nullable MockLocationCallback callback) {
        this.callback = callback;
    }

    @Nullable
    public MockLocationSettingsProvider getSettingsProvider() {
        return executor.getSettingsProvider();
    }

    @Override
    public void setSettingsProvider(@Nullable MockLocationSettingsProvider provider) {
        executor.setSettingsProvider(provider);
    }

    @Override
    public void changeMockStatus() {
        executor.changeMockStatus();
    }

    @Override
    public boolean isRunning() {
        return executor.isRunning();
    }

    @Override
    public void destroy() {
        // The service stays usable: the executor's destroy drops its callback and settings, so the
        // relay is set again here. A settings provider must be set again before the next start.
        executor.destroy();
        executor.setCallback(relay);
        stopForeground(true);
    }

    private void enterForeground() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist only from Android O; creating the same ID again does not add a second
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "模拟定位", NotificationManager.IMPORTANCE_LOW));
        }
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // Tapping opens the app's launch activity; with no launch intent, the notification has no
        // tap action.
        PendingIntent contentIntent = launch == null ? null
                : PendingIntent.getActivity(this, 0, launch, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Falls back to a system icon when the app has none.
        int icon = getApplicationInfo().icon != 0 ? getApplicationInfo().icon : android.R.drawable.ic_menu_mylocation;
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle("模拟定位运行中")
                .setContentText("点击返回应用")
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .build();
        // Started as a started service too, so it is not destroyed with the last unbind while
        // running in the background.
        startService(new Intent(this, MockLocationService.class));
        // Runs on every change to running, and each call posts under the same ID, replacing the
        // previous notification.
        startForeground(NOTIFICATION_ID, notification);
    }

    /**
     * Lets the bound activity reach the service instance.
     */
    public static class MyBinder extends Binder {
        /**
         * Bound clients get this instance directly, which works only within the same process.
         */
        public final MockLocationService service;

        public MyBinder(MockLocationService service) {
            this.service = service;
        }
    }
}
