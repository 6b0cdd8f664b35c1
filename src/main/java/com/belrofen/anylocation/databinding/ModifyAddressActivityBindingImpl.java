/*
 * Binds a layout holding an address RecyclerView, an included title bar and text views to a
 * ModifyAddressViewModel. Calling setViewModel, or a change in the view model's locations
 * LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings later reads those
 * bits to refill the list and set two text views' visibility. The change handlers set only bits
 * 0x1 (locations changed), 0x2 (title bar changed), 0x4 (view model set) and 0x8 (invalidateAll).
 * Higher bits exist only in executeBindings' local copy, where they record which branch each
 * condition took. The included title bar binding is invalidated, queried for pending work and
 * executed alongside this one.
 */
package com.belrofen.anylocation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrofen.anylocation.R;

public class ModifyAddressActivityBindingImpl extends ModifyAddressActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots; the title_view layout is included under the root view (slot 0), and
        // its binding fills slot 4, which the constructor hands on as titleBar.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"title_view"},
            new int[] {4},
            new int[] {com.belrofen.anylocation.R.layout.title_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // tvAdd is never updated by executeBindings; it is mapped by its id into slot 5 only so
        // the base class can expose it.
        sViewsWithIds.put(R.id.tvAdd, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 2; executeBindings shows this view when the locations list is null or empty.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public ModifyAddressActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a six-entry array using sIncludes and
        // sViewsWithIds; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ModifyAddressActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 for the locations LiveData and 1 for the
        // title bar, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.belrofen.anylocation.databinding.TitleViewBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.addressList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        // Registers titleBar as a contained binding; invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings all forward to it as well.
        setContainedBinding(this.titleBar);
        this.tvGot.setTag(null);
        setRootTag(root);
        // Forces a first full pass; with no view model the locations list reads as null, so
        // mboundView2 is shown and tvGot hidden until data arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x8 alone falls inside every 0xd mask in
                // executeBindings, so it already forces every expression to be recomputed.
                mDirtyFlags = 0x8L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts as pending work for this binding too.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is recognised; any other id leaves state unchanged and
        // returns false.
        if (com.belrofen.anylocation.BR.viewModel == variableId) {
            setViewModel((com.belrofen.anylocation.ui.edit.ModifyAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belrofen.anylocation.ui.edit.ModifyAddressViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of the 0xd mask, so a new view model, null included, re-reads
            // locations and re-registers slot 0 on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.belrofen.anylocation.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title bar gets the same lifecycle owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number used when the object was registered; the method returns
        // true only when it set a dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLocations((androidx.lifecycle.LiveData<java.util.List<com.belrofen.anylocation.data.entity.MockLocation>>) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.belrofen.anylocation.databinding.TitleViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLocations(androidx.lifecycle.LiveData<java.util.List<com.belrofen.anylocation.data.entity.MockLocation>> ViewModelLocations, int fieldId) {
        // Only fieldId 0 marks bit 0x1; any other id is ignored and yields false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(com.belrofen.anylocation.databinding.TitleViewBinding TitleBar, int fieldId) {
        // Bit 0x2 is outside the 0xd mask, so a title bar change skips the locations reads and
        // only reaches executeBindingsOn(titleBar).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so that bits set by callbacks while the views are being
        // updated survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belrofen.anylocation.ui.edit.ModifyAddressViewModel viewModel = mViewModel;
        java.util.List<com.belrofen.anylocation.data.entity.MockLocation> viewModelLocationsGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.belrofen.anylocation.data.entity.MockLocation>> viewModelLocations = null;
        boolean viewModelLocationsGetValueNull = false;
        boolean viewModelLocationsGetValueNotNull = false;
        boolean viewModelLocationsGetValueIsEmpty = false;
        boolean viewModelLocationsGetValueNotEmpty = false;
        boolean viewModelLocationsGetValueNullOrEmpty = true;
        int viewModelLocationsGetValueViewVISIBLEViewGONE = 0;
        int viewModelLocationsGetValueViewGONEViewVISIBLE = 0;

        // 0xd covers locations changed, view model set and invalidateAll.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.locations
                    viewModelLocations = viewModel.getLocations();
                }
                // Slot 0 ties later changes of this LiveData to onChangeViewModelLocations through
                // case 0 of onFieldChange.
                updateLiveDataRegistration(0, viewModelLocations);


                if (viewModelLocations != null) {
                    // read viewModel.locations.getValue()
                    viewModelLocationsGetValue = viewModelLocations.getValue();
                }


                // read viewModel.locations.getValue() == null
                viewModelLocationsGetValueNull = (viewModelLocationsGetValue) == (null);
                // read viewModel.locations.getValue() != null
                viewModelLocationsGetValueNotNull = (viewModelLocationsGetValue) != (null);
            // Bits 0x200/0x100 and 0x80/0x40 mark the null and not-null branches in the local
            // copy; 0x80 and 0x100 are both set when the list is non-null.
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelLocationsGetValueNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelLocationsGetValueNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        // isEmpty is read only for a non-null list; for a null list it stays false.
        if ((dirtyFlags & 0x180L) != 0) {

                if (viewModelLocationsGetValue != null) {
                    // read viewModel.locations.getValue().isEmpty()
                    viewModelLocationsGetValueIsEmpty = viewModelLocationsGetValue.isEmpty();
                }
            if ((dirtyFlags & 0x80L) != 0) {
                // read !viewModel.locations.getValue().isEmpty()
                viewModelLocationsGetValueNotEmpty = !viewModelLocationsGetValueIsEmpty;
            }
        }

        // Example: an empty list gives NotNull true and isEmpty true, so NotEmpty becomes false
        // and NullOrEmpty true. A list of three locations gives true and false. A null list gives
        // false and true.
        if ((dirtyFlags & 0xdL) != 0) {

                // read viewModel.locations.getValue() != null && !viewModel.locations.getValue().isEmpty()
                viewModelLocationsGetValueNotEmpty = ((viewModelLocationsGetValueNotNull) ? (viewModelLocationsGetValueNotEmpty) : (false));
                // read viewModel.locations.getValue() == null || viewModel.locations.getValue().isEmpty()
                viewModelLocationsGetValueNullOrEmpty = ((viewModelLocationsGetValueNull) ? (true) : (viewModelLocationsGetValueIsEmpty));
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelLocationsGetValueNotEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelLocationsGetValueNullOrEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


            // The two visibilities come out opposite: mboundView2 shows for a null or empty list,
            // and tvGot shows for a non-empty one.
            viewModelLocationsGetValueViewGONEViewVISIBLE = ((viewModelLocationsGetValueNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            viewModelLocationsGetValueViewVISIBLEViewGONE = ((viewModelLocationsGetValueNullOrEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView2.setVisibility(viewModelLocationsGetValueViewVISIBLEViewGONE);
            // The list used for the visibilities, possibly null, goes to
            // ModifyAddressActivity.updateAdapter to fill the RecyclerView.
            com.belrofen.anylocation.ui.edit.ModifyAddressActivity.updateAdapter(this.addressList, viewModelLocationsGetValue);
            this.tvGot.setVisibility(viewModelLocationsGetValueViewGONEViewVISIBLE);
        }
        // Runs the title bar's own pending bindings on every pass, including passes triggered only
        // by bit 0x2.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
