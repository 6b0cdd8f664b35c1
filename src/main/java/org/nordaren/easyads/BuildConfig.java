package org.nordaren.easyads;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "org.nordaren.easyads";
    public static final String SDK_VERSION = "3.0.0";
}
