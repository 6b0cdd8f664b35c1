/*
 * Concrete binding for the QR login-auth screen that keeps tvQrContent's visibility in sync with
 * the view model's qrCodeContent LiveData. Setters, LiveData callbacks and invalidateAll only set
 * bits in mDirtyFlags and request a rebind. executeBindings later reads those bits once, clears
 * them, re-reads the model and updates the view. The included title binding is treated as a child
 * binding: invalidation, pending checks, the lifecycle owner and execution are all forwarded to
 * it.
 */
package com.belrofen.anylocation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class RequestPwdLoginAuthActivityBindingImpl extends RequestPwdLoginAuthActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root layout spans five view slots. Slot 0, the root, includes title_view, and that
        // binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"title_view"},
            new int[] {2},
            new int[] {com.belrofen.anylocation.R.layout.title_view});
        // ivQrCode and tvTips are found by id and stored in slots 3 and 4. tvQrContent sits in
        // slot 1 and is found through its binding tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belrofen.anylocation.R.id.ivQrCode, 3);
        sViewsWithIds.put(com.belrofen.anylocation.R.id.tvTips, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RequestPwdLoginAuthActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a five-element array indexed by the slot
        // numbers declared above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RequestPwdLoginAuthActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 reserves local observer slots 0 (qrCodeContent) and 1 (titleView);
        // onFieldChange dispatches on these same numbers.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.belrofen.anylocation.databinding.TitleViewBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags that mapBindings used stops a later bind on the same views from
        // treating them as already bound.
        this.mboundView0.setTag(null);
        // Registers titleView as a contained binding so that its changes reach this binding
        // through observer slot 1.
        setContainedBinding(this.titleView);
        this.tvQrContent.setTag(null);
        setRootTag(root);
        // Marks every binding as pending, so the first frame shows the view model's current state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit. It sits inside the 0xd mask that executeBindings
                // tests, so the visibility is recomputed.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated as well; otherwise it would keep its old values on a full
        // refresh.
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
        // Only BR.viewModel is accepted. Any other id returns false, so the caller can tell that
        // the variable does not belong to this layout.
        if (com.belrofen.anylocation.BR.viewModel == variableId) {
            setViewModel((com.belrofen.anylocation.ui.login.RequestPwdLoginAuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belrofen.anylocation.ui.login.RequestPwdLoginAuthViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks the model reference itself as changed, which forces the qrCodeContent
            // LiveData to be read again and registered again.
            mDirtyFlags |= 0x4L;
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
        switch (localFieldId) {
            case 0 :
                // Slot 0 was registered with the qrCodeContent LiveData in executeBindings, so the
                // object here is that LiveData.
                return onChangeQrCodeContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTitleView((com.belrofen.anylocation.databinding.TitleViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQrCodeContent(androidx.lifecycle.MutableLiveData<java.lang.String> QrCodeContent, int fieldId) {
        // fieldId 0 is the whole-value change; only that case dirties 0x1 and returns true, which
        // asks the caller to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleView(com.belrofen.anylocation.databinding.TitleViewBinding TitleView, int fieldId) {
        // A change in the included title binding only sets 0x2. That bit falls outside the 0xd
        // mask, so it does not recompute visibility here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock. A change that arrives during the
            // binding pass then sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> qrCodeContent = null;
        java.lang.String qrCodeContentGetValue = null;
        com.belrofen.anylocation.ui.login.RequestPwdLoginAuthViewModel viewModel = this.viewModel;
        boolean qrCodeContentGetValueIsEmpty = false;
        int qrCodeContentGetValueIsEmptyViewVISIBLEViewGONE = 0;

        // 0xd covers 0x1 (qrCodeContent), 0x4 (viewModel) and 0x8 (invalidate all); a change in
        // titleView alone, 0x2, skips this block.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.qrCodeContent
                    qrCodeContent = viewModel.getQrCodeContent();
                }
                // Registration happens even when the LiveData is null. This releases the observer
                // on any earlier LiveData, so that LiveData no longer triggers rebinds.
                updateLiveDataRegistration(0, qrCodeContent);


                if (qrCodeContent != null) {
                    // read viewModel.qrCodeContent.getValue()
                    qrCodeContentGetValue = qrCodeContent.getValue();
                }


                // read viewModel.qrCodeContent.getValue().isEmpty()
                qrCodeContentGetValueIsEmpty = ((qrCodeContentGetValue) != null) ? (qrCodeContentGetValue.isEmpty()) : false;
            // The 0x80 and 0x40 bits record which branch was taken. The visibility update below
            // does not read them.
            if((dirtyFlags & 0xdL) != 0) {
                if(qrCodeContentGetValueIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // the content view is shown only while the QR code content is empty
                qrCodeContentGetValueIsEmptyViewVISIBLEViewGONE = ((qrCodeContentGetValueIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.tvQrContent.setVisibility(qrCodeContentGetValueIsEmptyViewVISIBLEViewGONE);
        }
        // The child binding is executed on every pass, whether or not its own flag was set.
        executeBindingsOn(titleView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.qrCodeContent
        0x2L: titleView
        0x4L: viewModel
        0x8L: invalidate all
        0x40L: qrCodeContent value is not empty
        0x80L: qrCodeContent value is empty
    */
}
