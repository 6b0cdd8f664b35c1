/*
 * Runs a start/stop cycle over LocationManager test providers. Start registers the providers
 * chosen by the mode and posts a repeating tick; each tick pushes one location to every registered
 * provider; stop or a permission failure removes them again. The running flag and the providers
 * list are reset together. Delay, jitter and location are read on every tick, but the mode is read
 * only at start. A settings provider must be set before start, or start only logs a warning.
 */
package com.belrofen.anylocation.ui.main.mock;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.belrofen.anylocation.utis.CoordTransform;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.jetbrains.annotations.Nullable;
import cn.wandersnail.commons.util.Logger;

/**
 * Feeds the checked address to the system's test providers. Coordinates from the provider are
 * GCJ-02 and go to the system as WGS-84. Everything runs on the main looper, so the callback is
 * always called on the main thread.
 * <p>
 * mockMode: 0 = GPS only, 1 = network only, 2 = both.
 */
public class MockLocationExecutor implements IMockLocationExecutor {
    private static final String TAG = "MockLocationExecutor";
    /**
     * Jitter radius in degrees, about 2 m either way.
     */
    private static final double JITTER_DEGREES = 0.00002;

    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    /**
     * Providers registered by the current run; empty while stopped.
     */
    private final List<String> providers = new ArrayList<>();
    private MockLocationCallback callback;
    private MockLocationSettingsProvider settingsProvider;
    private boolean running;

    /**
     * Reposts itself only while running and after a successful push. The delay is frequency() in
     * milliseconds, floored at 1, so 0 or a negative value still gives 1 ms.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            if (pushLocation()) {
                handler.postDelayed(this, Math.max(1, settingsProvider.frequency()));
            }
        }
    };

    public MockLocationExecutor(Context context) {
        // Only the LocationManager from the application context is kept, so the passed context
        // need not outlive the executor.
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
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
        return settingsProvider;
    }

    @Override
    public void setSettingsProvider(@Nullable MockLocationSettingsProvider provider) {
        this.settingsProvider = provider;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void changeMockStatus() {
        if (running) {
            stop();
        } else {
            start();
        }
    }

    @Override
    public void destroy() {
        // After destroy, no callbacks are sent, and start only logs until a new settings provider
        // is set.
        stop();
        callback = null;
        settingsProvider = null;
    }

    private void start() {
        if (settingsProvider == null) {
            Logger.w(TAG, "未设置模拟参数，无法启动");
            return;
        }
        // Leftovers from an earlier run are cleared before the mode is read.
        providers.clear();
        int mode = settingsProvider.mockMode();
        // Mode 0 adds only GPS, 1 only network, and 2 or any other value adds both.
        if (mode != 1) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (mode != 0) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        try {
            for (String provider : providers) {
                // Removing first lets a provider left over from an earlier run be added again.
                removeProvider(provider);
                // Marks network as needing network and GPS as needing satellites, with no cell or
                // cost requirement, and with altitude, speed and bearing supported.
                locationManager.addTestProvider(provider, provider.equals(LocationManager.NETWORK_PROVIDER),
                        provider.equals(LocationManager.GPS_PROVIDER), false, false, true, true, true,
                        Criteria.POWER_LOW, Criteria.ACCURACY_FINE);
                locationManager.setTestProviderEnabled(provider, true);
            }
        } catch (SecurityException e) {
            // Thrown when this app is not selected as the mock location app in developer options.
            onNotAllowed(e);
            // onNotAllowed has already removed every provider in the list, including ones added
            // before the failure.
            return;
        }
        // Set before the first post, since tick returns at once while this is false.
        running = true;
        if (callback != null) {
            callback.onStatusChange(true);
        }
        // The first location is pushed on the next main-looper pass, not inside start.
        handler.post(tick);
    }

    /**
     * Returns false when the run had to stop.
     */
    private boolean pushLocation() {
        // Relies on a non-null settings provider. Start required one, and destroy, which clears
        // it, also removes the tick through stop.
        double[] location = settingsProvider.location();
        double lat = location[0];
        double lng = location[1];
        if (settingsProvider.mockJitterEnabled()) {
            // Each axis moves by up to ±JITTER_DEGREES: a nextDouble() of 0.75 gives 0.5 × 0.00002
            // = +0.00001 degrees.
            lat += (random.nextDouble() * 2 - 1) * JITTER_DEGREES;
            lng += (random.nextDouble() * 2 - 1) * JITTER_DEGREES;
        }
        // Jitter is added before the conversion, and the callback later receives the unconverted
        // GCJ-02 values.
        CoordTransform.CoordResult wgs = CoordTransform.gcj02ToWgs84(lat, lng);
        try {
            for (String provider : providers) {
                Location loc = new Location(provider);
                loc.setLatitude(wgs.lat);
                loc.setLongitude(wgs.lng);
                loc.setAltitude(0);
                loc.setSpeed(0);
                loc.setBearing(0);
                // With jitter the accuracy is 3 to 7 m, since nextInt(5) gives 0 to 4; without
                // jitter it is a fixed 5 m.
                loc.setAccuracy(settingsProvider.mockJitterEnabled() ? 3 + random.nextInt(5) : 5);
                loc.setTime(System.currentTimeMillis());
                // setTestProviderLocation rejects a location that lacks wall-clock time or elapsed
                // realtime.
                loc.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                locationManager.setTestProviderLocation(provider, loc);
            }
        } catch (SecurityException e) {
            onNotAllowed(e);
            // Returning false keeps tick from rescheduling.
            return false;
        } catch (IllegalArgumentException e) {
            // A provider removed from outside ends the run.
            Logger.w(TAG, "模拟定位中断：" + e.getMessage());
            stop();
            return false;
        }
        if (callback != null) {
            callback.onMockLocationChange(lat, lng);
        }
        return true;
    }

    private void onNotAllowed(SecurityException e) {
        Logger.w(TAG, "未被选为模拟位置信息应用：" + e.getMessage());
        // wasRunning keeps a failure in start, before running was set, from reporting a stop the
        // caller never saw start. onDevelopmentRequired is sent in both cases.
        boolean wasRunning = running;
        running = false;
        handler.removeCallbacks(tick);
        removeProviders();
        if (callback != null) {
            if (wasRunning) {
                callback.onStatusChange(false);
            }
            callback.onDevelopmentRequired();
        }
    }

    private void stop() {
        handler.removeCallbacks(tick);
        removeProviders();
        // Stop on an idle executor still clears the tick and providers but sends no callback.
        if (running) {
            running = false;
            if (callback != null) {
                callback.onStatusChange(false);
            }
        }
    }

    private void removeProviders() {
        for (String provider : providers) {
            removeProvider(provider);
        }
        providers.clear();
    }

    private void removeProvider(String provider) {
        try {
            locationManager.removeTestProvider(provider);
        } catch (IllegalArgumentException | SecurityException ignored) {
            // Not added yet, or not allowed; either way there is nothing to remove.
        }
    }
}
