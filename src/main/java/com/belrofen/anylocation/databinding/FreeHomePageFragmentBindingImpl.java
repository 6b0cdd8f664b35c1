/*
 * Binds the home page views to six LiveData values of a FreeHomePageViewModel: the title, address,
 * distance, latitude and longitude strings and a hasPermission flag. A new model, a LiveData
 * update reported through onFieldChange, or invalidateAll sets a bit in mDirtyFlags under the
 * object's lock. The next executeBindings then re-reads every value and rewrites all six views,
 * whichever bit was set.
 */
package com.belrofen.anylocation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrofen.anylocation.R;

/**
 * free_home_page_fragment: the address card shows viewModel.title, address, distance, latitude and
 * longitude; the permission bar is shown while viewModel.hasPermission is false.
 */
public class FreeHomePageFragmentBindingImpl extends FreeHomePageFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These six ids have no bound expression. They take slots 7 to 12, after the root at 0 and
        // the six expression views at 1 to 6, so the constructor can pass them to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.customBannerContainer, 7);
        sViewsWithIds.put(R.id.ivMessage, 8);
        sViewsWithIds.put(R.id.ivSettings, 9);
        sViewsWithIds.put(R.id.layoutAddress, 10);
        sViewsWithIds.put(R.id.tvPermissionAction, 11);
        sViewsWithIds.put(R.id.tvPickup, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FreeHomePageFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root, six bound views and six id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FreeHomePageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, one per LiveData; ids 0 to 5 match the updateLiveDataRegistration
        // calls in executeBindings.
        super(bindingComponent, root, 6
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Tags on the expression views and the root are cleared once they are located.
        this.layoutPermission.setTag(null);
        this.tvTitle.setTag(null);
        this.tvDistance.setTag(null);
        this.tvAddress.setTag(null);
        this.tvLatitude.setTag(null);
        this.tvLongitude.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any older bits with 0x80. executeBindings acts on any non-zero value,
                // so this alone triggers a full pass.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; other ids return false.
        boolean variableSet = true;
        if (com.belrofen.anylocation.BR.viewModel == variableId) {
            setViewModel((com.belrofen.anylocation.ui.main.FreeHomePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belrofen.anylocation.ui.main.FreeHomePageViewModel ViewModel) {
        // The model is stored before bit 0x40 is set so the coming pass reads it. With a null
        // model, all six slots are unregistered, the texts get null or empty values and the
        // permission bar is shown.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.belrofen.anylocation.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0..5: title, address, distance, latitude, longitude, hasPermission.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 6) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock so changes arriving mid-pass mark the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Skips all work when no bit is set, for example when a second requested rebind finds the
        // flags already consumed by the first.
        if (dirtyFlags == 0) {
            return;
        }
        com.belrofen.anylocation.ui.main.FreeHomePageViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddress = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDistance = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLatitude = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLongitude = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHasPermission = null;

        // All six getters run on every pass, so a getter that now returns a different LiveData is
        // picked up at the next rebind.
        if (viewModel != null) {
            viewModelTitle = viewModel.getTitle();
            viewModelAddress = viewModel.getAddress();
            viewModelDistance = viewModel.getDistance();
            viewModelLatitude = viewModel.getLatitude();
            viewModelLongitude = viewModel.getLongitude();
            viewModelHasPermission = viewModel.getHasPermission();
        }
        // Each call ties one slot to its LiveData, and its updates return through onFieldChange
        // with that slot as local id; passing null drops observation for the slot.
        updateLiveDataRegistration(0, viewModelTitle);
        updateLiveDataRegistration(1, viewModelAddress);
        updateLiveDataRegistration(2, viewModelDistance);
        updateLiveDataRegistration(3, viewModelLatitude);
        updateLiveDataRegistration(4, viewModelLongitude);
        updateLiveDataRegistration(5, viewModelHasPermission);
        java.lang.String latitudeValue = viewModelLatitude != null ? viewModelLatitude.getValue() : null;
        java.lang.String longitudeValue = viewModelLongitude != null ? viewModelLongitude.getValue() : null;
        // safeUnbox turns a null Boolean into false, so an unset hasPermission counts as not
        // granted.
        boolean hasPermission = ViewDataBinding.safeUnbox(viewModelHasPermission != null ? viewModelHasPermission.getValue() : null);

        // batch finished
        this.layoutPermission.setVisibility(hasPermission ? View.GONE : View.VISIBLE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle != null ? viewModelTitle.getValue() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistance, viewModelDistance != null ? viewModelDistance.getValue() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, viewModelAddress != null ? viewModelAddress.getValue() : null);
        // A null latitude shows an empty string rather than a bare label. Otherwise the fixed
        // label prefix is joined to the value, so "39.9" shows the label followed by 39.9;
        // longitude follows the same rule.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLatitude, latitudeValue == null ? "" : "纬度：" + latitudeValue);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLongitude, longitudeValue == null ? "" : "经度：" + longitudeValue);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.title
        0x2L: viewModel.address
        0x4L: viewModel.distance
        0x8L: viewModel.latitude
        0x10L: viewModel.longitude
        0x20L: viewModel.hasPermission
        0x40L: viewModel
        0x80L: invalidate all
    */
}
