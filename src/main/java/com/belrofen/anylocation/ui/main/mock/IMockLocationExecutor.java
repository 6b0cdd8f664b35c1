/*
 * Controls a mock-location run: changing its status, reporting whether it runs, attaching optional
 * settings and a callback, and tearing it down.
 */
package com.belrofen.anylocation.ui.main.mock;

import org.jetbrains.annotations.Nullable;

public interface IMockLocationExecutor {
    void changeMockStatus();

    void setSettingsProvider(@Nullable MockLocationSettingsProvider provider);

    void destroy();

    void setCallback(@Nullable MockLocationCallback callback);

    boolean isRunning();
}
