/*
 * Binds privacy_settings_activity to a PrivacySettingsViewModel by mapping the layout's views into
 * slots and observing the model's personalAdsEnabled and canShowAd LiveData. Setters and LiveData
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later copies and
 * clears those bits under the same lock and updates only the views whose inputs changed. The
 * included title bar binding is invalidated, checked and executed together with this one.
 */
package com.belrofen.anylocation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belrofen.anylocation.R;

/**
 * privacy_settings_activity: the personal-ads row is shown only when viewModel.canShowAd is true,
 * and its switch icon follows viewModel.personalAdsEnabled.
 */
public class PrivacySettingsActivityBindingImpl extends PrivacySettingsActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five slots: 0 is the root, 1 the personal-ads row, 2 its switch image, 3 the
        // included title_view binding and 4 the container found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"title_view"},
            new int[] {3},
            new int[] {R.layout.title_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;

    public PrivacySettingsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PrivacySettingsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots are reserved. executeBindings registers the personalAdsEnabled
        // LiveData in slot 1 and canShowAd in slot 2.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.belrofen.anylocation.databinding.TitleViewBinding) bindings[3]
            );
        this.layoutPersonalAds.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.titleView);
        setRootTag(root);
        // Everything is marked dirty, so the first pass sets both views even before a model is
        // set. With no model, that pass hides the row and shows ic_toggle_off.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is assigned, not ORed. 0x10 alone matches both 0x1a and 0x1c, so every
                // expression is recomputed.
                mDirtyFlags = 0x10L;
        }
        titleView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Any other id returns false so the caller knows
        // nothing was applied.
        if (com.belrofen.anylocation.BR.viewModel == variableId) {
            setViewModel((com.belrofen.anylocation.ui.settings.PrivacySettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belrofen.anylocation.ui.settings.PrivacySettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in both masks that executeBindings tests, so a new model re-reads both
            // LiveData fields and re-registers their observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.belrofen.anylocation.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar gets the same owner so its LiveData expressions are followed too, because
        // LiveData changes are not observed without an owner.
        titleView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes (fieldId 0) are handled. Each slot maps to its own bit; for
        // example, a canShowAd change in slot 2 sets 0x4.
        if (fieldId != 0) {
            return false;
        }
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            case 1 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            case 2 :
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset together under the lock. A change arriving during this
            // pass therefore sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belrofen.anylocation.ui.settings.PrivacySettingsViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPersonalAdsEnabled = null;
        boolean personalAdsEnabled = false;
        android.graphics.drawable.Drawable switchDrawable = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCanShowAd = null;
        boolean canShowAd = false;
        int personalAdsVisibility = 0;

        if ((dirtyFlags & 0x1eL) != 0) {
            // 0x1a covers personalAdsEnabled, viewModel and invalidate all. A canShowAd-only
            // change (0x4) skips this block and leaves the icon as it is.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.personalAdsEnabled
                    viewModelPersonalAdsEnabled = viewModel.getPersonalAdsEnabled();
                }
                // Registering null, as happens when there is no model, drops the earlier observer
                // in slot 1.
                updateLiveDataRegistration(1, viewModelPersonalAdsEnabled);
                // safeUnbox turns a null Boolean into false. A missing model, LiveData or value
                // therefore all give the ic_toggle_off icon.
                personalAdsEnabled = ViewDataBinding.safeUnbox(viewModelPersonalAdsEnabled != null ? viewModelPersonalAdsEnabled.getValue() : null);
                switchDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), personalAdsEnabled ? R.drawable.ic_toggle_on : R.drawable.ic_toggle_off);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.canShowAd
                    viewModelCanShowAd = viewModel.getCanShowAd();
                }
                updateLiveDataRegistration(2, viewModelCanShowAd);
                canShowAd = ViewDataBinding.safeUnbox(viewModelCanShowAd != null ? viewModelCanShowAd.getValue() : null);
                // The same null rule applies here: no value means canShowAd is false and the row
                // is GONE, taking no layout space.
                personalAdsVisibility = canShowAd ? View.VISIBLE : View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {
            this.layoutPersonalAds.setVisibility(personalAdsVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, switchDrawable);
        }
        // The title bar's own pending bindings run after this layout's views are set.
        executeBindingsOn(titleView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: titleView
        0x2L: viewModel.personalAdsEnabled
        0x4L: viewModel.canShowAd
        0x8L: viewModel
        0x10L: invalidate all
    */
}
