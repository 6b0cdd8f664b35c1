package com.belrofen.anylocation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrofen.anylocation.R;

/**
 * home_activity holds the fragment container and the same three tabs as main_activity. Each tab's
 * icon and label colour follow HomeViewModel.checkedIndex, and clicking a tab calls check with that
 * tab's index (share 0, main 1, route 2).
 */
public class HomeActivityBindingImpl extends HomeActivityBinding implements com.belrofen.anylocation.generated.callback.ViewClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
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
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView8;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback0;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;

    public HomeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HomeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[9]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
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
        setRootTag(root);
        // listeners
        mCallback0 = new com.belrofen.anylocation.generated.callback.ViewClickListener(this, 0);
        mCallback1 = new com.belrofen.anylocation.generated.callback.ViewClickListener(this, 1);
        mCallback2 = new com.belrofen.anylocation.generated.callback.ViewClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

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
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.belrofen.anylocation.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // slot 0 is viewModel.checkedIndex
        if (localFieldId == 0 && fieldId == 0) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belrofen.anylocation.ui.main.HomeViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCheckedIndex = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.checkedIndex
                    viewModelCheckedIndex = viewModel.getCheckedIndex();
                }
                updateLiveDataRegistration(0, viewModelCheckedIndex);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.checkedIndex.getValue())
                int checked = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedIndex != null ? viewModelCheckedIndex.getValue() : null);
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivTabFirst, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivTabFirst.getContext(), checked == 1 ? R.drawable.ic_tab_main_checked : R.drawable.ic_tab_main_normal));
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivTabSecond, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivTabSecond.getContext(), checked == 2 ? R.drawable.ic_tab_route_checked : R.drawable.ic_tab_route_normal));
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivTabThird, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivTabThird.getContext(), checked == 0 ? R.drawable.ic_tab_share_checked : R.drawable.ic_tab_share_normal));
                this.mboundView5.setTextColor(getColorFromResource(mboundView5, checked == 0 ? R.color.colorPrimary : R.color.tabUncheckTextColor));
                this.mboundView8.setTextColor(getColorFromResource(mboundView8, checked == 2 ? R.color.colorPrimary : R.color.tabUncheckTextColor));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView3.setOnClickListener(mCallback0);
            this.divider.setOnClickListener(mCallback1);
            this.mboundView6.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.belrofen.anylocation.ui.main.HomeViewModel viewModel = mViewModel;
        // the source id is the tab's index: share 0, main 1, route 2
        if (viewModel != null) {
            viewModel.check(sourceId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.checkedIndex
        0x2L: viewModel
        0x4L: invalidate all
    */
}
