// Stand-in for the AMap map SDK's com.amap.api.maps.MapView: the placeholder map view (PlainMapView) with its
// AMap controller. Callers forward onCreate/onResume/onPause/onDestroy/onSaveInstanceState to it.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

public class MapView extends PlainMapView {
    private final AMap aMap;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs, new PlainMap());
        aMap = new AMap(getPlainMap());
    }

    public AMap getMap() {
        return aMap;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getPlainMap().setNotice(MapsInitializer.problem(getContext()));
        super.onCreate(savedInstanceState);
    }
}
