// Stand-in for cn.wandersnail commons-android's AbstractTimer: a
// repeating timer that calls onTick() either on the main thread (Handler) or on a background thread.
package cn.wandersnail.commons.base.entity;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public abstract class AbstractTimer {
    private final boolean callbackOnMainThread;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ScheduledExecutorService executor;
    private ScheduledFuture<?> future;
    private Runnable mainTick;

    public AbstractTimer(boolean callbackOnMainThread) {
        this.callbackOnMainThread = callbackOnMainThread;
    }

    public abstract void onTick();

    /** Starts ticking: the first tick after delay ms, then one every period ms. Restarts if running. */
    public synchronized void start(long delay, long period) {
        stop();
        if (callbackOnMainThread) {
            mainTick = new Runnable() {
                @Override
                public void run() {
                    if (mainTick != this) return;
                    mainHandler.postDelayed(this, period);
                    onTick();
                }
            };
            mainHandler.postDelayed(mainTick, delay);
        } else {
            executor = Executors.newSingleThreadScheduledExecutor();
            future = executor.scheduleAtFixedRate(() -> {
                try {
                    onTick();
                } catch (RuntimeException e) { // a failing tick must not end the schedule
                    android.util.Log.e("Timer", "onTick failed", e);
                }
            }, delay, period, TimeUnit.MILLISECONDS);
        }
    }

    public synchronized void stop() {
        if (mainTick != null) {
            mainHandler.removeCallbacks(mainTick);
            mainTick = null;
        }
        if (future != null) {
            future.cancel(false);
            future = null;
        }
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
    }
}
