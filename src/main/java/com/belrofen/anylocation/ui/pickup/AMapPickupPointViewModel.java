package com.belrofen.anylocation.ui.pickup;

import a1.d_2;

import androidx.lifecycle.MutableLiveData;

import com.amap.api.services.help.Tip;

import java.util.List;

import kotlin.collections.CollectionsKt;

import galbedex.lib.ui.BaseViewModel;

public final class AMapPickupPointViewModel extends BaseViewModel {

    @d_2
    private final MutableLiveData<String> searchAddress;

    @d_2
    private final MutableLiveData<String> point;

    @d_2
    private final MutableLiveData<String> okText;

    @d_2
    private final MutableLiveData<List<Tip>> tipList;

    @d_2
    private final MutableLiveData<String> city;

    public AMapPickupPointViewModel() {
        searchAddress = new MutableLiveData<>();
        // point starts with no value here, unlike TencentMapPickupPointViewModel, where it starts
        // as "".
        point = new MutableLiveData<>();
        okText = new MutableLiveData<>();
        MutableLiveData<List<Tip>> data = new MutableLiveData<>();
        // tipList starts as an empty list, not null, so observers can iterate it before any search
        // returns. The other fields start with no value.
        data.setValue(CollectionsKt.emptyList());
        tipList = data;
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
    public final MutableLiveData<List<Tip>> getTipList() {
        return tipList;
    }

    @d_2
    public final MutableLiveData<String> getCity() {
        return city;
    }
}
