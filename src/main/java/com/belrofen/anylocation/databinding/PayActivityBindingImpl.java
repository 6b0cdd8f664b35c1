/*
 * Drives the pay screen's views from three LiveData values of a PayViewModel: loading, renew and
 * goods. Each value is registered in its own observer slot (0, 1, 2), and a change to it sets one
 * dirty bit (0x1, 0x2, 0x4). setViewModel sets 0x8 and invalidateAll sets 0x10. executeBindings
 * then recomputes only the expressions whose mask overlaps those bits. Loading toggles the
 * progress bar and renew picks the title and pay button texts. Goods fill the list and, together
 * with loading, decide whether the empty hint and pay button show.
 */
package com.belrofen.anylocation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrofen.anylocation.R;

public class PayActivityBindingImpl extends PayActivityBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static  {
    // No included layouts; six tagged views fill slots 0 to 5, and three views found only by id
    // fill slots 6 to 8, giving the nine slots passed to mapBindings.
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.webView, 6);
    sViewsWithIds.put(R.id.ivBack, 7);
    sViewsWithIds.put(R.id.ivProblem, 8);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Slot 3; its visibility follows loading only, under the 0x19 mask.
   */
  @NonNull
  private final android.widget.ProgressBar pbLoading;

  /**
   * Slot 5; its visibility depends on both goods and loading, so it is set under the 0x1d mask.
   */
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView tvEmptyHint;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public PayActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a nine-entry array, and the private constructor casts each slot to its
    // view type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private PayActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // 3 observed slots: loading (0), renew (1) and goods (2), matching onFieldChange and the
    // updateLiveDataRegistration calls.
    super(bindingComponent, root, 3
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (android.webkit.WebView) bindings[6]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.pbLoading = (android.widget.ProgressBar) bindings[3];
    this.pbLoading.setTag(null);
    this.rvGoods.setTag(null);
    this.tvEmptyHint = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
    this.tvEmptyHint.setTag(null);
    this.tvPay.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 alone matches each of the masks 0x1f, 0x19, 0x1a, 0x1d and 0x1c, so the next pass
      // recomputes every view.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // There is no contained binding here, so only this field's bits count.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is accepted; other ids return false without side effects.
    if (com.belrofen.anylocation.BR.viewModel == variableId) {
      setViewModel((com.belrofen.anylocation.ui.pay.PayViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.belrofen.anylocation.ui.pay.PayViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x8 is in every read mask, so a new view model, or null, re-reads and re-registers all
      // three LiveData values on the next pass.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(com.belrofen.anylocation.BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each case is the slot passed to updateLiveDataRegistration; only fieldId 0 sets that slot's
    // dirty bit and returns true.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelRenew((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelGoods((androidx.lifecycle.MutableLiveData<java.util.List<galbedex.lib.entity.AppGoods>>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelLoading(@NonNull androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelRenew(@NonNull androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRenew,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelGoods(@NonNull androidx.lifecycle.MutableLiveData<java.util.List<galbedex.lib.entity.AppGoods>> ViewModelGoods,
      int fieldId) {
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
    // Snapshot and clear under the lock; bits that callbacks set during this pass lead to another
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.util.List<galbedex.lib.entity.AppGoods> viewModelGoodsGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRenew = null;
    boolean viewModelRenewGetValueSafeUnbox = false;
    java.lang.String stringRenewStringwxVIPStringx1 = null;
    int viewModelGoodsGetValueEmptyViewGONEViewVISIBLE = 0;
    boolean viewModelGoodsGetValueIsEmpty = false;
    boolean viewModelGoodsGetValueEmptyOrLoading = false;
    java.lang.String stringRenewStringOfferStringx1 = null;
    com.belrofen.anylocation.ui.pay.PayViewModel viewModel = mViewModel;
    int viewModelLoadingViewVISIBLEViewGONE = 0;
    androidx.lifecycle.MutableLiveData<java.util.List<galbedex.lib.entity.AppGoods>> viewModelGoods = null;
    java.lang.Boolean viewModelRenewGetValue = null;
    boolean viewModelLoadingGetValueSafeUnbox = false;
    java.lang.Boolean viewModelLoadingGetValue = null;

    if ((dirtyFlags & 0x1fL) != 0) {

      // Loading is re-read for its own change, a new view model or invalidateAll (0x19); 0x4000
      // and 0x2000 then record its true and false branch in the local copy.
      if ((dirtyFlags & 0x19L) != 0) {

        if (viewModel != null) {
          // read viewModel.loading
          viewModelLoading = viewModel.getLoading();
        }
        updateLiveDataRegistration(0, viewModelLoading);

        if (viewModelLoading != null) {
          // read viewModel.loading.getValue()
          viewModelLoadingGetValue = viewModelLoading.getValue();
        }


        // read safeUnbox(viewModel.loading.getValue())
        viewModelLoadingGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
        // safeUnbox turns a null Boolean into false, so an unset loading value hides the progress
        // bar.
        if((dirtyFlags & 0x19L) != 0) {
          if(viewModelLoadingGetValueSafeUnbox) {
            dirtyFlags |= 0x4000L;
          }
          else {
            dirtyFlags |= 0x2000L;
          }
        }


        // read (safeUnbox(viewModel.loading.getValue())) ? (View.VISIBLE) : (View.GONE)
        viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingGetValueSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }

      // Renew is read for its own change, a new view model or invalidateAll (0x1a); a null or
      // false value selects the second string of each pair.
      if ((dirtyFlags & 0x1aL) != 0) {

        if (viewModel != null) {
          // read viewModel.renew
          viewModelRenew = viewModel.getRenew();
        }
        updateLiveDataRegistration(1, viewModelRenew);

        if (viewModelRenew != null) {
          // read viewModel.renew.getValue()
          viewModelRenewGetValue = viewModelRenew.getValue();
        }


        // read safeUnbox(viewModel.renew.getValue())
        viewModelRenewGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRenewGetValue);
        if((dirtyFlags & 0x1aL) != 0) {
          if(viewModelRenewGetValueSafeUnbox) {
            dirtyFlags |= 0x100L | 0x1000L;
          }
          else {
            dirtyFlags |= 0x80L | 0x800L;
          }
        }


        // title text, depending on whether the membership is renewed
        stringRenewStringwxVIPStringx1 = ((viewModelRenewGetValueSafeUnbox) ? ("\u7eed\u8d39\u4f1a\u5458") : ("\u5f00\u901a\u4f1a\u5458"));
        // pay button text, depending on whether the membership is renewed
        stringRenewStringOfferStringx1 = ((viewModelRenewGetValueSafeUnbox) ? ("\u7acb\u5373\u7eed\u8d39") : ("\u7acb\u5373\u5f00\u901a"));
      }

      // Goods are also re-read on a loading change, because 0x1 is in 0x1d, so the hint and the
      // pay button are recomputed against the current list.
      if ((dirtyFlags & 0x1dL) != 0) {

        if (viewModel != null) {
          // read viewModel.goods
          viewModelGoods = viewModel.getGoods();
        }
        updateLiveDataRegistration(2, viewModelGoods);

        if (viewModelGoods != null) {
          // read viewModel.goods.getValue()
          viewModelGoodsGetValue = viewModelGoods.getValue();
        }


        // For a null list isEmpty stays false, so the visibility logic below treats null like a
        // non-empty list.
        if (viewModelGoodsGetValue != null) {
          // read viewModel.goods.getValue().isEmpty()
          viewModelGoodsGetValueIsEmpty = viewModelGoodsGetValue.isEmpty();
        }
        if((dirtyFlags & 0x1dL) != 0) {
          if(viewModelGoodsGetValueIsEmpty) {
            dirtyFlags |= 0x40L;
          }
          else {
            dirtyFlags |= 0x20L;
          }
        }
      }
    }

    // 0x20 or 0x40 is set whenever the goods were read in this pass. Loading is read here for the
    // combined conditions below.
    if ((dirtyFlags & 0x60L) != 0) {

      // whether goods are present or not, the loading state decides as well
      if (viewModel != null) {
        // When only goods changed (0x4), the 0x19 block above was skipped, so this read is what
        // gives the conditions below the current loading value.
        viewModelLoading = viewModel.getLoading();
      }
      updateLiveDataRegistration(0, viewModelLoading);

      if (viewModelLoading != null) {
        viewModelLoadingGetValue = viewModelLoading.getValue();
      }

      viewModelLoadingGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
      if((dirtyFlags & 0x19L) != 0) {
        if(viewModelLoadingGetValueSafeUnbox) {
          dirtyFlags |= 0x4000L;
        }
        else {
          dirtyFlags |= 0x2000L;
        }
      }
    }

    // Example: goods [] with loading false gives emptyOrLoading true, so tvPay is GONE and the
    // hint VISIBLE. Two goods with loading true also hide tvPay. Two goods with loading false show
    // tvPay and hide the hint.
    if ((dirtyFlags & 0x1dL) != 0) {

      // read viewModel.goods.getValue().isEmpty() || safeUnbox(viewModel.loading.getValue())
      viewModelGoodsGetValueEmptyOrLoading = ((viewModelGoodsGetValueIsEmpty) ? (true) : (viewModelLoadingGetValueSafeUnbox));
      if((dirtyFlags & 0x1dL) != 0) {
        if(viewModelGoodsGetValueEmptyOrLoading) {
          dirtyFlags |= 0x400L;
        }
        else {
          dirtyFlags |= 0x200L;
        }
      }

      viewModelGoodsGetValueEmptyViewGONEViewVISIBLE = ((viewModelGoodsGetValueEmptyOrLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }

    if ((dirtyFlags & 0x19L) != 0) {
      // The progress bar is left untouched when only goods or renew changed.
      this.pbLoading.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
    }
    // The empty hint shows only for an empty list with nothing loading; the pay button only for
    // goods with nothing loading.
    if ((dirtyFlags & 0x1dL) != 0) {
      // A null goods list with loading false leaves isEmpty false, so the hint is hidden and tvPay
      // shown.
      this.tvEmptyHint.setVisibility((viewModelGoodsGetValueIsEmpty && !viewModelLoadingGetValueSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      this.tvPay.setVisibility(viewModelGoodsGetValueEmptyViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      // updateAdapter runs for goods, view model or full invalidation (0x1c); it is not called for
      // a loading-only change.
      com.belrofen.anylocation.ui.pay.PayActivity.updateAdapter(this.rvGoods, viewModelGoodsGetValue);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      // Both texts are set together from the renew flag; a null renew value takes the second
      // branch for both.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPay, stringRenewStringOfferStringx1);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, stringRenewStringwxVIPStringx1);
    }
  }
}
