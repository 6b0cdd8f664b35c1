/*
 * Drives the bind-phone screen from a BindPhoneViewModel. Eight MutableLiveData values of the
 * model are observed at fixed slots 0 to 7. Each change sets one bit in mDirtyFlags and asks for a
 * rebind. executeBindings takes and clears those bits, rereads only the values whose own bit, the
 * model bit 0x100 or the full-refresh bit 0x200 is set, and then writes them into the views. Edits
 * in the three text fields and the checkbox flow back into the same LiveData through four inverse
 * listeners, and two click listeners route taps to sendCode and bind. Every access to mDirtyFlags
 * takes the instance lock, so bits set during a pass survive for the next one.
 */
package com.belrofen.anylocation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.belrofen.anylocation.R;
import com.belrofen.anylocation.generated.callback.ViewClickListener;

public class BindPhoneActivityBindingImpl extends BindPhoneActivityBinding implements ViewClickListener.ClickCallback {

    /**
     * No included layouts, so the include table passed to mapBindings stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the three id-only views to slots 9, 10 and 11, after slots 0 to 8, which hold the views
     * that carry binding expressions; mapBindings fills all twelve.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 9);
        sViewsWithIds.put(R.id.tvTitle, 10);
        sViewsWithIds.put(R.id.tvTip, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Two-way bound to viewModel.showPwd: setChecked writes the model value in, and
     * showPwdChangedListener writes the user's toggles back.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox showPwdCheckBox;
    /**
     * Shown or hidden together with codeEdit and sendCodeText according to codeRequired.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView codeIcon;
    /**
     * Displays sendText, and its taps reach viewModel.sendCode through sendCodeCallback.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView sendCodeText;
    /**
     * Visible only while checking is true, otherwise GONE.
     */
    @NonNull
    private final android.widget.ProgressBar progressBar;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener sendCodeCallback;
    /**
     * This field and sendCodeCallback each hold a ViewClickListener that carries this binding and
     * a source id (1 for sending the code, 2 for binding), which _internalCallbackOnClick switches
     * on; the constructor builds both, and the first full refresh attaches them.
     */
    @Nullable
    private final android.view.View.OnClickListener bindCallback;

