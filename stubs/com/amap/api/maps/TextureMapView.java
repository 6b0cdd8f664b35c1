// Stand-in for the AMap map SDK's com.amap.api.maps.TextureMapView (the map view drawn on a TextureView, used
// inside fragments): here the same placeholder view as MapView.
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;

public class TextureMapView extends MapView {
    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
