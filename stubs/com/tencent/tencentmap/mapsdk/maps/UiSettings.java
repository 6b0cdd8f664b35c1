// Stand-in for the Tencent map SDK's com.tencent.tencentmap.mapsdk.maps.UiSettings: whether the placeholder
// map shows its scale bar.
package com.tencent.tencentmap.mapsdk.maps;

import com.amap.api.maps.PlainMap;

public final class UiSettings {
    private final PlainMap map;

    UiSettings(PlainMap map) {
        this.map = map;
    }

    public void setScaleViewEnabled(boolean enabled) {
        map.setScaleBar(enabled);
    }

    public boolean isScaleViewEnabled() {
        return map.isScaleBar();
    }
}
