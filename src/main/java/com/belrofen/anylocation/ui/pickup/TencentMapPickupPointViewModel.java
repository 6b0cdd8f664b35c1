package com.belrofen.anylocation.ui.pickup;

import a1.d_2;

import androidx.lifecycle.MutableLiveData;

import com.tencent.lbssearch.object.result.SuggestionResultObject;

import java.util.List;

import kotlin.collections.CollectionsKt;

import galbedex.lib.ui.BaseViewModel;

/**
 * Same fields as AMapPickupPointViewModel, but tipList holds Tencent suggestion data instead of
 * AMap tips.
 */
public final class TencentMapPickupPointViewModel extends BaseViewModel {

    @d_2
    private final MutableLiveData<String> searchAddress;

    @d_2
    private final MutableLiveData<String> point;

    @d_2
    private final MutableLiveData<String> okText;

    @d_2
    private final MutableLiveData<List<SuggestionResultObject.SuggestionData>> tipList;

    @d_2
    private final MutableLiveData<String> city;

    public TencentMapPickupPointViewModel() {
        searchAddress = new MutableLiveData<>();
        MutableLiveData<String> data = new MutableLiveData<>();
        // An initial "" means observers get a value at once instead of null.
        data.setValue("");
        point = data;
        okText = new MutableLiveData<>();
        MutableLiveData<List<SuggestionResultObject.SuggestionData>> listData = new MutableLiveData<>();
        // An empty list, not null, lets the suggestion list bind before any result arrives.
        listData.setValue(CollectionsKt.emptyList());
        tipList = listData;
        city = new MutableLiveData<>();
    }

    @d_2
    public final MutableLiveData<String> getSearchAddress() {
        return searchAddress;
    }

    @d_2
    public final MutableLiveData<String> getPoint() {
        return point;
    }

    @d_2
    public final MutableLiveData<String> getOkText() {
        return okText;
    }

    @d_2
    public final MutableLiveData<List<SuggestionResultObject.SuggestionData>> getTipList() {
        return tipList;
    }

    @d_2
    public final MutableLiveData<String> getCity() {
        return city;
    }
}
