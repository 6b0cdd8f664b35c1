/*
 * Binds the pickup-point screen's views to a TencentMapPickupPointViewModel held in mViewModel.
 * When the view model or one of its five LiveData fields changes, a bit is set in mDirtyFlags and
 * a rebind is requested. executeBindings then takes a snapshot of those bits and reads only the
 * LiveData values the bits touch. It re-registers observation of each of them and pushes the
 * values into the text views, the image view and the RecyclerView. Data also flows the other way:
 * searchTextListener copies typed text back into searchAddress, and the included title bar binding
 * is invalidated, checked, given the lifecycle owner and executed alongside this one.
 */
package com.belrofen.anylocation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TencentMapPickupPointActivityBindingImpl extends TencentMapPickupPointActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 is the size of the bindings array filled by mapBindings. Slot 0 is the root, which
        // includes title_view, and that nested binding lands in slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"title_view"},
            new int[] {7},
            new int[] {com.belrofen.anylocation.R.layout.title_view});
        // Views that have an id but no binding expressions are located by id and stored in slots 8
        // to 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belrofen.anylocation.R.id.mapView, 8);
        sViewsWithIds.put(com.belrofen.anylocation.R.id.tvNumber, 9);
        sViewsWithIds.put(com.belrofen.anylocation.R.id.tvChangeCity, 10);
        sViewsWithIds.put(com.belrofen.anylocation.R.id.layoutSearch, 11);
        sViewsWithIds.put(com.belrofen.anylocation.R.id.bottom, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The image view in slot 6 has its visibility driven by whether point holds text. It has no
     * public field, so only this class touches it.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView6;
    // Writes the search field's text back into viewModel.searchAddress
    private androidx.databinding.InverseBindingListener searchTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the user edits searchEditText. Both the view model and its searchAddress
            // LiveData are null-checked, so text typed before a view model is set, or while
            // searchAddress is null, is dropped instead of throwing.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEditText);
            // viewModel
            com.belrofen.anylocation.ui.pickup.TencentMapPickupPointViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.searchAddress
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchAddress = viewModel.getSearchAddress();
                // viewModel.searchAddress != null
                boolean viewModelSearchAddressJavaLangObjectNull = false;
                // viewModel.searchAddress != null
                viewModelSearchAddressJavaLangObjectNull = (viewModelSearchAddress) != (null);
                if (viewModelSearchAddressJavaLangObjectNull) {
                    // viewModel.searchAddress.setValue(callbackArg_0)
                    viewModelSearchAddress.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /* Dirty bits: 0x1 titleView, 0x2 viewModel.point, 0x4 viewModel.city, 0x8 viewModel.searchAddress,
       0x10 viewModel.tipList, 0x20 viewModel.okText, 0x40 viewModel, 0x80 full rebind */
    private long mDirtyFlags = -1L;

    public TencentMapPickupPointActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills a 13-slot array, which the private
        // constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private TencentMapPickupPointActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the local field count: id 0 for the title bar and ids 1 to 5 for the point,
        // city, searchAddress, tipList and okText LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.belrofen.anylocation.databinding.TitleViewBinding) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // The tags on bound views were only used to locate them, so they are reset to null here.
        this.searchEditText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.recyclerView.setTag(null);
        // Makes the included title bar a child of this binding, so its rebind requests go through
        // this one.
        setContainedBinding(this.titleView);
        this.addressText.setTag(null);
        this.cityText.setTag(null);
        this.confirmText.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // The rebind is only requested, not run, so a view model set right after construction is
        // picked up by the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x80 alone selects every block in executeBindings,
                // because every mask tested there includes it; the title bar bit is covered by the
                // call below instead.
                mDirtyFlags = 0x80L;
        }
        // The included binding keeps its own dirty flags, so it must be invalidated separately.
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
        // Work pending only inside the included title bar still counts as pending here.
        if (titleView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11: variable id of viewModel
        if (com.belrofen.anylocation.BR.viewModel == variableId) {
            setViewModel((com.belrofen.anylocation.ui.pickup.TencentMapPickupPointViewModel) variable);
        }
        else {
            // Returning false tells the caller the id does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belrofen.anylocation.ui.pickup.TencentMapPickupPointViewModel ViewModel) {
        // The field is assigned outside the lock. Bit 0x40 then forces every value block in
        // executeBindings to re-read from the new view model, since each mask there contains 0x40.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Reports the change to any property-change listeners registered on this binding before
        // scheduling the rebind.
        notifyPropertyChanged(com.belrofen.anylocation.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner; it does not take it from this one.
        this.titleView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration (1 to 5), or 0 for the title
        // bar. A true return means a rebind is needed, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleView((com.belrofen.anylocation.databinding.TitleViewBinding) object, fieldId);
            case 1 :
                return onChangeViewModelPoint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSearchAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTipList((androidx.lifecycle.MutableLiveData<java.util.List<com.tencent.lbssearch.object.result.SuggestionResultObject.SuggestionData>>) object, fieldId);
            case 5 :
                return onChangeViewModelOkText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeTitleView(com.belrofen.anylocation.databinding.TitleViewBinding TitleView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only the title bar bit is set. executeBindings does no value work for 0x1
                    // beyond running the included binding at the end.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The handlers below follow the same pattern. The bit each one sets decides which block of
     * executeBindings reruns; for example, 0x2 matches only the masks 0xfe and 0xc2.
     */
    private boolean onChangeViewModelPoint(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPoint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCity(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipList(androidx.lifecycle.MutableLiveData<java.util.List<com.tencent.lbssearch.object.result.SuggestionResultObject.SuggestionData>> ViewModelTipList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOkText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOkText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals default to null, false or 0, and those defaults are what the views receive when
        // the view model or a LiveData is missing.
        androidx.lifecycle.LiveData<java.util.List<com.tencent.lbssearch.object.result.SuggestionResultObject.SuggestionData>> viewModelTipList = null;
        java.lang.String viewModelSearchAddressGetValue = null;
        com.belrofen.anylocation.ui.pickup.TencentMapPickupPointViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchAddress = null;
        java.lang.String viewModelOkTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelOkText = null;
        java.lang.String viewModelPointGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCity = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPoint = null;
        java.lang.String viewModelCityGetValue = null;
        boolean viewModelPointGetValueNull = false;
        boolean viewModelPointGetValueIsEmpty = false;
        boolean pointHidden = false;
        int viewModelPointVisible = 0;
        int viewModelTipListJavaUtilListIsEmptyViewGONEViewVISIBLE = 0;
        java.util.List<com.tencent.lbssearch.object.result.SuggestionResultObject.SuggestionData> viewModelTipListGetValue = null;
        boolean viewModelTipListJavaUtilListIsEmpty = false;

        // 0xfe is every bit except the title bar's 0x1, so a change to the title bar alone skips
        // all value reads.
        if ((dirtyFlags & 0xfeL) != 0) {


                // 0xc2 combines 0x80 (full rebind), 0x40 (view model) and 0x2 (point). For
                // example, setViewModel leaves 0x40, and 0x40 & 0xc2 = 0x40, so point is re-read.
                if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.point
                            viewModelPoint = viewModel.getPoint();
                        }
                        // Re-points local field 1 at the current point LiveData so its later
                        // changes reach onChangeViewModelPoint. This runs even when the view model
                        // is null, passing a null LiveData.
                        updateLiveDataRegistration(1, viewModelPoint);


                        if (viewModelPoint != null) {
                            // read viewModel.point.getValue()
                            viewModelPointGetValue = viewModelPoint.getValue();
                        }


                        // read (viewModel.point.getValue()) == (null)
                        viewModelPointGetValueNull = (viewModelPointGetValue) == (null);
                    // Records which case pointHidden needs: 0x2000 for a null value, 0x1000 for a
                    // non-null one. That way isEmpty is only called on a non-null string.
                    if((dirtyFlags & 0xc2L) != 0) {
                        if(viewModelPointGetValueNull) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                }
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.city
                            viewModelCity = viewModel.getCity();
                        }
                        // Local field 2. searchAddress, tipList and okText register under ids 3, 4
                        // and 5 in the same way.
                        updateLiveDataRegistration(2, viewModelCity);


                        if (viewModelCity != null) {
                            // read viewModel.city.getValue()
                            viewModelCityGetValue = viewModelCity.getValue();
                        }
                }
                if ((dirtyFlags & 0xc8L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.searchAddress
                            viewModelSearchAddress = viewModel.getSearchAddress();
                        }
                        updateLiveDataRegistration(3, viewModelSearchAddress);


                        if (viewModelSearchAddress != null) {
                            // read viewModel.searchAddress.getValue()
                            viewModelSearchAddressGetValue = viewModelSearchAddress.getValue();
                        }
                }
                if ((dirtyFlags & 0xd0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.tipList
                            viewModelTipList = viewModel.getTipList();
                        }
                        updateLiveDataRegistration(4, viewModelTipList);


                        if (viewModelTipList != null) {
                            // read viewModel.tipList.getValue()
                            viewModelTipListGetValue = viewModelTipList.getValue();
                        }


                        // A null list leaves isEmpty false, so the RecyclerView is shown when the
                        // list is null and hidden only when it is empty.
                        if (viewModelTipListGetValue != null) {
                            // read viewModel.tipList.getValue().isEmpty()
                            viewModelTipListJavaUtilListIsEmpty = viewModelTipListGetValue.isEmpty();
                        }
                    if((dirtyFlags & 0xd0L) != 0) {
                        if(viewModelTipListJavaUtilListIsEmpty) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read viewModel.tipList.getValue().isEmpty() ? View.GONE : View.VISIBLE
                        viewModelTipListJavaUtilListIsEmptyViewGONEViewVISIBLE = (viewModelTipListJavaUtilListIsEmpty) ? (View.GONE) : (View.VISIBLE);
                }
                if ((dirtyFlags & 0xe0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.okText
                            viewModelOkText = viewModel.getOkText();
                        }
                        updateLiveDataRegistration(5, viewModelOkText);


                        if (viewModelOkText != null) {
                            // read viewModel.okText.getValue()
                            viewModelOkTextGetValue = viewModelOkText.getValue();
                        }
                }
        }

                // Tested outside the 0xfe block because 0x1000 is only ever set by the point
                // branch above.
                if ((dirtyFlags & 0x1000L) != 0) {

                        if (viewModelPointGetValue != null) {
                            // read viewModel.point.getValue().isEmpty()
                            viewModelPointGetValueIsEmpty = viewModelPointGetValue.isEmpty();
                        }
                }
                // Example: point "" gives 0x1000, isEmpty true, pointHidden true and View.GONE.
                // Point null gives 0x2000 and pointHidden true without calling isEmpty, while
                // "abc" gives View.VISIBLE.
                if ((dirtyFlags & 0xc2L) != 0) {
                    // the point icon is hidden while the point is null or empty
                    pointHidden = (viewModelPointGetValueNull) ? (true) : (viewModelPointGetValueIsEmpty);
                    if((dirtyFlags & 0xc2L) != 0) {
                        if(pointHidden) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                        // read pointHidden ? View.GONE : View.VISIBLE
                        viewModelPointVisible = ((pointHidden) ? (View.GONE) : (View.VISIBLE));
                }
        // Views are written only after all reads, and each write is guarded by the same mask that
        // produced its value.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEditText, viewModelSearchAddressGetValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The watcher carrying searchTextListener is installed only on a full rebind (0x80),
            // not on every text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchTextListener);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Both the image view's visibility and addressText come from the same point value.
            this.mboundView6.setVisibility(viewModelPointVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, viewModelPointGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The static helper on the activity receives the raw list, which may be null.
            com.belrofen.anylocation.ui.pickup.TencentMapPickupPointActivity.updateTipsAdapter(this.recyclerView, viewModelTipListGetValue);
            this.recyclerView.setVisibility(viewModelTipListJavaUtilListIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityText, viewModelCityGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmText, viewModelOkTextGetValue);
        }
        // Runs the included title bar's pending bindings last, in the same pass.
        executeBindingsOn(titleView);
    }
}
