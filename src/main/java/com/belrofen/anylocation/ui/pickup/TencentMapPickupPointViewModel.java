/*
 * Holds the UI state of a point-picking screen that works with Tencent map search suggestions: the
 * search text, the chosen point text, the confirm-button text, the suggestion list and the current
 * city. Each value is a LiveData that the screen observes and writes, and the class itself runs no
 * search.
 */
package com.belrofen.anylocation.ui.pickup;

import org.jetbrains.annotations.NotNull;

import androidx.lifecycle.MutableLiveData;

import com.tencent.lbssearch.object.result.SuggestionResultObject;

import java.util.List;

import kotlin.collections.CollectionsKt;

import galbedex.lib.ui.BaseViewModel;

public final class TencentMapPickupPointViewModel extends BaseViewModel {

    @NotNull
    private final MutableLiveData<String> searchAddress;

    @NotNull
    private final MutableLiveData<String> point;

    @NotNull
    private final MutableLiveData<String> okText;

    @NotNull
    private final MutableLiveData<List<SuggestionResultObject.SuggestionData>> tipList;

    @NotNull
    private final MutableLiveData<String> city;

    public TencentMapPickupPointViewModel() {
        searchAddress = new MutableLiveData<>();
        point = new MutableLiveData<>();
        // Starts as an empty string, so anything reading point gets text rather than null before a
        // point is picked.
        point.setValue("");
        okText = new MutableLiveData<>();
        tipList = new MutableLiveData<>();
        // An empty list instead of null lets observers iterate before any suggestions arrive.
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
    public final MutableLiveData<List<SuggestionResultObject.SuggestionData>> getTipList() {
        return tipList;
    }

    @NotNull
    public final MutableLiveData<String> getCity() {
        return city;
    }
}
