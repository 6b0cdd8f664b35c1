/*
 * Binds one MockLocation to an address row. setMockLocation stores the entity and marks it dirty.
 * The data binding framework later calls executeBindings, which copies the location's name and
 * address into two text views and shows the check image only for a checked location. State is
 * shared through mDirtyFlags, a bit set guarded by synchronized(this): bit 0x1 means the location
 * changed, 0x2 means everything must be rebound, and any bit in the 0x3 mask refreshes all three
 * views. The constructor must capture every view before invalidateAll queues the first pass.
 */
package com.belrofen.anylocation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrofen.anylocation.R;

public class AddressItemBindingImpl extends AddressItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.iv is the only view located by id and lands in slot 4 of the bindings array; slot 0
        // is the root and slots 1 to 3 hold the other bound views.
        sViewsWithIds.put(R.id.iv, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;

    public AddressItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array from the inflated hierarchy, so its length covers the
        // highest slot used below, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AddressItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each captured view's tag is cleared, and setRootTag then stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.address.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // The first pass runs with mMockLocation still null, so both texts become null and the
        // check image is GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR, because 0x2 alone already falls
                // inside the 0x3 mask and covers any bit set before it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no observable fields or child bindings, so pending work means only a
            // nonzero dirty mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the binding id of the mockLocation variable
        if (com.belrofen.anylocation.BR.mockLocation == variableId) {
            setMockLocation((com.belrofen.anylocation.data.entity.MockLocation) variable);
        }
        else {
            // Any other variable id is reported as not handled by returning false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMockLocation(@Nullable com.belrofen.anylocation.data.entity.MockLocation MockLocation) {
        // The field is written before the flag is raised under the lock, so a pass that sees bit
        // 0x1 reads the new value.
        this.mMockLocation = MockLocation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the mockLocation property are told first; requestRebind then schedules
        // executeBindings instead of updating the views here.
        notifyPropertyChanged(com.belrofen.anylocation.BR.mockLocation);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding was built with zero local observable fields, so no field change ever asks
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setMockLocation call arriving
            // during this pass raises a fresh bit and gets its own pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mockLocationName = null;
        // The field is read once into a local, so all three getters below see the same object even
        // if the field is replaced meanwhile.
        com.belrofen.anylocation.data.entity.MockLocation mockLocation = mMockLocation;
        java.lang.String mockLocationAddress = null;
        // Zero is View.VISIBLE and is kept only for a checked location: checked true shows the
        // image, while false or a null location gives GONE.
        int mockLocationCheckedVisibility = 0;
        boolean mockLocationChecked = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null location leaves name and address null and checked false, which hides the
                // check image.
                if (mockLocation != null) {
                    // read mockLocation.checked
                    mockLocationChecked = mockLocation.getChecked();
                    // read mockLocation.name
                    mockLocationName = mockLocation.getName();
                    // read mockLocation.address
                    mockLocationAddress = mockLocation.getAddress();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(mockLocationChecked) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // the check mark is only shown for a checked location
                if (!mockLocationChecked) {
                    mockLocationCheckedVisibility = View.GONE;
                }
        }
        // Views are written only when bit 0x1 or 0x2 was set; with an empty mask nothing is
        // touched.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView3.setVisibility(mockLocationCheckedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, mockLocationAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, mockLocationName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
