/*
 * Implements the settings screen binding. It maps the inflated views, including the nested
 * title_view binding, into fields. It then pushes three LiveData values from SettingsViewModel
 * into tvReview's visibility, tvIcpApp's text and tvVipExpires' text. All change state lives in
 * the mDirtyFlags bit set. setViewModel and the LiveData change callbacks OR bits into it, and
 * executeBindings reads and clears it under the lock, recomputing only the outputs whose bits are
 * set. Each LiveData is registered in its own local field slot (1 to 3, with slot 0 handled for
 * the title view), so a change arrives through onFieldChange and marks just its bit.
 */
package com.belrofen.anylocation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrofen.anylocation.R;

public class SettingsActivityBindingImpl extends SettingsActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots cover the views indexed 0 to 7 in the bindings array. Index 4 is filled by
        // the included title_view layout rather than a plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"title_view"},
            new int[] {4},
            new int[] {R.layout.title_view});
        // Views that carry ids but no bound expressions, placed at indices 5 to 7 so the
        // constructor can pick them out of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.layoutRenew, 6);
        sViewsWithIds.put(R.id.tvLogout, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SettingsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns 8 entries laid out by the index scheme set
        // up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SettingsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots: the title binding plus three LiveData fields.
        // Arguments are taken from the array by index, so these indices must match sIncludes and
        // sViewsWithIds or the casts fail.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.belrofen.anylocation.databinding.TitleViewBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags mapBindings used to find the views that carry expressions.
        // setContainedBinding lets the nested title binding report changes to this one.
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleView);
        this.tvIcpApp.setTag(null);
        this.tvReview.setTag(null);
        this.tvVipExpires.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes values even if setViewModel is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings (0x32, 0x34, 0x38) contains 0x20, so a full
                // invalidate recomputes all three outputs.
                mDirtyFlags = 0x20L;
        }
        // The included title binding keeps its own dirty state, so it must be invalidated
        // separately.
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
        // Pending work in the nested title binding counts as pending for this binding too.
        if (titleView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is recognised. Any other id returns false so that the caller
        // knows it was not applied.
        if (com.belrofen.anylocation.BR.viewModel == variableId) {
            setViewModel((com.belrofen.anylocation.ui.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belrofen.anylocation.ui.settings.SettingsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 appears in all three masks, so a new view model refreshes the visibility and
            // both texts.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.belrofen.anylocation.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that LiveData used in the nested binding follows the same
        // lifecycle.
        titleView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration or to the contained
        // binding. Each handler reacts only to fieldId 0 and returns false otherwise.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleView((com.belrofen.anylocation.databinding.TitleViewBinding) object, fieldId);
            case 1 :
                return onChangeVmCanReview((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmVipExpires((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmIcpApp((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleView(com.belrofen.anylocation.databinding.TitleViewBinding TitleView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // None of the masks in executeBindings include 0x1, so this bit affects only
                    // hasPendingBindings and whether a rebind is requested.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCanReview(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmCanReview, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is part of mask 0x32 only, so just tvReview's visibility is recomputed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVipExpires(androidx.lifecycle.MutableLiveData<java.lang.String> VmVipExpires, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 is part of mask 0x34 only, refreshing tvVipExpires.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIcpApp(androidx.lifecycle.MutableLiveData<java.lang.String> VmIcpApp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 is part of mask 0x38 only, refreshing tvIcpApp.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. A change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmCanReviewGetValue = null;
        int vmCanReviewViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmVipExpires = null;
        java.lang.String vmIcpAppText = null;
        java.lang.String vmVipExpiresGetValue = null;
        com.belrofen.anylocation.ui.settings.SettingsViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmIcpApp = null;
        java.lang.String vmIcpAppGetValue = null;
        boolean vmCanReviewBoolean1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmCanReview = null;

        // Runs when the view model (0x10), canReview (0x2) or a full invalidate (0x20) is dirty.
        // Example: with only 0x4 set, 0x4 & 0x32 is 0 and this block is skipped.
        if ((dirtyFlags & 0x32L) != 0) {



                if (vm != null) {
                    // read vm::canReview
                    vmCanReview = vm.getCanReview();
                }
                // Registration runs on every pass and accepts null. It replaces whatever slot 1
                // observed before, so switching view models moves the observation to the new
                // LiveData.
                updateLiveDataRegistration(1, vmCanReview);


                if (vmCanReview != null) {
                    // read vm::canReview.getValue()
                    vmCanReviewGetValue = vmCanReview.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm::canReview.getValue())
                vmCanReviewBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(vmCanReviewGetValue);
            // The branch bits are ORed only into the local copy, which is discarded when the
            // method returns.
            if((dirtyFlags & 0x32L) != 0) {
                if(vmCanReviewBoolean1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm::canReview.getValue()) ? View.VISIBLE : View.GONE
                vmCanReviewViewVISIBLEViewGONE = ((vmCanReviewBoolean1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x34L) != 0) {



                if (vm != null) {
                    // read vm::vipExpires
                    vmVipExpires = vm.getVipExpires();
                }
                // Slot 2 tracks vipExpires. A null view model leaves the value null, and that null
                // is passed to setText.
                updateLiveDataRegistration(2, vmVipExpires);


                if (vmVipExpires != null) {
                    // read vm::vipExpires.getValue()
                    vmVipExpiresGetValue = vmVipExpires.getValue();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {



                if (vm != null) {
                    // read vm::icpApp
                    vmIcpApp = vm.getIcpApp();
                }
                // Slot 3 tracks icpApp under the same rules as the other two registrations.
                updateLiveDataRegistration(3, vmIcpApp);


                if (vmIcpApp != null) {
                    // read vm::icpApp.getValue()
                    vmIcpAppGetValue = vmIcpApp.getValue();
                }


                // Concatenation turns a null value into the text "null". A missing view model or
                // an unset LiveData therefore shows that word rather than blank text.
                vmIcpAppText = ("" + vmIcpAppGetValue) + "";
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Outputs are written only after all values are read, each guarded by the same mask
            // that computed it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIcpApp, vmIcpAppText);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.tvReview.setVisibility(vmCanReviewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipExpires, vmVipExpiresGetValue);
        }
        // Runs the nested title binding's pending work in the same pass.
        executeBindingsOn(titleView);
    }
    /**
     * The all-ones start value is replaced with 0x20 by the invalidateAll call in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
