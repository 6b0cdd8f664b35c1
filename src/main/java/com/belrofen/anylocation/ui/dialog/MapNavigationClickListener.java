/*
 * Click handler that stores a dialog, an activity and origin and destination coordinates when it
 * is built. On click it passes all of them, plus the clicked view, to
 * SelectMapDialog.navigateWithAMap. Every field is final, so each listener stays bound to one
 * route, and a different route needs a new listener.
 */
package com.belrofen.anylocation.ui.dialog;

import android.app.Activity;
import android.view.View;

public final class MapNavigationClickListener implements View.OnClickListener {

    public final SelectMapDialog dialog;
    public final Activity activity;
    public final double originLatitude;
    public final double originLongitude;
    public final double destLatitude;
    public final double destLongitude;

    public MapNavigationClickListener(SelectMapDialog dialog, Activity activity,
                               double originLatitude, double originLongitude,
                               double destLatitude, double destLongitude) {
        this.dialog = dialog;
        this.activity = activity;
        this.originLatitude = originLatitude;
        this.originLongitude = originLongitude;
        this.destLatitude = destLatitude;
        this.destLongitude = destLongitude;
    }

    @Override
    public final void onClick(View view) {
        SelectMapDialog.navigateWithAMap(dialog, activity,
                originLatitude, originLongitude,
                destLatitude, destLongitude, view);
    }
}
