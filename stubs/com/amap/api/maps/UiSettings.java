// Stand-in for the AMap map SDK's com.amap.api.maps.UiSettings: whether the placeholder map shows its zoom buttons.
package com.amap.api.maps;

public final class UiSettings {
    private final PlainMap map;

    UiSettings(PlainMap map) {
        this.map = map;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        map.setZoomControls(enabled);
    }

    public boolean isZoomControlsEnabled() {
        return map.isZoomControls();
    }
}
