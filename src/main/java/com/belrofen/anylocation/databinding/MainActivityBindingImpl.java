/*
 * Binds the main screen's bottom tab bar to a HomeViewModel. The integer in the model's
 * checkedIndex LiveData picks a checked or normal icon for each of three tab images and a
 * highlight or plain color for two tab labels, and taps on three views write an index back through
 * check. A change arrives through setViewModel, through the LiveData observer via onFieldChange,
 * or through invalidateAll, and each sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock, rewrites every image and color
 * when any of the three bits is set, and attaches click listeners only after a full invalidation.
 */
package com.belrofen.anylocation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrofen.anylocation.R;

public class MainActivityBindingImpl extends MainActivityBinding implements com.belrofen.anylocation.generated.callback.ViewClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the two views found by resource id their fixed slots in the array that mapBindings
     * fills: 9 for container and 10 for bottomView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.bottomView, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView3 and mboundView6 are the tappable containers that select the share tab (index 0)
     * and the route tab (index 2).
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    /**
     * These two labels get their text color from executeBindings: mboundView5 follows the share
     * tab and mboundView8 follows the route tab.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * Asks mapBindings for an 11-slot array, indices 0 to 10, and hands it to the private
     * constructor, which casts each slot to its view type.
     */
    public MainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which executeBindings gives to the
        // checkedIndex LiveData; slots 10, 1, 9, 2, 7 and 4 go to the inherited view fields in
        // parameter order.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        // Clears the tags that were read while locating these views during mapping.
        this.divider.setTag(null);
        this.ivTabFirst.setTag(null);
        this.ivTabSecond.setTag(null);
        this.ivTabThird.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        // Records this binding on the root view, so a later lookup from that view returns this
        // object.
        setRootTag(root);
        // listeners
        mCallback19 = new com.belrofen.anylocation.generated.callback.ViewClickListener(this, 3);
        // In _internalCallbackOnClick, source id 1 (this listener, on divider) calls check(1), id
        // 2 (mCallback18, on mboundView3) calls check(0), and id 3 (mCallback19, on mboundView6)
        // calls check(2).
        mCallback20 = new com.belrofen.anylocation.generated.callback.ViewClickListener(this, 1);
        mCallback18 = new com.belrofen.anylocation.generated.callback.ViewClickListener(this, 2);
        // The listeners must be assigned before this first rebind request, because bit 0x4 is what
        // makes executeBindings attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the value instead of ORing it. Bit 0x4 alone is enough, because
                // executeBindings redoes all images and colors under mask 0x7 and attaches
                // listeners on 0x4. During construction it also replaces the all-ones initial
                // value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value set when the field is
            // first initialized.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id changes nothing and returns false. A value
        // that is not a HomeViewModel throws ClassCastException at the cast.
        if (com.belrofen.anylocation.BR.viewModel == variableId) {
            setViewModel((com.belrofen.anylocation.ui.main.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belrofen.anylocation.ui.main.HomeViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new model. Bit 0x2 then makes executeBindings move observer slot 0 to the new model's
        // LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.belrofen.anylocation.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the checkedIndex LiveData registered in executeBindings, and the
        // constructor declared no other slot.
        switch (localFieldId) {
            case 0 :
                return onCheckedIndexChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onCheckedIndexChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> CheckedIndex, int fieldId) {
        // Only field id 0, the whole-value change, sets bit 0x1 and returns true so that a rebind
        // follows; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change that arrives during this
        // pass sets fresh bits and gets its own later rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belrofen.anylocation.ui.main.HomeViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCheckedIndex = null;
        java.lang.Integer viewModelCheckedIndexGetValue = null;
        int viewModelCheckedIndexValueInt = 0;
        boolean viewModelCheckedIndexInt2 = false;
        boolean viewModelCheckedIndexInt0 = false;
        boolean viewModelCheckedIndexInt1 = false;
        int routeTextColor = 0;
        int shareTextColor = 0;
        android.graphics.drawable.Drawable routeDrawable = null;
        android.graphics.drawable.Drawable shareDrawable = null;
        android.graphics.drawable.Drawable mainDrawable = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.checkedIndex
                    viewModelCheckedIndex = viewModel.getCheckedIndex();
                }
                // Points observer slot 0 at the current LiveData, or at nothing when there is no
                // view model, so onFieldChange tracks only the model that is now bound.
                updateLiveDataRegistration(0, viewModelCheckedIndex);


                if (viewModelCheckedIndex != null) {
                    // read viewModel.checkedIndex.getValue()
                    viewModelCheckedIndexGetValue = viewModelCheckedIndex.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.checkedIndex.getValue())
                viewModelCheckedIndexValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedIndexGetValue);
                // checked index 2 selects the route tab, 0 the share tab and 1 the main tab
                viewModelCheckedIndexInt2 = (viewModelCheckedIndexValueInt) == (2);
                viewModelCheckedIndexInt0 = (viewModelCheckedIndexValueInt) == (0);
                viewModelCheckedIndexInt1 = (viewModelCheckedIndexValueInt) == (1);
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelCheckedIndexInt2) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelCheckedIndexInt0) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelCheckedIndexInt1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // Example: if checkedIndex holds 2, then Int2 is true and Int0 and Int1 are false.
                // The route icon and label switch to the checked drawable and colorPrimary, while
                // the share and main icons stay normal and the share label takes
                // tabUncheckTextColor. A missing view model or a null value unboxes to 0 and
                // checks the share tab.
                routeTextColor = viewModelCheckedIndexInt2 ? getColorFromResource(mboundView8, R.color.colorPrimary) : getColorFromResource(mboundView8, R.color.tabUncheckTextColor);
                routeDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivTabSecond.getContext(), viewModelCheckedIndexInt2 ? R.drawable.ic_tab_route_checked : R.drawable.ic_tab_route_normal);
                shareDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivTabThird.getContext(), viewModelCheckedIndexInt0 ? R.drawable.ic_tab_share_checked : R.drawable.ic_tab_share_normal);
                shareTextColor = viewModelCheckedIndexInt0 ? getColorFromResource(mboundView5, R.color.colorPrimary) : getColorFromResource(mboundView5, R.color.tabUncheckTextColor);
                mainDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivTabFirst.getContext(), viewModelCheckedIndexInt1 ? R.drawable.ic_tab_main_checked : R.drawable.ic_tab_main_normal);
        }

        // The listener objects never change, so they are attached only on a full invalidation (bit
        // 0x4) and not on every index change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.divider.setOnClickListener(mCallback20);
            this.mboundView3.setOnClickListener(mCallback18);
            this.mboundView6.setOnClickListener(mCallback19);
        }
        // Runs for any of the three bits, so every image and color is rewritten together. An index
        // outside 0 to 2, such as 5, leaves all three icons normal and both labels in
        // tabUncheckTextColor.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivTabFirst, mainDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivTabSecond, routeDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivTabThird, shareDrawable);
            this.mboundView5.setTextColor(shareTextColor);
            this.mboundView8.setTextColor(routeTextColor);
        }
    }

    /**
     * Without a view model a tap does nothing, and a source id other than 1, 2 or 3 matches no
     * case and is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.belrofen.anylocation.ui.main.HomeViewModel viewModel = mViewModel;

        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.check(1);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.check(0);
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.check(2);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
