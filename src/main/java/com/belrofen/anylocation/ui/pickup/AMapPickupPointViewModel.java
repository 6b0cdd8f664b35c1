/*
 * Holds the UI state of a point-picking screen that works with AMap search tips: the search text,
 * the chosen point text, the confirm-button text, the tip list and the current city. Each value is
 * a LiveData that the screen observes and writes. The view model itself runs no search; it only
 * carries these values between the screen and whatever fills them.
 */
package com.belrofen.anylocation.ui.pickup;

import org.jetbrains.annotations.NotNull;

import androidx.lifecycle.MutableLiveData;

import com.amap.api.services.help.Tip;

import java.util.List;

import kotlin.collections.CollectionsKt;

import galbedex.lib.ui.BaseViewModel;

public final class AMapPickupPointViewModel extends BaseViewModel {

    @NotNull
    private final MutableLiveData<String> searchAddress;

    @NotNull
    private final MutableLiveData<String> point;

    @NotNull
    private final MutableLiveData<String> okText;

    @NotNull
    private final MutableLiveData<List<Tip>> tipList;

    @NotNull
    private final MutableLiveData<String> city;

    public AMapPickupPointViewModel() {
        searchAddress = new MutableLiveData<>();
        // Unlike in the Tencent variant, point gets no initial value, so observers see null until
        // something sets it.
        point = new MutableLiveData<>();
        okText = new MutableLiveData<>();
        tipList = new MutableLiveData<>();
        // Starts as an empty list rather than null, so observers can iterate it before the first
        // tips arrive; the other fields stay unset.
        tipList.setValue(CollectionsKt.emptyList());
        city = new MutableLiveData<>();
    }

    @NotNull
    public final MutableLiveData<String> getSearchAddress() {
        return searchAddress;
    }

    @NotNull
    public final MutableLiveData<String> getPoint() {
        return point;
    }

    @NotNull
    public final MutableLiveData<String> getOkText() {
        return okText;
    }

    @NotNull
    public final MutableLiveData<List<Tip>> getTipList() {
        return tipList;
    }

    @NotNull
    public final MutableLiveData<String> getCity() {
        return city;
    }
}
