/*
 * Concrete binding for the web view screen, with no variables. Its only job is wiring up the
 * WebView and the included title bar and forwarding lifecycle and rebind work to that nested
 * binding. mapBindings fills three slots: the root, the title_view include and the WebView found
 * by id. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on
 * titleView, so the title bar follows this binding's state.
 */
package com.belrofen.anylocation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WebViewActivityBindingImpl extends WebViewActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root) includes title_view, whose binding is placed in slot 1. The WebView
        // lands in slot 2 by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"title_view"},
            new int[] {1},
            new int[] {com.belrofen.anylocation.R.layout.title_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belrofen.anylocation.R.id.webView, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Dirty bits: 0x1 titleView, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public WebViewActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WebViewActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: field 0 is the title bar, handled in onFieldChange.
        super(bindingComponent, root, 1
            , (com.belrofen.anylocation.databinding.TitleViewBinding) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the nested title bar binding a child of this one, so its rebind requests go
        // through here.
        setContainedBinding(this.titleView);
        setRootTag(root);
        // Starts with a pending full rebind, so the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set. The title bar is invalidated through its own flags rather than
                // through bit 0x1.
                mDirtyFlags = 0x2L;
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
        // A pending title bar also makes this binding report pending work.
        if (titleView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner; it does not take it from this one.
        this.titleView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0, the title bar, is known. Any other id needs no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleView((com.belrofen.anylocation.databinding.TitleViewBinding) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeTitleView(com.belrofen.anylocation.databinding.TitleViewBinding TitleView, int fieldId) {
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
        synchronized(this) {
            // Nothing here depends on data, so the flags are just cleared before the title bar's
            // bindings run.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleView);
    }
}
