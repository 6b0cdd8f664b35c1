/*
 * Binds the pickup-point screen's views to an AMapPickupPointViewModel and keeps them in step with
 * its LiveData. Six observed sources are tracked as local fields: the included title binding, plus
 * point, city, searchAddress, tipList and okText. Each change ORs a bit into mDirtyFlags, and
 * requestRebind then schedules executeBindings. That pass snapshots and clears the bits, re-reads
 * only the sources whose masks are hit, writes text and visibility into the views, and then runs
 * the title binding. Text typed into searchInput flows the other way through an inverse listener
 * into searchAddress, which makes that field two-way.
 */
package com.belrofen.anylocation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AmapPickupPointActivityBindingImpl extends AmapPickupPointActivityBinding  {

    /**
     * The root (slot 0) embeds one included layout, title_view, and its binding lands in slot 7 of
     * the 13-slot array that mapBindings fills.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by plain id go into slots 8 to 12; executeBindings never writes values into
     * any of them.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"title_view"},
            new int[] {7},
            new int[] {com.belrofen.anylocation.R.layout.title_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belrofen.anylocation.R.id.layoutSearch, 11);
        sViewsWithIds.put(com.belrofen.anylocation.R.id.tvNumber, 9);
        sViewsWithIds.put(com.belrofen.anylocation.R.id.bottom, 12);
        sViewsWithIds.put(com.belrofen.anylocation.R.id.mapView, 8);
        sViewsWithIds.put(com.belrofen.anylocation.R.id.tvChangeCity, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This image's visibility tracks point: it is shown only while point holds a non-empty string.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView6;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener searchInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies searchInput's current text into viewModel.searchAddress on each text change, and
        // drops the edit when either the view model or that LiveData is null. If searchAddress is
        // being observed, the setValue reaches local field 3, which marks 0x8 dirty and schedules
        // a rebind that writes the text back into the box.
        @Override
        public void onChange() {
            // Inverse of viewModel.searchAddress.getValue()
            //         is viewModel.searchAddress.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.searchAddress != null
            boolean viewModelSearchAddressJavaLangObjectNull = false;
            // viewModel.searchAddress
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchAddress = null;
            // viewModel
            com.belrofen.anylocation.ui.pickup.AMapPickupPointViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSearchAddress = viewModel.getSearchAddress();

                viewModelSearchAddressJavaLangObjectNull = (viewModelSearchAddress) != (null);
                if (viewModelSearchAddressJavaLangObjectNull) {

                    viewModelSearchAddress.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Used when the layout is inflated: mapBindings walks root and fills a 13-slot array with
     * tagged views, id-mapped views and the included title binding.
     */
    public AmapPickupPointActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 is the number of observable local fields, matching cases 0 to 5 of onFieldChange; the
     * array indices follow the slot numbers given in sIncludes and sViewsWithIds.
     */
    private AmapPickupPointActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.amap.api.maps.MapView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.belrofen.anylocation.databinding.TitleViewBinding) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Drops the binding tags that mapBindings used to find these views; only views that later
        // receive bound values carried one.
        this.searchInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.pointsRecycler.setTag(null);
        // Makes the title binding a child of this one, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.titleBar);
        this.tvPoint.setTag(null);
        this.tvCity.setTag(null);
        this.tvConfirm.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Starts the first full bind, and replaces the all-ones initial value of mDirtyFlags with
        // 0x80.
        invalidateAll();
    }

    /**
     * Setting only 0x80 is enough for a full rebind, because every source mask tested in
     * executeBindings (0xfe, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0) includes that bit. It is also the only
     * bit that re-installs the text watcher. The included title binding is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any dirty bit is set here or in the included title binding; the lock
     * guards only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Hands the same owner to the title binding, so the LiveData it observes follows the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns false for any id other than viewModel, which tells the caller this layout has no
     * such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the id of the viewModel variable
        if (com.belrofen.anylocation.BR.viewModel == variableId) {
            setViewModel((com.belrofen.anylocation.ui.pickup.AMapPickupPointViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 marks the view model itself as replaced. Every source mask includes it, so the next
     * pass re-reads all five LiveData from the new model and re-registers observers on them.
     */
    @Override
    public void setViewModel(@Nullable com.belrofen.anylocation.ui.pickup.AMapPickupPointViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.belrofen.anylocation.BR.viewModel);
        super.requestRebind();
    }

    /**
     * Maps each local field to its dirty bit: 0 title binding to 0x1, 1 point to 0x2, 2 city to
     * 0x4, 3 searchAddress to 0x8, 4 tipList to 0x10, 5 okText to 0x20. Unknown ids return false.
     * Each handler also returns false unless fieldId is 0, the id meaning the whole object
     * changed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.belrofen.anylocation.databinding.TitleViewBinding) object, fieldId);
            case 1 :
                return onChangePoint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSearchAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeTipList((androidx.lifecycle.MutableLiveData<java.util.List<com.amap.api.services.help.Tip>>) object, fieldId);
            case 5 :
                return onChangeOkText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.belrofen.anylocation.databinding.TitleViewBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePoint(androidx.lifecycle.MutableLiveData<java.lang.String> Point, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCity(androidx.lifecycle.MutableLiveData<java.lang.String> City, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchAddress(androidx.lifecycle.MutableLiveData<java.lang.String> SearchAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipList(androidx.lifecycle.MutableLiveData<java.util.List<com.amap.api.services.help.Tip>> TipList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOkText(androidx.lifecycle.MutableLiveData<java.lang.String> OkText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots the dirty bits and clears them under the lock, so a change that arrives while
     * views are being written sets fresh bits and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pointGetValue = null;
        boolean viewModelPointGetValueJavaLangObjectNull = false;
        boolean pointGetValueNullOrEmpty = false;
        java.lang.String cityGetValue = null;
        int viewModelTipListGetValueIsEmptyViewGONEVISIBLE = 0;
        java.lang.String searchAddressGetValue = null;
        int viewModelPointGetValueIsEmptyViewGONEVISIBLE = 0;
        com.belrofen.anylocation.ui.pickup.AMapPickupPointViewModel viewModel = mViewModel;
        boolean viewModelPointGetValueIsEmpty = false;
        androidx.lifecycle.MutableLiveData<java.util.List<com.amap.api.services.help.Tip>> viewModelTipList = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCity = null;
        java.util.List<com.amap.api.services.help.Tip> viewModelTipListGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchAddress = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPoint = null;
        java.lang.String viewModelOkTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOkText = null;
        boolean viewModelTipListGetValueIsEmpty = false;

        // 0xfe covers every source bit except the title binding's 0x1, so a change to the title
        // alone skips straight to executeBindingsOn.
        if ((dirtyFlags & 0xfeL) != 0) {


            // Point is read when point (0x2), the view model (0x40) or a full invalidation (0x80)
            // is dirty.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.point
                        viewModelPoint = viewModel.getPoint();
                    }
                // Points local field 1 at whatever point LiveData is current. A null argument, as
                // when the view model is null, removes the previous observation.
                updateLiveDataRegistration(1, viewModelPoint);


                if (viewModelPoint != null) {
                    // read viewModel.point.getValue()
                    pointGetValue = viewModelPoint.getValue();
                }


                // read viewModel.point.getValue() == null
                viewModelPointGetValueJavaLangObjectNull = (pointGetValue) == (null);
            // Bits 0x1000 and 0x2000 record which side of the null check was taken, so the isEmpty
            // read further down runs only for a non-null value.
            if((dirtyFlags & 0xc2L) != 0) {
                if(viewModelPointGetValueJavaLangObjectNull) {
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
                updateLiveDataRegistration(2, viewModelCity);


                if (viewModelCity != null) {
                    // read viewModel.city.getValue()
                    cityGetValue = viewModelCity.getValue();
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
                    searchAddressGetValue = viewModelSearchAddress.getValue();
                }
            }
            // A null tip list leaves isEmpty false, so the recycler stays visible; only an empty
            // non-null list hides it. Bits 0x100 and 0x200 record which branch was taken.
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


                if (viewModelTipListGetValue != null) {
                    // read viewModel.tipList.getValue().isEmpty()
                    viewModelTipListGetValueIsEmpty = viewModelTipListGetValue.isEmpty();
                }
            if((dirtyFlags & 0xd0L) != 0) {
                if(viewModelTipListGetValueIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read viewModel.tipList.getValue().isEmpty() ? View.GONE : View.VISIBLE
                viewModelTipListGetValueIsEmptyViewGONEVISIBLE = ((viewModelTipListGetValueIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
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

        // Reached only when point's value was non-null, as recorded by 0x1000.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (pointGetValue != null) {
                    // read viewModel.point.getValue().isEmpty()
                    viewModelPointGetValueIsEmpty = pointGetValue.isEmpty();
                }
        }

        // Example: a point of "abc" sets 0x1000, gives isEmpty false, then sets 0x400 and yields
        // VISIBLE. An empty string sets 0x1000, gives isEmpty true, then sets 0x800 and yields
        // GONE. A null value sets 0x2000, skips isEmpty and still yields GONE.
        if ((dirtyFlags & 0xc2L) != 0) {

                // read viewModel.point.getValue() == null ? true : viewModel.point.getValue().isEmpty()
                pointGetValueNullOrEmpty = ((viewModelPointGetValueJavaLangObjectNull) ? (true) : (viewModelPointGetValueIsEmpty));
            if((dirtyFlags & 0xc2L) != 0) {
                if(pointGetValueNullOrEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read (viewModel.point.getValue() == null || viewModel.point.getValue().isEmpty()) ? View.GONE : View.VISIBLE
                viewModelPointGetValueIsEmptyViewGONEVISIBLE = ((pointGetValueNullOrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // searchAddress is written back into the same box the user edits, which closes the two-way
        // loop.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, searchAddressGetValue);
        }
        // The watcher is installed only on a full invalidation, because
        // searchInputandroidTextAttrChanged is a fixed instance that does not change with the
        // data.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.mboundView6.setVisibility(viewModelPointGetValueIsEmptyViewGONEVISIBLE);
            // Both depend on point: tvPoint shows its text and mboundView6 shows only when it is
            // non-empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPoint, pointGetValue);
        }
        // updateTipsAdapter receives the recycler and the raw list, which is null when the view
        // model, tipList or its value is null. Visibility comes from the isEmpty result computed
        // above.
        if ((dirtyFlags & 0xd0L) != 0) {

            com.belrofen.anylocation.ui.pickup.AMapPickupPointActivity.updateTipsAdapter(this.pointsRecycler, viewModelTipListGetValue);
            this.pointsRecycler.setVisibility(viewModelTipListGetValueIsEmptyViewGONEVISIBLE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // tvCity shows city.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCity, cityGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // tvConfirm shows okText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConfirm, viewModelOkTextGetValue);
        }
        // Runs the included title binding's pending bindings after this binding's own.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
