/*
 * Exposes two flags for the privacy screen as LiveData. Each is read once, when the view model is
 * built, and is not refreshed afterwards unless a caller sets it.
 */
package com.belrofen.anylocation.ui.settings;

import org.jetbrains.annotations.NotNull;

import androidx.lifecycle.MutableLiveData;

import com.belrofen.anylocation.MyApplication;

import galbedex.lib.MKMP;
import galbedex.lib.ui.BaseViewModel;

public final class PrivacySettingsViewModel extends BaseViewModel {

    @NotNull
    private final MutableLiveData<Boolean> personalAdsEnabled;

    @NotNull
    private final MutableLiveData<Boolean> canShowAd;

    public PrivacySettingsViewModel() {
        personalAdsEnabled = new MutableLiveData<>();
        // Reads the stored choice under the key personal_ads_enabled from MMKV and falls back to
        // true when the key was never written, so personalised ads count as on by default.
        personalAdsEnabled.setValue(MyApplication.Companion.mmkv().decodeBool("personal_ads_enabled", true));

        canShowAd = new MutableLiveData<>();
        // A one-time snapshot of whether ads may be shown at all.
        canShowAd.setValue(MKMP.Companion.getInstance().canShowAd());
    }

    @NotNull
    public final MutableLiveData<Boolean> getPersonalAdsEnabled() {
        return personalAdsEnabled;
    }

    @NotNull
    public final MutableLiveData<Boolean> getCanShowAd() {
        return canShowAd;
    }
}
