package com.belrofen.anylocation.ui.main.mock;

import a1.d_2;

public interface MockLocationSettingsProvider {
    boolean mockJitterEnabled();

    /**
     * Element order in this array is a contract between provider and reader.
     */
    @d_2
    double[] location();

    int frequency();

    int mockMode();
}
