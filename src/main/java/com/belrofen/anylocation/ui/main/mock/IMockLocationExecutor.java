package com.belrofen.anylocation.ui.main.mock;

import a1.e_2;

public interface IMockLocationExecutor {
    void changeMockStatus();

    /**
     * The provider and callback are supplied through setters, not the constructor.
     */
    void setSettingsProvider(@e_2 MockLocationSettingsProvider provider);

    void destroy();

    void setCallback(@e_2 MockLocationCallback callback);

    boolean isRunning();
}
