/*
 * Payment view model that fixes the base class's switches: H5 payment is supported but not forced,
 * the original price is not used, and test mode is off. It also exposes renew, a LiveData flag
 * that starts from the VIP state.
 */
package com.belrofen.anylocation.ui.pay;

import org.jetbrains.annotations.NotNull;

import androidx.lifecycle.MutableLiveData;

import com.github.authpay.pay.AbstractPayViewModel;

import galbedex.lib.utils.AppUtils;

public final class PayViewModel extends AbstractPayViewModel {

    @NotNull
    private final MutableLiveData<Boolean> renew;

    public PayViewModel() {
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        // The VIP state is read only once, here. If it changes later, renew does not follow unless
        // some caller sets a new value.
        data.setValue(AppUtils.INSTANCE.isVip());
        renew = data;
    }

    @NotNull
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
