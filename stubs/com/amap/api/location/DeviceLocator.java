// Stand-in support for the AMap and Tencent location stand-ins (no counterpart in either SDK): takes fixes from
// Android's LocationManager (GPS and network providers, as the location permissions allow), so that the
// device's location -- Robolectric's ShadowLocationManager or the app's own test providers -- reaches the SDK
// stand-ins. Continuous mode reports the newest fix (or its absence) every interval; single mode reports the
// first fix, or a failure once the timeout passes.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class DeviceLocator {
    public interface Sink {
        /** A device fix, in WGS-84. */
        void onFix(Location location);

        /** No fix to report; denied = no location permission at all. */
        void onNoFix(boolean denied);

        void onProvider(String provider, boolean enabled);
    }

    private final Context context;
    private final LocationManager manager;
    private final Handler handler;
    private final List<String> registered = new ArrayList<>();
    private boolean gps, network, once, running;
    private long interval;
    private Sink sink;
    private Location latest;

    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            synchronized (DeviceLocator.this) {
                latest = newer(latest, location);
                if (once && running) finishOnce(latest);
            }
        }

        @Override
        public void onProviderEnabled(String provider) {
            Sink s = sink;
            if (s != null) s.onProvider(provider, true);
        }

        @Override
        public void onProviderDisabled(String provider) {
            Sink s = sink;
            if (s != null) s.onProvider(provider, false);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            synchronized (DeviceLocator.this) {
                if (!running) return;
                register();
                latest = newer(latest, lastKnown());
                if (latest != null) sink.onFix(latest);
                else sink.onNoFix(!hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                        && !hasPermission(Manifest.permission.ACCESS_FINE_LOCATION));
                handler.postDelayed(this, interval);
            }
        }
    };

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            synchronized (DeviceLocator.this) {
                if (!running) return;
                Sink s = sink;
                stop();
                s.onNoFix(!hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                        && !hasPermission(Manifest.permission.ACCESS_FINE_LOCATION));
            }
        }
    };

    public DeviceLocator(Context context, Looper looper) {
        this.context = context.getApplicationContext();
        this.manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
        this.handler = new Handler(looper);
    }

    public synchronized boolean hasPermission(String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Starts anew; useCache lets the device's last known fix count as the first one. */
    public synchronized void start(boolean gps, boolean network, long intervalMs, boolean once, long timeoutMs,
                                   boolean useCache, Sink sink) {
        stop();
        this.gps = gps;
        this.network = network;
        this.interval = Math.max(1000, intervalMs);
        this.once = once;
        this.sink = sink;
        this.running = true;
        latest = null;
        register();
        if (once) {
            Location cached = useCache ? lastKnown() : null;
            if (cached != null) {
                handler.post(() -> {
                    synchronized (DeviceLocator.this) {
                        if (running) finishOnce(cached);
                    }
                });
            } else {
                handler.postDelayed(timeout, Math.max(1000, timeoutMs));
            }
        } else {
            handler.post(tick);
        }
    }

    public synchronized void stop() {
        running = false;
        handler.removeCallbacks(tick);
        handler.removeCallbacks(timeout);
        if (!registered.isEmpty()) manager.removeUpdates(listener);
        registered.clear();
    }

    public synchronized boolean isRunning() {
        return running;
    }

    private void finishOnce(Location fix) {
        Sink s = sink;
        stop();
        s.onFix(fix);
    }

    /** The providers that the options ask for and the granted permissions allow. */
    private List<String> allowed() {
        boolean fine = hasPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        boolean coarse = fine || hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        List<String> providers = new ArrayList<>();
        if (gps && fine) providers.add(LocationManager.GPS_PROVIDER);
        if (network && coarse) providers.add(LocationManager.NETWORK_PROVIDER);
        providers.retainAll(manager.getAllProviders());
        return providers;
    }

    private void register() {
        for (String provider : allowed()) {
            if (registered.contains(provider)) continue;
            try {
                manager.requestLocationUpdates(provider, interval, 0f, listener, handler.getLooper());
                registered.add(provider);
            } catch (SecurityException | IllegalArgumentException e) {
                // Not permitted or no such provider now; the next tick tries again.
            }
        }
    }

    /** The newest last known fix of the allowed providers, or null. */
    public synchronized Location lastKnown() {
        Location best = null;
        for (String provider : allowed()) {
            try {
                best = newer(best, manager.getLastKnownLocation(provider));
            } catch (SecurityException e) {
                // Permission withdrawn meanwhile: this provider gives nothing.
            }
        }
        return best;
    }

    private static Location newer(Location a, Location b) {
        if (a == null) return b;
        if (b == null) return a;
        return b.getTime() >= a.getTime() ? b : a;
    }
}
