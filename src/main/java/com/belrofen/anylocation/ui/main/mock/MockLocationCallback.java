/*
 * Receives run-state changes, the development-required signal and each mocked latitude and
 * longitude.
 */
package com.belrofen.anylocation.ui.main.mock;

public interface MockLocationCallback {
    void onStatusChange(boolean isRunning);

    void onDevelopmentRequired();

    void onMockLocationChange(double lat, double lng);
}
