// Stand-in for the AMap search SDK's com.amap.api.services.help.Inputtips: input tips for a keyword within
// the query's city, looked up in the stand-in place list (stubs/resources/places.json); answers on the main thread.
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceBook;
import com.amap.api.services.core.ServiceSettings;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final Context context;
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.context = context.getApplicationContext();
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        final int code;
        if (!ServiceSettings.isPrivacyAgreed(context)) {
            code = AMapException.CODE_AMAP_PRIVACY_NOT_AGREED;
        } else if (query == null || query.getKeyword() == null || query.getKeyword().trim().isEmpty()) {
            code = AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER;
        } else {
            for (PlaceBook.Place p : PlaceBook.find(query.getKeyword(), query.getCity())) {
                tips.add(new Tip(p.name, p.district + p.address(), new LatLonPoint(p.lat, p.lng)));
            }
            code = AMapException.CODE_AMAP_SUCCESS;
        }
        final InputtipsListener l = listener;
        if (l != null) PlaceBook.answer(() -> l.onGetInputtips(tips, code));
    }
}
