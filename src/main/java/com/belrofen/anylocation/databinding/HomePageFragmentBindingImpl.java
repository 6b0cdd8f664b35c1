/*
 * Keeps the home page's views in step with a HomePageViewModel. setViewModel stores the model and
 * marks it dirty, and the seven LiveData the model exposes are observed through local field slots
 * 0 to 6. Any change ends in executeBindings, which rereads all seven values and rewrites the
 * address card, frequency row, VIP line and main button. The dirty bits in mDirtyFlags are the
 * only state shared between the change callbacks and the binding pass, and after construction they
 * are touched only under the object's lock. A pass runs only after a bit is set and a rebind is
 * requested, and the constructor starts this by calling invalidateAll.
 */
package com.belrofen.anylocation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrofen.anylocation.R;

/**
 * home_page_fragment: the address card shows viewModel.name, address and coordinates, the
 * frequency row viewModel.frequency, the VIP line is shown for VIP users, and the main button
 * reads "停止模拟" while viewModel.running is true.
 */
public class HomePageFragmentBindingImpl extends HomePageFragmentBinding  {

    /**
     * There are no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no binding expression, keyed by resource id, to their slot in
     * the bindings array. Slots 7 to 19 are filled this way, which leaves 0 to 6 for the root and
     * the bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.adContainer, 7);
        sViewsWithIds.put(R.id.topDivider, 8);
        sViewsWithIds.put(R.id.middleDivider, 9);
        sViewsWithIds.put(R.id.bottomDivider, 10);
        sViewsWithIds.put(R.id.leftIcon, 11);
        sViewsWithIds.put(R.id.rightIcon, 12);
        sViewsWithIds.put(R.id.centerIcon, 13);
        sViewsWithIds.put(R.id.titleText, 14);
        sViewsWithIds.put(R.id.topLayout, 15);
        sViewsWithIds.put(R.id.bottomLayout, 16);
        sViewsWithIds.put(R.id.firstButton, 17);
        sViewsWithIds.put(R.id.secondButton, 18);
        sViewsWithIds.put(R.id.secondValueText, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The frequency text has no public field, so it is held here and written directly in
     * executeBindings.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;

    /**
     * mapBindings walks root and fills a 20-slot array, one slot for each index from 0 to 19 that
     * is read below.
     */
    public HomePageFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * The 7 is the local field count, one for each LiveData observed in executeBindings.
     */
    private HomePageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (android.widget.FrameLayout) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[17]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[18]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            );
        // The bound views were located through their layout tags. Clearing the tags here leaves
        // them unused by the binding.
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        this.firstValueText.setTag(null);
        this.thirdButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Forces a full first pass, so the views show the model's state, or the null defaults,
        // before any change arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. 0x100 is the catch-all bit, and
                // executeBindings here treats any nonzero value the same way.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings clears the flags, and again
     * after any change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id leaves the binding untouched and returns
        // false, and a value of another type fails the cast with ClassCastException.
        if (com.belrofen.anylocation.BR.viewModel == variableId) {
            setViewModel((com.belrofen.anylocation.ui.main.mock.HomePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belrofen.anylocation.ui.main.mock.HomePageViewModel ViewModel) {
        // The model is stored before the flag is set, so the pass that follows reads the new
        // model. Passing null unregisters every LiveData slot on the next pass, clears the texts,
        // hides the VIP line and shows the not-running button label.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(com.belrofen.anylocation.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0..6: name, address, lat, lng, frequency, running, vip.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 7) {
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
            // Takes a snapshot and clears the flags under the lock, so a change that lands during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing is pending, for example when a second scheduled pass finds that the first has
        // already consumed the bits.
        if (dirtyFlags == 0) {
            return;
        }
        // Beyond this check the bits are not consulted: every pass reads all seven LiveData and
        // rewrites every bound view.
        com.belrofen.anylocation.ui.main.mock.HomePageViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddress = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLat = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLng = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelFrequency = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRunning = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVip = null;

        if (viewModel != null) {
            viewModelName = viewModel.getName();
            viewModelAddress = viewModel.getAddress();
            viewModelLat = viewModel.getLat();
            viewModelLng = viewModel.getLng();
            viewModelFrequency = viewModel.getFrequency();
            viewModelRunning = viewModel.getRunning();
            viewModelVip = viewModel.getVip();
        }
        // Slot numbers must match the bit layout in onFieldChange. A null LiveData drops any
        // observer held in that slot, so switching models unhooks the old ones.
        updateLiveDataRegistration(0, viewModelName);
        updateLiveDataRegistration(1, viewModelAddress);
        updateLiveDataRegistration(2, viewModelLat);
        updateLiveDataRegistration(3, viewModelLng);
        updateLiveDataRegistration(4, viewModelFrequency);
        updateLiveDataRegistration(5, viewModelRunning);
        updateLiveDataRegistration(6, viewModelVip);
        // A missing LiveData or an unset value becomes null here.
        java.lang.String latValue = viewModelLat != null ? viewModelLat.getValue() : null;
        java.lang.String lngValue = viewModelLng != null ? viewModelLng.getValue() : null;
        java.lang.Integer frequencyValue = viewModelFrequency != null ? viewModelFrequency.getValue() : null;
        // safeUnbox turns a null Boolean into false, so a missing running or vip value reads as
        // not running and not VIP.
        boolean running = ViewDataBinding.safeUnbox(viewModelRunning != null ? viewModelRunning.getValue() : null);
        boolean vip = ViewDataBinding.safeUnbox(viewModelVip != null ? viewModelVip.getValue() : null);

        // batch finished
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstLabel, viewModelName != null ? viewModelName.getValue() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondLabel, viewModelAddress != null ? viewModelAddress.getValue() : null);
        // Both coordinates must be present, otherwise the line is empty. With lat "31.2" and lng
        // "121.4" it shows the 经度 label then 121.4, two spaces, then the 纬度 label then 31.2, so
        // lng comes first.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdLabel, (latValue == null || lngValue == null) ? "" : "经度：" + lngValue + "  纬度：" + latValue);
        // A frequency of 500 shows as "500ms", and null shows nothing.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, frequencyValue == null ? "" : frequencyValue + "ms");
        // Uses GONE rather than INVISIBLE, so the line takes no space for non-VIP users.
        this.firstValueText.setVisibility(vip ? View.VISIBLE : View.GONE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdButton, running ? "停止模拟" : "开始模拟");
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.name
        0x2L: viewModel.address
        0x4L: viewModel.lat
        0x8L: viewModel.lng
        0x10L: viewModel.frequency
        0x20L: viewModel.running
        0x40L: viewModel.vip
        0x80L: viewModel
        0x100L: invalidate all
    */
}
