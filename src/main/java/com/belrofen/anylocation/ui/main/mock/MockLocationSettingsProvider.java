/*
 * Supplies mock settings: whether jitter is on, a non-null coordinate array, the frequency and the
 * mode as integers.
 */
package com.belrofen.anylocation.ui.main.mock;

import org.jetbrains.annotations.NotNull;

public interface MockLocationSettingsProvider {
    boolean mockJitterEnabled();

    @NotNull
    double[] location();

    int frequency();

    int mockMode();
}
