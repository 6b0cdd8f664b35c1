/*
 * Connects an AccountMgrViewModel to the account_mgr_activity views. Four MutableLiveData fields
 * drive the login type and username texts and the visibility of the show-password and
 * password-login rows. Setting the view model, or a change in one of its observed LiveData values,
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits under the lock and updates only the views whose bits were set. The included title_view
 * binding is invalidated, checked for pending work, given the lifecycle owner and executed
 * together with this binding.
 */
package com.belrofen.anylocation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belrofen.anylocation.R;

public class AccountMgrActivityBindingImpl extends AccountMgrActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Eleven binding slots; the root in slot 0 includes title_view, whose binding lands in slot 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, 
        new String[] {"title_view"},
        new int[] {7},
        new int[] {R.layout.title_view});
    // These views are found by id rather than by binding tag, and go into slots 8 to 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvLoginType, 8);
    sViewsWithIds.put(R.id.tvUsername, 9);
    sViewsWithIds.put(R.id.tvCancelAccount, 10);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView loginTypeValue;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView usernameValue;
  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView showPwdIcon;
  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView pwdLoginIcon;

  // this is the value which tells which variables are dirty
  private long mDirtyFlags = -1L;

  public AccountMgrActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree and fills the 11-slot array that the private constructor
    // unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private AccountMgrActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 is the number of observable local fields, slots 0 to 4 as dispatched in onFieldChange; the
    // casts fix the slot-to-view mapping, e.g. slot 3 is showPwdLabel and slot 5 is pwdLoginLabel.
    super(bindingComponent, root, 5
      , (com.belrofen.anylocation.databinding.TitleViewBinding) bindings[7]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
      );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the binding tag that located each tagged view; the views found by id in slots 8 to 10
    // are not touched.
    this.rootLayout.setTag(null);
    this.loginTypeValue = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.loginTypeValue.setTag(null);
    this.usernameValue = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.usernameValue.setTag(null);
    this.showPwdIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
    this.showPwdIcon.setTag(null);
    this.pwdLoginIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
    this.pwdLoginIcon.setTag(null);
    // Makes this binding the container of titleView, so a rebind requested by the included layout
    // is routed through this one.
    setContainedBinding(this.titleView);
    this.pwdLoginLabel.setTag(null);
    this.showPwdLabel.setTag(null);
    setRootTag(root);
    // The first invalidateAll leaves only bit 0x40 set, so the first executeBindings evaluates
    // every expression.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x40L;
    }
    // The included title binding is invalidated as well, so a full refresh covers it too.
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
    // Pending work in the title binding counts even when this binding's own flags are 0.
    if (titleView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // viewModel is the only variable handled here; any other id returns false and changes nothing.
    if (com.belrofen.anylocation.BR.viewModel == variableId) {
      setViewModel((com.belrofen.anylocation.ui.settings.AccountMgrViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.belrofen.anylocation.ui.settings.AccountMgrViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x20 makes every view-model expression run again, because each of the four read masks
      // includes it.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(com.belrofen.anylocation.BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included layout needs the same owner to observe its own LiveData.
    titleView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match those passed to updateLiveDataRegistration in executeBindings, and slot 2
    // is the included title binding; a change on one of these slots sets its dirty bit.
    switch (localFieldId) {
      case 0 :
        return onShowPwdActionChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onLoginTypeChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onTitleViewChanged((com.belrofen.anylocation.databinding.TitleViewBinding) object, fieldId);
      case 3 :
        return onCanAuthPwdLoginDevChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 4 :
        return onUsernameChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  /**
   * Only field id 0 marks the title dirty with 0x4; any other id returns false, so no rebind is
   * requested.
   */
  private boolean onTitleViewChanged(com.belrofen.anylocation.databinding.TitleViewBinding TitleView, int fieldId) {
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
  private boolean onCanAuthPwdLoginDevChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CanAuthPwdLoginDev, int fieldId) {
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
  private boolean onShowPwdActionChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShowPwdAction, int fieldId) {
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
  private boolean onUsernameChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Username, int fieldId) {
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
  private boolean onLoginTypeChanged(androidx.lifecycle.MutableLiveData<java.lang.String> LoginType, int fieldId) {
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

  @Override
  protected void executeBindings() {
    // Dirty bits: 0x1 showPwdAction, 0x2 loginType, 0x4 titleView, 0x8 canAuthPwdLoginDev, 0x10
    // username, 0x20 viewModel, 0x40 full invalidation.
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags in one locked step, so a change that arrives during this pass
      // sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelLoginTypeGetValue = null;
    int viewModelShowPwdActionViewVISIBLEViewGONE = 0;
    int viewModelCanAuthPwdLoginDevViewVISIBLEViewGONE = 0;
    java.lang.Boolean viewModelCanAuthPwdLoginDevGetValue = null;
    java.lang.Boolean viewModelShowPwdActionGetValue = null;
    com.belrofen.anylocation.ui.settings.AccountMgrViewModel viewModel = mViewModel;
    java.lang.String viewModelUsernameGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowPwdAction = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLoginType = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCanAuthPwdLoginDev = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUsername = null;

    // 0x7b is every source bit except the title's 0x4; title changes are bound by
    // executeBindingsOn at the end.
    if ((dirtyFlags & 0x7bL) != 0) {


      // 0x61 covers showPwdAction, viewModel or full invalidation; e.g. after only a username
      // change the flags are 0x10 and this block is skipped.
      if ((dirtyFlags & 0x61L) != 0) {

        if (viewModel != null) {
          // read viewModel.showPwdAction
          viewModelShowPwdAction = viewModel.getShowPwdAction();
        }
        // Re-registers slot 0 on the current LiveData; with a null view model it passes null,
        // which drops the observer on any earlier one.
        updateLiveDataRegistration(0, viewModelShowPwdAction);


        if (viewModelShowPwdAction != null) {
          // read viewModel.showPwdAction.getValue()
          viewModelShowPwdActionGetValue = viewModelShowPwdAction.getValue();
        }
        boolean viewModelShowPwdActionJavaLangBooleanFalse = false;
        // safeUnbox turns a null value into false, so an unset LiveData hides the row.
        viewModelShowPwdActionJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowPwdActionGetValue);
        if((dirtyFlags & 0x61L) != 0) {
          if(viewModelShowPwdActionJavaLangBooleanFalse) {
            // Records the chosen branch in the local copy of the flags only; mDirtyFlags is not
            // touched.
            dirtyFlags |= 0x100L;
          }
          else {
            dirtyFlags |= 0x80L;
          }
        }
        // true gives VISIBLE and false gives GONE, so a hidden row also gives up its layout space.
        viewModelShowPwdActionViewVISIBLEViewGONE = viewModelShowPwdActionJavaLangBooleanFalse ? android.view.View.VISIBLE : android.view.View.GONE;
      }
      if ((dirtyFlags & 0x62L) != 0) {

        if (viewModel != null) {
          // read viewModel.loginType
          viewModelLoginType = viewModel.getLoginType();
        }
        // Slot 1 tracks loginType; if it or its value is null, null text is set.
        updateLiveDataRegistration(1, viewModelLoginType);


        if (viewModelLoginType != null) {
          // read viewModel.loginType.getValue()
          viewModelLoginTypeGetValue = viewModelLoginType.getValue();
        }
      }
      if ((dirtyFlags & 0x68L) != 0) {

        if (viewModel != null) {
          // read viewModel.canAuthPwdLoginDev
          viewModelCanAuthPwdLoginDev = viewModel.getCanAuthPwdLoginDev();
        }
        updateLiveDataRegistration(3, viewModelCanAuthPwdLoginDev);


        if (viewModelCanAuthPwdLoginDev != null) {
          // read viewModel.canAuthPwdLoginDev.getValue()
          viewModelCanAuthPwdLoginDevGetValue = viewModelCanAuthPwdLoginDev.getValue();
        }
        boolean viewModelCanAuthPwdLoginDevJavaLangBooleanFalse = false;
        // Same null-as-false rule: an unset canAuthPwdLoginDev hides the password-login row.
        viewModelCanAuthPwdLoginDevJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanAuthPwdLoginDevGetValue);
        if((dirtyFlags & 0x68L) != 0) {
          if(viewModelCanAuthPwdLoginDevJavaLangBooleanFalse) {
            dirtyFlags |= 0x400L;
          }
          else {
            dirtyFlags |= 0x200L;
          }
        }
        viewModelCanAuthPwdLoginDevViewVISIBLEViewGONE = viewModelCanAuthPwdLoginDevJavaLangBooleanFalse ? android.view.View.VISIBLE : android.view.View.GONE;
      }
      if ((dirtyFlags & 0x70L) != 0) {

        if (viewModel != null) {
          // read viewModel.username
          viewModelUsername = viewModel.getUsername();
        }
        updateLiveDataRegistration(4, viewModelUsername);


        if (viewModelUsername != null) {
          // read viewModel.username.getValue()
          viewModelUsernameGetValue = viewModelUsername.getValue();
        }
      }
    }
    // Views are written only under the same masks that read their values, so a view whose source
    // did not change keeps its text.
    if ((dirtyFlags & 0x62L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginTypeValue, viewModelLoginTypeGetValue);
    }
    if ((dirtyFlags & 0x70L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameValue, viewModelUsernameGetValue);
    }
    // Icon and label share one visibility value, so they appear and vanish together.
    if ((dirtyFlags & 0x61L) != 0) {

      this.showPwdIcon.setVisibility(viewModelShowPwdActionViewVISIBLEViewGONE);
      this.showPwdLabel.setVisibility(viewModelShowPwdActionViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x68L) != 0) {

      this.pwdLoginIcon.setVisibility(viewModelCanAuthPwdLoginDevViewVISIBLEViewGONE);
      this.pwdLoginLabel.setVisibility(viewModelCanAuthPwdLoginDevViewVISIBLEViewGONE);
    }
    // Runs the included title binding's pending bindings after this layout's own views are
    // updated.
    executeBindingsOn(titleView);
  }
}
