/*
 * Concrete binding for the reset-password screen that ties a text field and a checkbox to two
 * LiveData values on ResetPasswordViewModel in both directions. Model to view: LiveData callbacks
 * and setViewModel set dirty bits, and executeBindings then writes the text, the checked state and
 * the submit button's enabled state. View to model: two inverse listeners push the typed text and
 * the checkbox state back into the same LiveData. These listeners are attached only on a full
 * invalidation. The included title binding receives invalidation, pending checks, the lifecycle
 * owner and execution from this one.
 */
package com.belrofen.anylocation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ResetPasswordActivityBindingImpl extends ResetPasswordActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five view slots are used: 0 is the root, 1 is the password field, 2 is the checkbox, 3
        // is the submit button and 4 is the included title_view.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"title_view"},
            new int[] {4},
            new int[] {com.belrofen.anylocation.R.layout.title_view});
        // No view is looked up by id; every slot is filled from binding tags in the layout.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView2;
    /**
     * This listener reads the current text of the field and writes it into viewModel.password. If
     * the model or its LiveData is null, the typed text is dropped.
     */
    private androidx.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            //         is viewModel.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // viewModel
            com.belrofen.anylocation.ui.settings.ResetPasswordViewModel viewModel = ResetPasswordActivityBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {


                    viewModelPassword.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * This listener copies the checkbox state into viewModel.showPwd whenever the checked state
     * changes. It does nothing while no model, or no showPwd LiveData, is set.
     */
    private androidx.databinding.InverseBindingListener mboundView2androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.showPwd.getValue()
            //         is viewModel.showPwd.setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView2.isChecked();
            // viewModel
            com.belrofen.anylocation.ui.settings.ResetPasswordViewModel viewModel = ResetPasswordActivityBindingImpl.this.viewModel;
            // viewModel.showPwd
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowPwd = null;
            // viewModel.showPwd != null
            boolean viewModelShowPwdJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelShowPwd = viewModel.getShowPwd();

                viewModelShowPwdJavaLangObjectNull = (viewModelShowPwd) != (null);
                if (viewModelShowPwdJavaLangObjectNull) {


                    // The primitive boolean is autoboxed to Boolean to fit
                    // MutableLiveData<Boolean>.
                    viewModelShowPwd.setValue(((boolean) callbackArg_0));
                }
            }
        }
    };

    public ResetPasswordActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-element array by the slot numbers above before the private
        // constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ResetPasswordActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three local observer slots are 0 titleView, 1 password and 2 showPwd; onFieldChange
        // and updateLiveDataRegistration use the same numbers.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (com.belrofen.anylocation.databinding.TitleViewBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Binding tags are cleared once their views are mapped, so a later bind on this tree does
        // not see them as unbound slots.
        this.etPassword.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[2];
        this.mboundView2.setTag(null);
        // Registers the title binding in observer slot 0, so its changes route to
        // onChangeTitleView.
        setContainedBinding(this.titleView);
        this.btnSubmit.setTag(null);
        setRootTag(root);
        // Sets every dirty bit needed for the first pass, including the bit that installs the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside every mask tested in executeBindings (0x1e, 0x1a, 0x1c, 0x10),
                // so all updates and the listener setup run.
                mDirtyFlags = 0x10L;
        }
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
        if (titleView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.belrofen.anylocation.BR.viewModel == variableId) {
            // Only the viewModel variable exists in this layout; any other id returns false.
            setViewModel((com.belrofen.anylocation.ui.settings.ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belrofen.anylocation.ui.settings.ResetPasswordViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 appears in both the 0x1a and 0x1c masks, so swapping models re-reads and
            // re-registers password and showPwd.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.belrofen.anylocation.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers follow the registration order: titleView in the constructor, then
        // password as slot 1 and showPwd as slot 2 in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleView((com.belrofen.anylocation.databinding.TitleViewBinding) object, fieldId);
            case 1 :
                return onChangePassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeShowPwd((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleView(com.belrofen.anylocation.databinding.TitleViewBinding TitleView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePassword(androidx.lifecycle.MutableLiveData<java.lang.String> Password, int fieldId) {
        // fieldId 0 means the LiveData value changed; 0x2 then triggers the text and button
        // update.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowPwd(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShowPwd, int fieldId) {
        // 0x4 re-runs only the checkbox branch, through the 0x1c mask; the password text is left
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock keeps bits set during this pass for
            // the next rebind instead of dropping them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> password = null;
        java.lang.String passwordGetValue = null;
        boolean passwordGetValueJavaLangObjectNull = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> showPwd = null;
        boolean passwordNotEmpty = false;
        boolean btnSubmitEnabled = false;
        com.belrofen.anylocation.ui.settings.ResetPasswordViewModel viewModel = this.viewModel;
        boolean showPwdGetValue = false;

        // 0x1e groups password (0x2), showPwd (0x4), viewModel (0x8) and invalidate all (0x10). A
        // change in titleView alone (0x1) skips model reads.
        if ((dirtyFlags & 0x1eL) != 0) {
            // 0x1a covers password, viewModel and invalidate all, so a change in showPwd alone
            // does not touch the text field.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.password
                    password = viewModel.getPassword();
                }
                // Registering even a null LiveData drops the observer on the earlier one, so a
                // replaced model stops driving this view.
                updateLiveDataRegistration(1, password);


                if (password != null) {
                    // read viewModel.password.getValue()
                    passwordGetValue = password.getValue();
                }


                // read viewModel.password.getValue() != null
                passwordGetValueJavaLangObjectNull = (passwordGetValue) != (null);
                // These bits let the isEmpty check below run only when the value is non-null.
                if(passwordGetValueJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // 0x1c covers showPwd, viewModel and invalidate all.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.showPwd
                    showPwd = viewModel.getShowPwd();
                }
                updateLiveDataRegistration(2, showPwd);


                // read viewModel.showPwd.getValue()
                showPwdGetValue = ViewDataBinding.safeUnbox((showPwd != null) ? showPwd.getValue() : null);
            }
        }
        // This runs only when 0x40 was set in this pass, meaning the password value is non-null.
        // For "abc", isEmpty is false, so the result is true.
        if ((dirtyFlags & 0x40L) != 0) {
                // read !viewModel.password.getValue().isEmpty()
                passwordNotEmpty = !(((passwordGetValue) != null) ? (passwordGetValue.isEmpty()) : false);
        }
        // Worked cases: a null value gives false, "" gives false, and "abc" gives true. The null
        // case never reaches isEmpty.
        if ((dirtyFlags & 0x1aL) != 0) {
                // submit is enabled only for a non-empty password
                btnSubmitEnabled = ((passwordGetValueJavaLangObjectNull) ? (passwordNotEmpty) : (false));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // When the model's value is null, null is passed on as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, passwordGetValue);
            this.btnSubmit.setEnabled(btnSubmitEnabled);
        }
        // Only a full invalidation (0x10) installs the text watcher and the checked listener, so
        // they are not added again on each data change.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView2, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView2androidCheckedAttrChanged);
        }
        // Writing the checked state can fire the inverse listener installed above, which sets the
        // same value back into showPwd.
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, showPwdGetValue);
        }
        // The child binding runs on every pass, whether or not 0x1 is set.
        executeBindingsOn(titleView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: titleView
        0x2L: viewModel.password
        0x4L: viewModel.showPwd
        0x8L: viewModel
        0x10L: invalidate all
        0x20L: viewModel.password.getValue() == null
        0x40L: viewModel.password.getValue() != null
    */
}
