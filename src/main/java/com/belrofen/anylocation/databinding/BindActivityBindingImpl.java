/*
 * Implements the bind_activity binding with two-way sync between phoneInput and the view model's
 * phone LiveData. phone is the only observed local field. A change to it, a new view model, or a
 * full invalidation sets bit 0x1, 0x2 or 0x4 in mDirtyFlags. executeBindings re-reads phone and
 * writes it into the edit text when any of these bits is set. User edits travel back through
 * phoneInputandroidTextAttrChanged into phone.setValue, and the watcher carrying that listener is
 * attached only on a full invalidation.
 */
package com.belrofen.anylocation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BindActivityBindingImpl extends BindActivityBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 8 are found by id, while the root (slot 0) and phoneInput (slot 1) are found
        // by binding tag, which makes nine slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belrofen.anylocation.R.id.ivBack, 2);
        sViewsWithIds.put(com.belrofen.anylocation.R.id.tvTitle, 3);
        sViewsWithIds.put(com.belrofen.anylocation.R.id.ivPhone, 4);
        sViewsWithIds.put(com.belrofen.anylocation.R.id.inputBg, 5);
        sViewsWithIds.put(com.belrofen.anylocation.R.id.tvAdd, 6);
        sViewsWithIds.put(com.belrofen.anylocation.R.id.tvAuthTip, 7);
        sViewsWithIds.put(com.belrofen.anylocation.R.id.adContainer, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener phoneInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies phoneInput's text into viewModel.phone on each change, and drops it if the view
        // model or its phone LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.getValue()
            //         is viewModel.phone.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            // localize variables for thread safety
            // viewModel
            com.belrofen.anylocation.ui.share.BindViewModel viewModel = mViewModel;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel.phone
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPhone = viewModel.getPhone();

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {

                    viewModelPhone.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public BindActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BindActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the observed local fields: only the phone LiveData, handled as case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.phoneInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x4, replacing the all-ones initial value, and schedules the first
        // bind.
        invalidateAll();
    }

    /**
     * Setting only 0x4 forces a full bind because the phone mask 0x7 contains it. It is also the
     * only bit that installs the text watcher.
     */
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
        // 11 is the id of the viewModel variable
        if (com.belrofen.anylocation.BR.viewModel == variableId) {
            setViewModel((com.belrofen.anylocation.ui.share.BindViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 makes the next pass call getPhone on the new model and move the observation onto the
     * LiveData it returns.
     */
    @Override
    public void setViewModel(@Nullable com.belrofen.anylocation.ui.share.BindViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.belrofen.anylocation.BR.viewModel);
        super.requestRebind();
    }

    /**
     * Local field 0 is the phone LiveData, and a fieldId of 0 means its value changed, which sets
     * 0x1. Any other id returns false and leaves the flags as they are.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: setting phone to "123" marks 0x1. The next pass sees that 0x1 & 0x7 is non-zero,
     * reads "123" and writes it to phoneInput, while the watcher step tied to 0x4 is skipped. With
     * a null view model, phone is left unobserved and the text is set to null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhoneGetValue = null;
        com.belrofen.anylocation.ui.share.BindViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;

        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }
                // Passing null here, as when the view model is null, removes the previous
                // observation.
                updateLiveDataRegistration(0, viewModelPhone);


                if (viewModelPhone != null) {
                    // read viewModel.phone.getValue()
                    viewModelPhoneGetValue = viewModelPhone.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelPhoneGetValue);
        }
        // Attaches the inverse listener through the after-change hook only, leaving the other
        // three callbacks null.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneInputandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
