/*
 * Connects the pickup-point layout to the LiveData of PickupPointViewModel. Setting the view
 * model, a full invalidate, or a change in an observed LiveData sets bits in mDirtyFlags and
 * requests a rebind. executeBindings then copies and clears those bits, re-reads only the sources
 * whose bits are set, re-registers observers on them, and writes text, visibility and the tip list
 * into the views. Edits typed into searchEdit flow the other way through searchTextListener into
 * the input-text LiveData, and the included title is invalidated, lifecycle-scoped and bound
 * alongside this binding.
 */
package com.belrofen.anylocation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the pickup screen to PickupPointViewModel: two-way search text, hint text and icon, the
 * tip list and its visibility, the button text, and the included title.
 */
public class PickupPointActivityBindingImpl extends PickupPointActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 root, 1 searchEdit, 2 tipList, 3 confirmText, 4 hintText, 5 hintIcon, 6
        // the title include, 7 to 10 views reached only by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"title_view"},
            new int[] {6},
            new int[] {com.belrofen.anylocation.R.layout.title_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belrofen.anylocation.R.id.mapView, 7);
        sViewsWithIds.put(com.belrofen.anylocation.R.id.tvNumber, 8);
        sViewsWithIds.put(com.belrofen.anylocation.R.id.layoutSearch, 9);
        sViewsWithIds.put(com.belrofen.anylocation.R.id.bottom, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Not exposed by the parent class; only executeBindings sets its visibility, from the address
     * value.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView hintIcon;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener searchTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getInputText()
            //         is viewModel.getInputText().setValue((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEdit);
            // localize variables for thread safety
            // Nullable: viewModel.getInputText()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchText = null;
            // viewModel
            com.belrofen.anylocation.ui.pickup.PickupPointViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getInputText() != null
            boolean viewModelSearchTextJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSearchText = viewModel.getInputText();

                viewModelSearchTextJavaLangObjectNull = (viewModelSearchText) != (null);
                if (viewModelSearchTextJavaLangObjectNull) {





                    // If this LiveData is being observed, setValue reports back through
                    // onFieldChange slot 1, setting bit 0x2 and writing the same text to
                    // searchEdit on the next pass.
                    viewModelSearchText.setValue(((java.lang.String) text));
                }
            }
        }
    };

    public PickupPointActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PickupPointActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observed local fields: slot 0 is titleView and slots 1 to 4 are the input-text,
        // address, tips and button-text LiveData, as dispatched in onFieldChange. Array slots 7 to
        // 10 feed the view-only fields.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.amap.api.maps.MapView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.belrofen.anylocation.databinding.TitleViewBinding) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.searchEdit.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.hintIcon.setTag(null);
        this.tipList.setTag(null);
        setContainedBinding(this.titleView);
        this.hintText.setTag(null);
        this.confirmText.setTag(null);
        setRootTag(root);
        // Runs after mDirtyFlags is initialized, so its all-ones start value is replaced by 0x40,
        // which makes the first pass bind everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is contained in every section mask (0x62, 0x64, 0x68, 0x70 and the
                // watcher's 0x40), so a full invalidate re-reads every source and reinstalls the
                // text watcher.
                mDirtyFlags = 0x40L;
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
        // A pending pass in the included title keeps this binding reported as pending.
        if (titleView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the id for viewModel, the same id that setViewModel passes to
        // notifyPropertyChanged; any other id returns false.
        if (7 == variableId) {
            setViewModel((com.belrofen.anylocation.ui.pickup.PickupPointViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belrofen.anylocation.ui.pickup.PickupPointViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in each LiveData section mask, so a new view model re-reads and
            // re-registers all four LiveData sources, but the text watcher is not reinstalled
            // because that needs 0x40.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included title on the same lifecycle owner as this binding.
        titleView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is either the slot given to updateLiveDataRegistration (1 to 4) or 0 for
        // the included title. Each handler sets that slot's own dirty bit (0x1 to 0x10) and
        // returns true, which leads to a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleView((com.belrofen.anylocation.databinding.TitleViewBinding) object, fieldId);
            case 1 :
                return onChangeViewModelSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelHintText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTips((androidx.lifecycle.MutableLiveData<java.util.List<com.amap.api.services.help.Tip>>) object, fieldId);
            case 4 :
                return onChangeViewModelSubtitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleView(com.belrofen.anylocation.databinding.TitleViewBinding TitleView, int fieldId) {
        // Only fieldId 0, which stands for a change of the whole object, marks the binding dirty;
        // other ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelHintText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHintText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTips(androidx.lifecycle.MutableLiveData<java.util.List<com.amap.api.services.help.Tip>> ViewModelTips, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSubtitleText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitleText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and then clearing under the lock means changes arriving during this pass set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelHintTextViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchText = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.amap.api.services.help.Tip>> viewModelTips = null;
        java.lang.String viewModelHintTextGetValue = null;
        com.belrofen.anylocation.ui.pickup.PickupPointViewModel viewModel = mViewModel;
        boolean viewModelHintTextGetValueIsEmpty = false;
        int viewModelTipsGetValueIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String viewModelSearchTextGetValue = null;
        java.lang.String viewModelSubtitleTextGetValue = null;
        java.util.List<com.amap.api.services.help.Tip> viewModelTipsGetValue = null;
        boolean viewModelTipsGetValueIsEmpty = false;
        boolean viewModelHintTextGetValueJavaLangObjectNull = false;
        boolean viewModelHintTextGetValueNullOrEmpty = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHintText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSubtitleText = null;

        // 0x7e covers bits 0x2 through 0x40, everything except the title's 0x1. A change reported
        // only by the title skips every read below and just rebinds the title at the end.
        if ((dirtyFlags & 0x7eL) != 0) {


            // Each section runs when its own LiveData bit, the view-model bit 0x20 or the
            // invalidate bit 0x40 is set; here 0x62 = 0x40|0x20|0x2. For example, a change in
            // inputText sets only 0x2, so besides the title only this section and the searchEdit
            // write below run.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getInputText()
                        viewModelSearchText = viewModel.getInputText();
                    }
                    // Points slot 1 at the current LiveData, replacing any earlier one, so later
                    // changes reach onChangeViewModelSearchText; with a null view model, null is
                    // registered.
                    updateLiveDataRegistration(1, viewModelSearchText);


                    if (viewModelSearchText != null) {
                        // read viewModel.getInputText().getValue()
                        viewModelSearchTextGetValue = viewModelSearchText.getValue();
                    }
            }
            // This section reads getAddress: its value becomes the hintText text and decides
            // whether hintIcon is visible.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAddress()
                        viewModelHintText = viewModel.getAddress();
                    }
                    updateLiveDataRegistration(2, viewModelHintText);


                    if (viewModelHintText != null) {
                        // read viewModel.getAddress().getValue()
                        viewModelHintTextGetValue = viewModelHintText.getValue();
                    }


                    // read viewModel.getAddress().getValue() == null
                    viewModelHintTextGetValueJavaLangObjectNull = (viewModelHintTextGetValue) == (null);
                // Bits 0x400 (null) and 0x200 (non-null) record the address state for this pass
                // only, so the isEmpty check further down runs only on a non-null string.
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelHintTextGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTips()
                        viewModelTips = viewModel.getTips();
                    }
                    updateLiveDataRegistration(3, viewModelTips);


                    if (viewModelTips != null) {
                        // read viewModel.getTips().getValue()
                        viewModelTipsGetValue = viewModelTips.getValue();
                    }


                    // A null tip list leaves isEmpty false, so the list is made VISIBLE and
                    // bindTips receives null.
                    if (viewModelTipsGetValue != null) {
                        // read viewModel.getTips().getValue().isEmpty()
                        viewModelTipsGetValueIsEmpty = viewModelTipsGetValue.isEmpty();
                    }
                // 0x100 marks an empty list and 0x80 a non-empty or missing one; only the
                // resulting GONE or VISIBLE value is used afterwards.
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelTipsGetValueIsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.getTips().getValue().isEmpty() ? View.GONE : View.VISIBLE
                    viewModelTipsGetValueIsEmptyViewGONEViewVISIBLE = ((viewModelTipsGetValueIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // getButtonText supplies the confirmText text; the locals named subtitle hold that
            // value.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getButtonText()
                        viewModelSubtitleText = viewModel.getButtonText();
                    }
                    updateLiveDataRegistration(4, viewModelSubtitleText);


                    if (viewModelSubtitleText != null) {
                        // read viewModel.getButtonText().getValue()
                        viewModelSubtitleTextGetValue = viewModelSubtitleText.getValue();
                    }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x200L) != 0) {

                // Reached only when 0x200 was set above, so isEmpty is never called on a null
                // address.
                if (viewModelHintTextGetValue != null) {
                    // read viewModel.getAddress().getValue().isEmpty()
                    viewModelHintTextGetValueIsEmpty = viewModelHintTextGetValue.isEmpty();
                }
        }

        // Worked cases: a null address sets 0x400 and yields true directly; an empty address sets
        // 0x200, isEmpty returns true, so the result is true and hintIcon becomes GONE; an address
        // of "abc" yields false and VISIBLE.
        if ((dirtyFlags & 0x64L) != 0) {

                // read viewModel.getAddress().getValue() == null ? true : viewModel.getAddress().getValue().isEmpty()
                viewModelHintTextGetValueNullOrEmpty = ((viewModelHintTextGetValueJavaLangObjectNull) ? (true) : (viewModelHintTextGetValueIsEmpty));
            // 0x1000 and 0x800 record the null-or-empty result for this pass; the visibility
            // computed just below is what the views receive.
            if((dirtyFlags & 0x64L) != 0) {
                if(viewModelHintTextGetValueNullOrEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // the icon is hidden while the hint text is null or empty
                viewModelHintTextViewGONEViewVISIBLE = ((viewModelHintTextGetValueNullOrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEdit, viewModelSearchTextGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Installed only on a full invalidate (0x40). It calls searchTextListener when the
            // text changes and leaves the other three text callbacks unset.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchTextListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Icon visibility and hint text come from the same address read, so they always change
            // together.
            this.hintIcon.setVisibility(viewModelHintTextViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, viewModelHintTextGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Hands the list to PickupPointActivity.bindTips before visibility is set; an empty
            // list is still passed and the view is then hidden.
            com.belrofen.anylocation.ui.pickup.PickupPointActivity.bindTips(this.tipList, viewModelTipsGetValue);
            this.tipList.setVisibility(viewModelTipsGetValueIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmText, viewModelSubtitleTextGetValue);
        }
        // The included title is bound last on every pass, whether or not any of this layout's bits
        // were set.
        executeBindingsOn(titleView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleView
        flag 1 (0x2L): viewModel.getInputText()
        flag 2 (0x4L): viewModel.getAddress()
        flag 3 (0x8L): viewModel.getTips()
        flag 4 (0x10L): viewModel.getButtonText()
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.getTips().getValue().isEmpty() ? View.GONE : View.VISIBLE
        flag 8 (0x100L): viewModel.getTips().getValue().isEmpty() ? View.GONE : View.VISIBLE
        flag 9 (0x200L): viewModel.getAddress().getValue() == null ? true : viewModel.getAddress().getValue().isEmpty()
        flag 10 (0x400L): viewModel.getAddress().getValue() == null ? true : viewModel.getAddress().getValue().isEmpty()
        flag 11 (0x800L): hint text null or empty ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): hint text null or empty ? View.GONE : View.VISIBLE
    flag mapping end*/
}
