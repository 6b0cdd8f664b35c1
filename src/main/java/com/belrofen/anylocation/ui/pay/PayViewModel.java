package com.belrofen.anylocation.ui.pay;

import a1.d_2;

import androidx.lifecycle.MutableLiveData;

import com.github.authpay.pay.AbstractPayViewModel;

import galbedex.lib.utils.AppUtils;

public final class PayViewModel extends AbstractPayViewModel {

    @d_2
    private final MutableLiveData<Boolean> renew;

    public PayViewModel() {
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        // VIP status is sampled once, at construction; renew changes only when something sets it.
        data.setValue(AppUtils.INSTANCE.isVip());
        renew = data;
    }

    @d_2
    public final MutableLiveData<Boolean> getRenew() {
        return renew;
    }

    @Override
    public boolean forceH5() {
        return false;
    }

    @Override
    public boolean supportH5Pay() {
        return true;
    }

    @Override
    public boolean useOriginPrice() {
        return false;
    }

    @Override
    public boolean testOnly() {
        return false;
    }
}
