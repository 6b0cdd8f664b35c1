/*
 * Connects the feedback screen's layout to a FeedbackViewModel in both directions. executeBindings
 * copies the content and contact LiveData strings into the two edit fields, and two
 * InverseBindingListener fields push typed text back into the same LiveData. Pending work is
 * tracked as bits in mDirtyFlags: setViewModel, onFieldChange and invalidateAll set bits under the
 * object's lock, and executeBindings takes and clears them in one step before acting. The included
 * title bar binding is invalidated, checked for pending work, rebound and given the lifecycle
 * owner together with this binding.
 */
package com.belrofen.anylocation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belrofen.anylocation.R;

/**
 * feedback_activity: the content and contact inputs are two-way bound to viewModel.content and
 * viewModel.contact; the title bar is included at slot 3.
 */
public class FeedbackActivityBindingImpl extends FeedbackActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size of 5 matches the five slots the constructor reads from mapBindings. The root at
        // slot 0 includes title_view, whose binding is placed at index 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"title_view"},
            new int[] {3},
            new int[] {R.layout.title_view});
        // submitText has an id but no bound expression, so it is mapped to slot 4 only so the
        // constructor can hand it to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.submitText, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener contentInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the content field's text changes and writes the new text into
        // viewModel.content. With no view model, or a null content LiveData, the typed text is not
        // stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.content.getValue()
            //         is viewModel.content.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(contentInput);
            com.belrofen.anylocation.ui.feedback.FeedbackViewModel viewModel = FeedbackActivityBindingImpl.this.viewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContent = viewModel.getContent();
                if (viewModelContent != null) {
                    viewModelContent.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Mirrors the content listener for the contact field and viewModel.contact, with the same null
     * checks.
     */
    private androidx.databinding.InverseBindingListener contactInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.contact.getValue()
            //         is viewModel.contact.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(contactInput);
            com.belrofen.anylocation.ui.feedback.FeedbackViewModel viewModel = FeedbackActivityBindingImpl.this.viewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContact = viewModel.getContact();
                if (viewModelContact != null) {
                    viewModelContact.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree once and returns 5 objects: the root at 0, the content
     * and contact inputs at 1 and 2, the title_view binding at 3 and submitText at 4.
     */
    public FeedbackActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FeedbackActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the local field count, reserving slots 0 to 2 for observed objects; slots 1
        // and 2 are the ones executeBindings registers for content and contact.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (com.belrofen.anylocation.databinding.TitleViewBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Tags on the mapped views are cleared once the views have been located.
        this.contentInput.setTag(null);
        this.contactInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the title binding as a child of this one.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Starts with the invalidate-all bit so the first pass sets both texts and installs the
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x10 replaces any older bits. 0x10 alone matches every mask executeBindings
        // tests (0x1e, 0x1a, 0x1c and 0x10), so a full rebind follows.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The title binding is invalidated as well, so a full rebind also covers the title bar.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title binding counts as pending here, because executeBindings runs
        // it through executeBindingsOn.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.viewModel, so the caller knows this layout does not
     * accept that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.belrofen.anylocation.BR.viewModel == variableId) {
            setViewModel((com.belrofen.anylocation.ui.feedback.FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belrofen.anylocation.ui.feedback.FeedbackViewModel ViewModel) {
        // The field is written before the flag so the coming pass reads the new model. Bit 0x8
        // falls inside both 0x1a and 0x1c, so both inputs are rebound and their LiveData
        // registrations are replaced. A null model leaves both inputs given null text.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.belrofen.anylocation.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The title binding gets the same owner, so its LiveData observation follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 is handled; any other field id returns false and marks nothing dirty.
        if (fieldId != 0) {
            return false;
        }
        // The local field id picks the bit: 0 sets 0x1, 1 (content) sets 0x2 and 2 (contact) sets
        // 0x4. For example, a new value in viewModel.content arrives as local field 1 and sets
        // 0x2, which matches mask 0x1a but not 0x1c, so only the content input is refreshed.
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            case 1 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            case 2 :
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        // Local ids other than 0 to 2 report no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. Changes that arrive while this pass runs
        // therefore set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belrofen.anylocation.ui.feedback.FeedbackViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContent = null;
        java.lang.String viewModelContentGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContact = null;
        java.lang.String viewModelContactGetValue = null;

        // 0x1e is the union of the content mask 0x1a and the contact mask 0x1c; when neither
        // applies, no LiveData is read.
        if ((dirtyFlags & 0x1eL) != 0) {
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.getContent();
                }
                // Points observation slot 1 at the current content LiveData, or drops it when that
                // is null. Later updates then come back through onFieldChange with local id 1.
                updateLiveDataRegistration(1, viewModelContent);
                if (viewModelContent != null) {
                    viewModelContentGetValue = viewModelContent.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.contact
                    viewModelContact = viewModel.getContact();
                }
                // Does the same for contact in slot 2, so its updates return with local id 2.
                updateLiveDataRegistration(2, viewModelContact);
                if (viewModelContact != null) {
                    viewModelContactGetValue = viewModelContact.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {
            // The adapter skips the write when the text is unchanged, so a value just stored by
            // the inverse listener is not written back into the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentInput, viewModelContentGetValue);
        }
        // Uses the same rule for the contact input, keyed to mask 0x1c.
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactInput, viewModelContactGetValue);
        }
        // The text watchers are attached only on a full invalidate, as done by the constructor.
        // They read this.viewModel each time they fire, so a later model change needs no new
        // watcher.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contactInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contactInputandroidTextAttrChanged);
        }
        // Runs the title binding's pending work as part of this pass.
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: titleLayout
        0x2L: viewModel.content
        0x4L: viewModel.contact
        0x8L: viewModel
        0x10L: invalidate all
    */
}