    /**
     * Twelve is the size of the bindings array: nine bound views at indices 0 to 8, plus the three
     * id-only views at 9 to 11 listed in sViewsWithIds.
     */
    public BindPhoneActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BindPhoneActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes its views in its own parameter order, so the indices jump:
        // codeEdit is bindings[4], passwordEdit [2], phoneEdit [1], ivBack [9], bindButton [7],
        // tipText [11] and titleText [10]; the 8 is the number of LiveData slots that
        // onFieldChange handles.
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // Once mapBindings has found the bound views, their tags are cleared; ivBack, tipText and
        // titleText were found by id and keep their tags.
        this.codeEdit.setTag(null);
        this.passwordEdit.setTag(null);
        this.phoneEdit.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.showPwdCheckBox = (androidx.appcompat.widget.AppCompatCheckBox) bindings[3];
        this.showPwdCheckBox.setTag(null);
        this.codeIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.codeIcon.setTag(null);
        this.sendCodeText = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.sendCodeText.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[8];
        this.progressBar.setTag(null);
        this.bindButton.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil can return this same object for
        // that view later.
        setRootTag(root);
        // listeners
        sendCodeCallback = new com.belrofen.anylocation.generated.callback.ViewClickListener(this, 1);
        bindCallback = new com.belrofen.anylocation.generated.callback.ViewClickListener(this, 2);
        // Sets only bit 0x200, which every branch of executeBindings tests, so the first pass
        // reads all values and installs the watchers and click listeners; the
        // InverseBindingListener fields are already set, because instance initializers run before
        // this constructor body.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, not an OR, drops any pending bits; nothing is lost, since
                // 0x200 alone makes every read and write branch in executeBindings run (each mask,
                // such as 0x301, contains it).
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until the next executeBindings, which clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable exists here; any other id changes nothing and returns false.
        if (com.belrofen.anylocation.BR.viewModel == variableId) {
            setViewModel((com.belrofen.anylocation.ui.login.BindPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belrofen.anylocation.ui.login.BindPhoneViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is part of every read mask, so a new model makes all eight values be
            // fetched again and re-registered at their slots, and the observers on the old model's
            // LiveData are dropped.
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding's viewModel property, then schedules executeBindings.
        notifyPropertyChanged(com.belrofen.anylocation.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 checking, 1 showPwd, 2
        // code, 3 canNext, 4 phone, 5 codeRequired, 6 sendText, 7 password; an unknown slot
        // returns false and requests nothing.
        switch (localFieldId) {
            case 0 :
                return onCheckingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onShowPwdChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onCodeChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onCanNextChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onPhoneChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onCodeRequiredChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onSendTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onPasswordChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * The eight handlers differ only in their bit, which is 1 shifted left by the slot number:
     * slot 0 gives 0x1, slot 5 gives 0x20, slot 7 gives 0x80.
     */
    private boolean onCheckingChanged(MutableLiveData<Boolean> ViewModelChecking, int fieldId) {
        // fieldId 0 is the whole-value change that a LiveData update reports; returning true asks
        // the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowPwdChanged(MutableLiveData<Boolean> ViewModelShowPwd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCodeChanged(MutableLiveData<String> ViewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onCanNextChanged(MutableLiveData<Boolean> ViewModelCanNext, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onPhoneChanged(MutableLiveData<String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onCodeRequiredChanged(MutableLiveData<Boolean> ViewModelCodeRequired, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onSendTextChanged(MutableLiveData<String> ViewModelSendText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets the highest value bit, 0x80, which lies just below the model bit 0x100.
     */
    private boolean onPasswordChanged(MutableLiveData<String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a change that lands while views are
        // being updated sets a fresh bit and triggers another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCheckingValueIfTrue = null;
        boolean viewModelCheckingValue = false;
        java.lang.String viewModelSendTextValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCodeRequired = null;
        int viewModelCodeRequiredViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCanNext = null;
        // The model is read once, so the whole pass works against a single instance.
        com.belrofen.anylocation.ui.login.BindPhoneViewModel viewModel = this.viewModel;
        java.lang.String viewModelPhoneValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowPwd = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        boolean viewModelShowPwdValue = false;
        java.lang.String viewModelCodeValue = null;
        int viewModelCheckingViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelChecking = null;
        boolean viewModelCodeRequiredValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSendText = null;
        java.lang.String viewModelPasswordValue = null;
        boolean viewModelCanNextValue = false;

        // 0x3ff is the union of all ten bits (eight values, model, full refresh); when none is
        // set, nothing is read and every view write below is skipped.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 combines checking's own bit 0x1 with the model bit 0x100 and the refresh bit
            // 0x200; each read block below uses 0x300 plus its slot bit in the same way.
            if ((dirtyFlags & 0x301L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.checking
                            viewModelChecking = viewModel.getChecking();
                        }
                        // Runs even with a null LiveData, which removes whatever observer slot 0
                        // held; with a model present, it watches the current checking value.
                        updateLiveDataRegistration(0, viewModelChecking);


                        if (viewModelChecking != null) {
                            // read viewModel.checking.getValue()
                            viewModelCheckingValue = safeUnbox(viewModelChecking.getValue());
                        }
                if((dirtyFlags & 0x301L) != 0) {
                    if(viewModelCheckingValue) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                }


                        // read viewModel.checking.getValue() ? "" : "\u7ed1\u5b9a"
                        viewModelCheckingValueIfTrue = ((viewModelCheckingValue) ? ("") : ("绑定"));
                        // read viewModel.checking.getValue() ? View.VISIBLE : View.GONE
                        viewModelCheckingViewVISIBLEViewGONE = ((viewModelCheckingValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Mask 0x302: showPwd's bit 0x2 with the model and refresh bits; a null value unboxes
            // to an unchecked box.
            if ((dirtyFlags & 0x302L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showPwd
                            viewModelShowPwd = viewModel.getShowPwd();
                        }
                        updateLiveDataRegistration(1, viewModelShowPwd);


                        if (viewModelShowPwd != null) {
                            // read viewModel.showPwd.getValue()
                            viewModelShowPwdValue = safeUnbox(viewModelShowPwd.getValue());
                        }
            }
            // code is a String, so there is no unboxing; a null value reaches codeEdit as null
            // text.
            if ((dirtyFlags & 0x304L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.code
                            viewModelCode = viewModel.getCode();
                        }
                        updateLiveDataRegistration(2, viewModelCode);


                        if (viewModelCode != null) {
                            // read viewModel.code.getValue()
                            viewModelCodeValue = viewModelCode.getValue();
                        }
            }
            // A null canNext value unboxes to false, which leaves the bind button disabled.
            if ((dirtyFlags & 0x308L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.canNext
                            viewModelCanNext = viewModel.getCanNext();
                        }
                        updateLiveDataRegistration(3, viewModelCanNext);


                        if (viewModelCanNext != null) {
                            // read viewModel.canNext.getValue()
                            viewModelCanNextValue = safeUnbox(viewModelCanNext.getValue());
                        }
            }
            // Mask 0x310 rereads phone only for its own bit 0x10, a model change or a full
            // refresh.
            if ((dirtyFlags & 0x310L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.phone
                            viewModelPhone = viewModel.getPhone();
                        }
                        updateLiveDataRegistration(4, viewModelPhone);


                        if (viewModelPhone != null) {
                            // read viewModel.phone.getValue()
                            viewModelPhoneValue = viewModelPhone.getValue();
                        }
            }
            // A null codeRequired value reads as false, which hides the code field, its icon and
            // the send text.
            if ((dirtyFlags & 0x320L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.codeRequired
                            viewModelCodeRequired = viewModel.getCodeRequired();
                        }
                        updateLiveDataRegistration(5, viewModelCodeRequired);


                        if (viewModelCodeRequired != null) {
                            // read viewModel.codeRequired.getValue()
                            viewModelCodeRequiredValue = safeUnbox(viewModelCodeRequired.getValue());
                        }
                if((dirtyFlags & 0x320L) != 0) {
                    if(viewModelCodeRequiredValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                        // read viewModel.codeRequired.getValue() ? View.VISIBLE : View.GONE
                        viewModelCodeRequiredViewVISIBLEViewGONE = ((viewModelCodeRequiredValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // sendText is passed through as is, null included.
            if ((dirtyFlags & 0x340L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.sendText
                            viewModelSendText = viewModel.getSendText();
                        }
                        updateLiveDataRegistration(6, viewModelSendText);


                        if (viewModelSendText != null) {
                            // read viewModel.sendText.getValue()
                            viewModelSendTextValue = viewModelSendText.getValue();
                        }
            }
            // Mask 0x380: password's bit 0x80 plus the model and refresh bits.
            if ((dirtyFlags & 0x380L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.password
                            viewModelPassword = viewModel.getPassword();
                        }
                        updateLiveDataRegistration(7, viewModelPassword);


                        if (viewModelPassword != null) {
                            // read viewModel.password.getValue()
                            viewModelPasswordValue = viewModelPassword.getValue();
                        }
            }
        }
        // View writes come only after all reads, each guarded by the same mask as its read, so
        // only views whose value may have changed are touched; for example, a phone change sets
        // 0x10, and only phoneEdit's text is written.
        if ((dirtyFlags & 0x320L) != 0) {

            // VISIBLE when codeRequired is true, GONE (taking no space) otherwise, for all three
            // views alike.
            this.codeEdit.setVisibility(viewModelCodeRequiredViewVISIBLEViewGONE);
            this.codeIcon.setVisibility(viewModelCodeRequiredViewVISIBLEViewGONE);
            this.sendCodeText.setVisibility(viewModelCodeRequiredViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // TextViewBindingAdapter.setText compares against the current text first, so the value
            // echoed back by codeChangedListener does not rewrite the field or move the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeEdit, viewModelCodeValue);
        }
        // Only a full refresh, bit 0x200 from invalidateAll, installs listeners, so they are
        // attached once and not on every value change.
        if ((dirtyFlags & 0x200L) != 0) {

            // Only the after-text-changed hook is set; it pushes every edit of codeEdit into
            // viewModel.code.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeChangedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordChangedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneChangedListener);
            // The plain OnCheckedChangeListener is null, so only showPwdChangedListener reports
            // toggles.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.showPwdCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, showPwdChangedListener);
            this.sendCodeText.setOnClickListener(sendCodeCallback);
            this.bindButton.setOnClickListener(bindCallback);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit, viewModelPasswordValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhoneValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // setChecked does nothing when the box already has the value, so the echo from
            // showPwdChangedListener stops here.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.showPwdCheckBox, viewModelShowPwdValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendCodeText, viewModelSendTextValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // While checking is true, the progress bar shows and the bind button's text is set to
            // an empty string; when false, the bar is GONE and the button shows its fixed label.
            this.progressBar.setVisibility(viewModelCheckingViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bindButton, viewModelCheckingValueIfTrue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // A false or null canNext disables the button, so taps never reach bindCallback.
            this.bindButton.setEnabled(viewModelCanNextValue);
        }
    }
    /**
     * Shared entry point for both click listeners: source id 1 calls sendCode, 2 calls bind, and
     * any other id does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.belrofen.anylocation.ui.login.BindPhoneViewModel viewModel = this.viewModel;



        // Each case checks the model first, so a tap before setViewModel, or after it was set to
        // null, is dropped.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.sendCode();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.bind();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener codeChangedListener = new InverseBindingListener() {
        // Runs after each edit of codeEdit: stores the text in viewModel.code and silently skips
        // when the model or its code LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.code.getValue()
            //         is viewModel.code.setValue((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.code != null
            boolean viewModelCodeJavaLangObjectNull = false;
            // viewModel.code.setValue((java.lang.String) text)
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCode = null;
            // viewModel
            com.belrofen.anylocation.ui.login.BindPhoneViewModel viewModel = BindPhoneActivityBindingImpl.this.viewModel;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel != null
            if (viewModelJavaLangObjectNull) {




                // viewModel.code
                viewModelCode = viewModel.getCode();
                // viewModel.code != null
                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                // The setValue triggers onCodeChanged, which sets bit 0x4, and the next pass finds
                // the text unchanged and leaves the field alone.
                if (viewModelCodeJavaLangObjectNull) {

                    // viewModel.code.setValue(((java.lang.String) text))
                    viewModelCode.setValue(((java.lang.String) text));
                }
            }
        }
    };
    /**
     * Same round trip for passwordEdit into viewModel.password, which comes back through slot 7
     * and bit 0x80.
     */
    private InverseBindingListener passwordChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            //         is viewModel.password.setValue((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEdit);
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password.setValue((java.lang.String) text)
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
            // viewModel
            com.belrofen.anylocation.ui.login.BindPhoneViewModel viewModel = BindPhoneActivityBindingImpl.this.viewModel;


            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);



            if (viewModelJavaLangObjectNull) {



                    // viewModel.password
                    viewModelPassword = viewModel.getPassword();
                    // viewModel.password != null
                    viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {


                    // viewModel.password.setValue(((java.lang.String) text))
                    viewModelPassword.setValue(((java.lang.String) text));
                }
            }
        }
    };
    /**
     * Same round trip for phoneEdit into viewModel.phone, which comes back through slot 4 and bit
     * 0x10.
     */
    private InverseBindingListener phoneChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.getValue()
            //         is viewModel.phone.setValue((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdit);
            // viewModel
            com.belrofen.anylocation.ui.login.BindPhoneViewModel viewModel = BindPhoneActivityBindingImpl.this.viewModel;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phone.setValue((java.lang.String) text)
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                    // viewModel.phone
                    viewModelPhone = viewModel.getPhone();

                    // viewModel.phone != null
                    viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {



                    // viewModel.phone.setValue(((java.lang.String) text))
                    viewModelPhone.setValue(((java.lang.String) text));
                }
            }
        }
    };
    /**
     * Pushes the checkbox state into viewModel.showPwd, which comes back through slot 1 and bit
     * 0x2.
     */
    private InverseBindingListener showPwdChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.showPwd.getValue()
            //         is viewModel.showPwd.setValue((java.lang.Boolean) checked)
            boolean checked = showPwdCheckBox.isChecked();
            // viewModel
            com.belrofen.anylocation.ui.login.BindPhoneViewModel viewModel = BindPhoneActivityBindingImpl.this.viewModel;
            // viewModel.showPwd != null
            boolean viewModelShowPwdJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.showPwd
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowPwd1 = null;


            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {




                    // viewModel.showPwd
                    viewModelShowPwd1 = viewModel.getShowPwd();

                    // viewModel.showPwd != null
                    viewModelShowPwdJavaLangObjectNull = (viewModelShowPwd1) != (null);

                // checked is a primitive boolean boxed into the Boolean LiveData, so a value
                // written on this path is never null.
                if (viewModelShowPwdJavaLangObjectNull) {

                        // viewModel.showPwd.setValue(((java.lang.Boolean) checked))
                        viewModelShowPwd1.setValue(((boolean) checked));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
