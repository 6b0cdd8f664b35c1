// Stand-in for Tencent MMKV (a native key-value store that cannot load on the JVM): the same calls over
// SharedPreferences. Each MMKV id is the preferences file "mmkv_<id>"; per-key expiry (encode with
// expireDurationInSecond, or enableAutoKeyExpire) keeps deadlines in "mmkv_<id>_expire" and expired
// keys read as missing. Modes and crypt keys are accepted and ignored (one process, no encryption).
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;
    public static final int ExpireNever = 0;
    public static final int ExpireInMinute = 60;
    public static final int ExpireInHour = 60 * 60;
    public static final int ExpireInDay = 24 * 60 * 60;

    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, MMKV> INSTANCES = new HashMap<>();
    private static Context appContext;

    private final String id;
    private final SharedPreferences prefs;
    private final SharedPreferences deadlines;
    private int autoExpireSeconds = ExpireNever;

    private MMKV(Context context, String id) {
        this.id = id;
        prefs = context.getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE);
        deadlines = context.getSharedPreferences("mmkv_" + id + "_expire", Context.MODE_PRIVATE);
    }

    /** Must be called once (Application.onCreate) before any instance is taken; returns the storage dir. */
    public static synchronized String initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app != appContext) INSTANCES.clear();
        appContext = app;
        // Real MMKV returns its own root directory (files/mmkv by default); this stub returns the
        // app's shared_prefs directory, which holds its "mmkv_<id>" preferences files.
        return new File(appContext.getFilesDir().getParentFile(), "shared_prefs").getAbsolutePath();
    }

    private static synchronized MMKV get(String id) {
        if (appContext == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        MMKV kv = INSTANCES.get(id);
        if (kv == null) {
            kv = new MMKV(appContext, id);
            INSTANCES.put(id, kv);
        }
        return kv;
    }

    public static MMKV defaultMMKV() {
        return get(DEFAULT_ID);
    }

    public static MMKV defaultMMKV(int mode, String cryptKey) {
        return get(DEFAULT_ID);
    }

    public static MMKV mmkvWithID(String mmapID) {
        return get(mmapID);
    }

    public static MMKV mmkvWithID(String mmapID, int mode) {
        return get(mmapID);
    }

    public String mmapID() {
        return id;
    }

    /** Every later encode without its own duration expires after this many seconds (0 = never). */
    public synchronized boolean enableAutoKeyExpire(int expireDurationInSecond) {
        autoExpireSeconds = Math.max(0, expireDurationInSecond);
        return true;
    }

    public synchronized boolean disableAutoKeyExpire() {
        autoExpireSeconds = ExpireNever;
        return true;
    }

    // ---- writing ----

    private synchronized boolean put(String key, Object value, int expireSeconds) {
        SharedPreferences.Editor e = prefs.edit();
        if (value == null) e.remove(key);
        else if (value instanceof Boolean) e.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) e.putInt(key, (Integer) value);
        else if (value instanceof Long) e.putLong(key, (Long) value);
        else if (value instanceof Float) e.putFloat(key, (Float) value);
        else if (value instanceof Double) e.putString(key, "d:" + value); // prefs have no double
        else e.putString(key, "s:" + value);
        // apply() updates memory at once but saves the file in the background, so a value can be
        // lost if the process dies first, whereas real MMKV writes into a memory-mapped file
        // straight away.
        e.apply();
        if (expireSeconds > 0) {
            deadlines.edit().putLong(key, System.currentTimeMillis() + expireSeconds * 1000L).apply();
        } else {
            deadlines.edit().remove(key).apply();
        }
        return true;
    }

    public boolean encode(String key, boolean value) {
        return put(key, value, autoExpireSeconds);
    }

    public boolean encode(String key, boolean value, int expireDurationInSecond) {
        return put(key, value, expireDurationInSecond);
    }

    public boolean encode(String key, int value) {
        return put(key, value, autoExpireSeconds);
    }

    public boolean encode(String key, int value, int expireDurationInSecond) {
        return put(key, value, expireDurationInSecond);
    }

    public boolean encode(String key, long value) {
        return put(key, value, autoExpireSeconds);
    }

    public boolean encode(String key, long value, int expireDurationInSecond) {
        return put(key, value, expireDurationInSecond);
    }

    public boolean encode(String key, float value) {
        return put(key, value, autoExpireSeconds);
    }

    public boolean encode(String key, double value) {
        return put(key, value, autoExpireSeconds);
    }

    public boolean encode(String key, String value) {
        return put(key, value, autoExpireSeconds);
    }

    public boolean encode(String key, String value, int expireDurationInSecond) {
        return put(key, value, expireDurationInSecond);
    }

    // ---- reading ----

    /** The stored value, or null when missing or expired (an expired key is removed). */
    private synchronized Object read(String key) {
        long deadline = deadlines.getLong(key, 0L);
        if (deadline > 0 && System.currentTimeMillis() >= deadline) {
            removeValueForKey(key);
            return null;
        }
        Object v = prefs.getAll().get(key);
        if (v instanceof String) {
            String s = (String) v;
            if (s.startsWith("d:")) return Double.valueOf(s.substring(2));
            return s.startsWith("s:") ? s.substring(2) : s;
        }
        return v;
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = read(key);
        if (v instanceof Boolean) return (Boolean) v;
        if (v instanceof Number) return ((Number) v).longValue() != 0;
        return defaultValue;
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public int decodeInt(String key, int defaultValue) {
        Object v = read(key);
        return v instanceof Number ? ((Number) v).intValue() : defaultValue;
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        Object v = read(key);
        return v instanceof Number ? ((Number) v).longValue() : defaultValue;
    }

    public float decodeFloat(String key, float defaultValue) {
        Object v = read(key);
        return v instanceof Number ? ((Number) v).floatValue() : defaultValue;
    }

    public double decodeDouble(String key, double defaultValue) {
        Object v = read(key);
        return v instanceof Number ? ((Number) v).doubleValue() : defaultValue;
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        Object v = read(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public boolean containsKey(String key) {
        return read(key) != null;
    }

    public synchronized void removeValueForKey(String key) {
        prefs.edit().remove(key).apply();
        deadlines.edit().remove(key).apply();
    }

    public synchronized void clearAll() {
        prefs.edit().clear().apply();
        deadlines.edit().clear().apply();
    }
}
