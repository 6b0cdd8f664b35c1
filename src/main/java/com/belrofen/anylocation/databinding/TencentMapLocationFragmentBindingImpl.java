/*
 * Binds a LocationViewModel's ten LiveData values to the views of a map location screen: the name
 * text, its color and the left image, the end label and end address, my or the friend's address
 * and time, and the share and route visibilities. Each observed LiveData owns one local field
 * slot, 0 to 9. A change arrives through onFieldChange, which sets that slot's bit in mDirtyFlags
 * and leads to a rebind. setViewModel and invalidateAll set bits 0x400 and 0x800, which sit in
 * every group mask and so force a full recompute. executeBindings takes and clears the pending
 * bits, adds branch bits for the value each condition picked, reads only the LiveData those
 * branches need, and then writes just the views whose inputs changed.
 */
package com.belrofen.anylocation.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.belrofen.anylocation.R;
import com.belrofen.anylocation.ui.main.LocationViewModel;

/**
 * The view fields written below without a declaration here, such as leftImage, routeLayout and
 * hintText, and the mViewModel field all come from the abstract parent binding; this class adds
 * the views that only it touches, together with all the update logic.
 */
public class TencentMapLocationFragmentBindingImpl extends TencentMapLocationFragmentBinding  {

    /**
     * The layout has no included sub-layouts, so mapBindings receives no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewIdsSparseArray;
    static {
        sIncludes = null;
        // Views located by their id go into slots 17 to 24 of the 25-slot array that mapBindings
        // fills; slots 0 to 16 hold the other views, and the constructor reads every one of the 25
        // slots.
        sViewIdsSparseArray = new SparseIntArray();
        sViewIdsSparseArray.put(R.id.mapView, 17);
        sViewIdsSparseArray.put(R.id.ivMyHead, 18);
        sViewIdsSparseArray.put(R.id.shareDivider, 19);
        sViewIdsSparseArray.put(R.id.tvSelectEnd, 20);
        sViewIdsSparseArray.put(R.id.ivRouteMe, 21);
        sViewIdsSparseArray.put(R.id.routeDivider, 22);
        sViewIdsSparseArray.put(R.id.ivRouteTarget, 23);
        sViewIdsSparseArray.put(R.id.tvNumber, 24);
    }
    /**
     * Pending change bits, always read and written under the lock on this. Bits 0x1 to 0x200 are
     * LiveData slots 0 to 9, in the order onFieldChange lists them; 0x400 is the viewModel
     * variable and 0x800 a full invalidation. Higher bits exist only on the local copy inside
     * executeBindings. The field starts at -1, all bits set, until the constructor's invalidateAll
     * replaces it with 0x800.
     */
    private long mDirtyFlags = -1L;
    /**
     * These views are held only by this class and are taken from slots 0, 1, 14, 15, 3 and 8 in
     * the constructor; every one except mMainLayout is written in executeBindings.
     */
    @NonNull
    private final ConstraintLayout mMainLayout;
    @NonNull
    private final ConstraintLayout mShareLayout;
    @NonNull
    private final AppCompatTextView mBoundEndLabel;
    @NonNull
    private final AppCompatTextView mBoundEndAddress;
    @NonNull
    private final AppCompatTextView mBoundName;
    @NonNull
    private final AppCompatTextView mBoundTime;
    /**
     * Fills the 25 view slots from the inflated root, then hands the array to the private
     * constructor, which places each slot into its field.
     */
    public TencentMapLocationFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewIdsSparseArray));
    }
    private TencentMapLocationFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 10 is the number of local field slots, one for each observed LiveData; every
        // slot index passed to updateLiveDataRegistration, and every case in onFieldChange, has to
        // stay below it.
        super(bindingComponent, root, 10
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[17]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // The tag is cleared on each view that executeBindings writes to, and on mMainLayout, once
        // that view has been placed in its field.
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        this.pinImage.setTag(null);
        this.closeImage.setTag(null);
        this.routeLayout.setTag(null);
        this.mMainLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mMainLayout.setTag(null);
        this.mShareLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mShareLayout.setTag(null);
        this.mBoundEndLabel = (androidx.appcompat.widget.AppCompatTextView) bindings[14];
        this.mBoundEndLabel.setTag(null);
        this.mBoundEndAddress = (androidx.appcompat.widget.AppCompatTextView) bindings[15];
        this.mBoundEndAddress.setTag(null);
        this.mBoundName = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mBoundName.setTag(null);
        this.mBoundTime = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mBoundTime.setTag(null);
        this.tvRouteAction.setTag(null);
        this.addressText.setTag(null);
        this.tvUseFriendLocation.setTag(null);
        this.tvShareAddress.setTag(null);
        this.tvShowMap.setTag(null);
        this.hintText.setTag(null);
        // setRootTag stores this binding on the root view, so that a later bind on the same view
        // finds it; invalidateAll then queues the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x800 instead of ORing it in. That bit is part of every group mask tested in
     * executeBindings (0xe43, 0xc04, 0xc80 and the others), so any bits already pending are
     * covered by it alone.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports only this binding's own bits. Zero means the last executeBindings consumed
        // everything and no change has arrived since.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the viewModel id is accepted; any other id returns false and changes nothing. An object
     * of another type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 11 is the generated id of the viewModel variable
            if (com.belrofen.anylocation.BR.viewModel == variableId) {
                setViewModel((com.belrofen.anylocation.ui.main.LocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting bit 0x400, so the pass that requestRebind schedules reads
     * the new one. With a null model no LiveData is read, and every value falls back to false or
     * null: the name shows the fixed label, in the no-friend color and with the add image.
     */
    @Override
    public void setViewModel(@Nullable com.belrofen.anylocation.ui.main.LocationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // notifyPropertyChanged informs listeners of this binding's own viewModel property; the
        // views themselves change only in executeBindings.
        notifyPropertyChanged(com.belrofen.anylocation.BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot that executeBindings passed to updateLiveDataRegistration, so each
     * case here has to match it: 0 isEndFriendLocation, 1 bound, 2 endAddress, 3
     * friendLocationTime, 4 myAddress, 5 meChecked, 6 friendAddress, 7 showShareLocation, 8
     * myLocationTime, 9 friendUsername. Returning true marks the binding dirty and leads to a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEndFriendLocationChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onBoundChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onEndAddressChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onFriendLocationTimeChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onMyAddressChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onMeCheckedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onFriendAddressChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onShowShareLocationChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onMyLocationTimeChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onFriendUsernameChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler follows this pattern: slot n ORs in 1 << n (here 0x1), and it does so only for
     * fieldId 0, the whole-value change id; any other id returns false and marks nothing.
     */
    private boolean onEndFriendLocationChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEndFriendLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reaches several view groups, because bound feeds the name text, color and image, the
     * close button, the end label and the route visibility.
     */
    private boolean onBoundChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onEndAddressChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEndAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFriendLocationTimeChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFriendLocationTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onMyAddressChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMyAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 makes both the time and the shared address recompute, because meChecked chooses
     * between my values and the friend's values for each.
     */
    private boolean onMeCheckedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMeChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onFriendAddressChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFriendAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 feeds only the four share and route visibilities.
     */
    private boolean onShowShareLocationChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowShareLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onMyLocationTimeChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMyLocationTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onFriendUsernameChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFriendUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three stages. It first reads the base LiveData values that each dirty group needs,
     * then derives the combined conditions, then writes the views. Every group check masks the
     * snapshot with 0xc00 plus the slot bits of that group's inputs, so a new viewModel or an
     * invalidateAll recomputes everything.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that lands during this pass
        // sets fresh bits in the field, and the next pass handles it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LocationViewModel viewModel = mViewModel;
        String endLabelText = null;
        boolean viewModelBoundGetValue;
        int nameTextColor;
        Drawable leftImageDrawable;
        int closeImageVisibility;
        String viewModelEndAddressGetValue;
        boolean viewModelMeCheckedGetValue;
        int hiddenWhenSharingVisibility;
        int shownWhenSharingVisibility;
        LiveData<String> ViewModelMyAddress;
        String viewModelMyAddressGetValue;

        // 0xfff covers all twelve base bits; the branch bits added below exist only in this local
        // copy.
        if ((dirtyFlags & 0xfffL) != 0) {
            // 0xe43 is the full-refresh bits plus friendUsername, friendAddress, bound and
            // isEndFriendLocation, which are all the inputs whose outputs depend on bound. For
            // example, a change to friendUsername alone (0x200) still rereads bound, because the
            // name text shows the username only when bound is true.
            if ((dirtyFlags & 0xe43L) != 0) {
                LiveData<Boolean> ViewModelBound = null;
                if (viewModel != null) {
                    // read viewModel.bound
                    ViewModelBound = viewModel.getBound();
                }
                // Points slot 1 at the LiveData just read, replacing any earlier one, so a
                // viewModel swapped in by setViewModel is the one observed from now on.
                updateLiveDataRegistration(1, ViewModelBound);
                // safeUnbox turns a null LiveData or a null value into false.
                viewModelBoundGetValue = safeUnbox(ViewModelBound != null ? ViewModelBound.getValue() : null);
                // Branch bits record which value a condition picked, so that the second stage
                // reads only the LiveData that branch needs. Here 0x2000 means bound was true and
                // friendUsername is needed, while 0x1000 means bound was false and the fixed label
                // is used.
                if ((dirtyFlags & 0xe02L) != 0) {
                    if (viewModelBoundGetValue) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0xc02L) != 0) {
                    if (viewModelBoundGetValue) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x10000000L;
                    }
                }
                // 0x200000000, set only when bound is true, is what makes the second stage read
                // isEndFriendLocation; when bound is false that LiveData is not read in this pass.
                if ((dirtyFlags & 0xc03L) != 0) {
                    if (viewModelBoundGetValue) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                // 0x800000000, set only when bound is true, asks the second stage to read
                // friendAddress and test it for empty for the end label.
                if ((dirtyFlags & 0xc43L) != 0) {
                    if (viewModelBoundGetValue) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                if ((dirtyFlags & 0xc02L) != 0) {
                    // read viewModel.bound.getValue() ? @color/friendColor : @color/noFriendTextColor
                    nameTextColor = getColorFromResource(mBoundName,
                            viewModelBoundGetValue ? R.color.friendColor : R.color.noFriendTextColor);
                    // read viewModel.bound.getValue() ? @drawable/friend_head : @drawable/ic_add
                    leftImageDrawable = AppCompatResources.getDrawable(leftImage.getContext(),
                            viewModelBoundGetValue ? R.drawable.friend_head : R.drawable.ic_add);
                    // read viewModel.bound.getValue() ? View.VISIBLE : View.GONE
                    closeImageVisibility = viewModelBoundGetValue ? View.VISIBLE : View.GONE;
                } else {
                    // These zero values are never applied, because the view writes at the end test
                    // the same 0xc02 mask.
                    leftImageDrawable = null;
                    nameTextColor = 0;
                    closeImageVisibility = 0;
                }
            } else {
                leftImageDrawable = null;
                viewModelBoundGetValue = false;
                nameTextColor = 0;
                closeImageVisibility = 0;
            }

            if ((dirtyFlags & 0xc04L) != 0) {
                LiveData<String> ViewModelEndAddress = null;
                if (viewModel != null) {
                    // read viewModel.endAddress
                    ViewModelEndAddress = viewModel.getEndAddress();
                }
                updateLiveDataRegistration(2, ViewModelEndAddress);
                if (ViewModelEndAddress != null) {
                    viewModelEndAddressGetValue = ViewModelEndAddress.getValue();
                } else {
                    viewModelEndAddressGetValue = null;
                }
            } else {
                viewModelEndAddressGetValue = null;
            }

            // myAddress is read here for addressText (0xc10). The second stage may read it again
            // when meChecked picks it for the shared address.
            if ((dirtyFlags & 0xc10L) != 0) {
                if (viewModel != null) {
                    // read viewModel.myAddress
                    ViewModelMyAddress = viewModel.getMyAddress();
                } else {
                    ViewModelMyAddress = null;
                }
                updateLiveDataRegistration(4, ViewModelMyAddress);
                if (ViewModelMyAddress != null) {
                    viewModelMyAddressGetValue = ViewModelMyAddress.getValue();
                } else {
                    viewModelMyAddressGetValue = null;
                }
            } else {
                ViewModelMyAddress = null;
                viewModelMyAddressGetValue = null;
            }

            // 0xd78 is the full-refresh bits plus every input whose output depends on meChecked:
            // both times, both addresses and meChecked itself.
            if ((dirtyFlags & 0xd78L) != 0) {
                LiveData<Boolean> ViewModelMeChecked = null;
                if (viewModel != null) {
                    // read viewModel.meChecked
                    ViewModelMeChecked = viewModel.getMeChecked();
                }
                updateLiveDataRegistration(5, ViewModelMeChecked);
                viewModelMeCheckedGetValue = safeUnbox(ViewModelMeChecked != null ? ViewModelMeChecked.getValue() : null);
                // For the time text, 0x80000 (meChecked true) asks for myLocationTime and 0x40000
                // asks for friendLocationTime; only the chosen one is read.
                if ((dirtyFlags & 0xd28L) != 0) {
                    if (viewModelMeCheckedGetValue) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                // For the shared address, true sets 0x800000 (read myAddress) and 0x20000000000
                // (test it for empty); false sets 0x400000 (read friendAddress).
                if ((dirtyFlags & 0xc70L) != 0) {
                    if (viewModelMeCheckedGetValue) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x20000000000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x10000000000L;
                    }
                }
            } else {
                viewModelMeCheckedGetValue = false;
            }

            if ((dirtyFlags & 0xc80L) != 0) {
                LiveData<Boolean> ViewModelShowShareLocation = null;
                if (viewModel != null) {
                    // read viewModel.showShareLocation
                    ViewModelShowShareLocation = viewModel.getShowShareLocation();
                }
                updateLiveDataRegistration(7, ViewModelShowShareLocation);
                boolean viewModelShowShareLocationGetValue = safeUnbox(ViewModelShowShareLocation != null
                        ? ViewModelShowShareLocation.getValue() : null);
                // showShareLocation drives two opposite visibilities. True shows rightImage and
                // the share layout and hides routeLayout and tvRouteAction; false, including null,
                // does the reverse.
                if (viewModelShowShareLocationGetValue) {
                    dirtyFlags |= 0x2000000L;
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                    dirtyFlags |= 0x4000000L;
                }
                // read viewModel.showShareLocation.getValue() ? View.GONE : View.VISIBLE
                hiddenWhenSharingVisibility = viewModelShowShareLocationGetValue ? View.GONE : View.VISIBLE;
                // read viewModel.showShareLocation.getValue() ? View.VISIBLE : View.GONE
                shownWhenSharingVisibility = viewModelShowShareLocationGetValue ? View.VISIBLE : View.GONE;
            } else {
                shownWhenSharingVisibility = 0;
                hiddenWhenSharingVisibility = 0;
            }
        } else {
            viewModelEndAddressGetValue = null;
            ViewModelMyAddress = null;
            leftImageDrawable = null;
            viewModelMyAddressGetValue = null;
            shownWhenSharingVisibility = 0;
            hiddenWhenSharingVisibility = 0;
            viewModelBoundGetValue = false;
            nameTextColor = 0;
            viewModelMeCheckedGetValue = false;
            closeImageVisibility = 0;
        }

        boolean viewModelIsEndFriendLocationUnboxed;
        boolean viewModelIsEndFriendLocationGetValueNot;
        String viewModelFriendLocationTimeGetValue;
        boolean viewModelFriendAddressEmpty;
        boolean viewModelFriendAddressNotEmpty;
        LiveData<String> ViewModelFriendAddress;
        String viewModelFriendAddressGetValue;
        String viewModelMyLocationTimeGetValue;
        String viewModelFriendUsernameGetValue;
        LiveData<Boolean> ViewModelIsEndFriendLocation;
        boolean viewModelMyAddressNotEmpty;
        Boolean viewModelIsEndFriendLocationGetValue;

        // The second stage. 0x20a00cc2000 is the union of the branch bits that ask for a
        // conditional LiveData: 0x2000, 0x40000, 0x80000, 0x400000, 0x800000, 0x200000000,
        // 0x800000000 and 0x20000000000. When none of them is set, nothing in this stage is read.
        if ((dirtyFlags & 0x20a00cc2000L) != 0) {
            if ((dirtyFlags & 0x200000000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isEndFriendLocation
                    ViewModelIsEndFriendLocation = viewModel.isEndFriendLocation();
                } else {
                    ViewModelIsEndFriendLocation = null;
                }
                updateLiveDataRegistration(0, ViewModelIsEndFriendLocation);
                if (ViewModelIsEndFriendLocation != null) {
                    viewModelIsEndFriendLocationGetValue = ViewModelIsEndFriendLocation.getValue();
                } else {
                    viewModelIsEndFriendLocationGetValue = null;
                }
                // For example, bound true with isEndFriendLocation false gives Unboxed false and
                // Not true, which later makes tvUseFriendLocation visible.
                viewModelIsEndFriendLocationUnboxed = safeUnbox(viewModelIsEndFriendLocationGetValue);
                viewModelIsEndFriendLocationGetValueNot = !viewModelIsEndFriendLocationUnboxed;
            } else {
                ViewModelIsEndFriendLocation = null;
                viewModelIsEndFriendLocationGetValue = null;
                viewModelIsEndFriendLocationUnboxed = false;
                viewModelIsEndFriendLocationGetValueNot = false;
            }

            if ((dirtyFlags & 0x40000L) != 0) {
                LiveData<String> ViewModelFriendLocationTime = null;
                if (viewModel != null) {
                    // read viewModel.friendLocationTime
                    ViewModelFriendLocationTime = viewModel.getFriendLocationTime();
                }
                updateLiveDataRegistration(3, ViewModelFriendLocationTime);
                if (ViewModelFriendLocationTime != null) {
                    viewModelFriendLocationTimeGetValue = ViewModelFriendLocationTime.getValue();
                } else {
                    viewModelFriendLocationTimeGetValue = null;
                }
            } else {
                viewModelFriendLocationTimeGetValue = null;
            }

            // Reached when meChecked was true. ViewModelMyAddress and its value may already hold
            // the first-stage read. The empty test counts a null address as not empty: a null
            // value gives !(false), which is true.
            if ((dirtyFlags & 0x20000800000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.myAddress
                    ViewModelMyAddress = viewModel.getMyAddress();
                }
                updateLiveDataRegistration(4, ViewModelMyAddress);
                if (ViewModelMyAddress != null) {
                    viewModelMyAddressGetValue = ViewModelMyAddress.getValue();
                }
                if ((dirtyFlags & 0x20000000000L) != 0) {
                    // read !viewModel.myAddress.getValue().isEmpty()
                    viewModelMyAddressNotEmpty = !(viewModelMyAddressGetValue != null ? viewModelMyAddressGetValue.isEmpty() : false);
                } else {
                    viewModelMyAddressNotEmpty = false;
                }
            } else {
                viewModelMyAddressNotEmpty = false;
            }

            // Reached through 0x400000 (meChecked false) or 0x800000000 (bound true); both
            // consumers share this one read and this one registration in slot 6.
            if ((dirtyFlags & 0x800400000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.friendAddress
                    ViewModelFriendAddress = viewModel.getFriendAddress();
                } else {
                    ViewModelFriendAddress = null;
                }
                updateLiveDataRegistration(6, ViewModelFriendAddress);
                if (ViewModelFriendAddress != null) {
                    viewModelFriendAddressGetValue = ViewModelFriendAddress.getValue();
                } else {
                    viewModelFriendAddressGetValue = null;
                }
                // A null friendAddress counts as not empty: empty stays false, so NotEmpty becomes
                // true.
                if ((dirtyFlags & 0x800000000L) != 0) {
                    if (viewModelFriendAddressGetValue != null) {
                        viewModelFriendAddressEmpty = viewModelFriendAddressGetValue.isEmpty();
                    } else {
                        viewModelFriendAddressEmpty = false;
                    }
                    viewModelFriendAddressNotEmpty = !viewModelFriendAddressEmpty;
                } else {
                    viewModelFriendAddressEmpty = false;
                    viewModelFriendAddressNotEmpty = false;
                }
            } else {
                viewModelFriendAddressGetValue = null;
                ViewModelFriendAddress = null;
                viewModelFriendAddressEmpty = false;
                viewModelFriendAddressNotEmpty = false;
            }

            if ((dirtyFlags & 0x80000L) != 0) {
                LiveData<String> ViewModelMyLocationTime = null;
                if (viewModel != null) {
                    // read viewModel.myLocationTime
                    ViewModelMyLocationTime = viewModel.getMyLocationTime();
                }
                updateLiveDataRegistration(8, ViewModelMyLocationTime);
                if (ViewModelMyLocationTime != null) {
                    viewModelMyLocationTimeGetValue = ViewModelMyLocationTime.getValue();
                } else {
                    viewModelMyLocationTimeGetValue = null;
                }
            } else {
                viewModelMyLocationTimeGetValue = null;
            }

            // 0x2000 exists only when bound was true, so friendUsername is read and registered
            // only while bound is true.
            if ((dirtyFlags & 0x2000L) != 0) {
                LiveData<String> ViewModelFriendUsername = null;
                if (viewModel != null) {
                    // read viewModel.friendUsername
                    ViewModelFriendUsername = viewModel.getFriendUsername();
                }
                updateLiveDataRegistration(9, ViewModelFriendUsername);
                if (ViewModelFriendUsername != null) {
                    viewModelFriendUsernameGetValue = ViewModelFriendUsername.getValue();
                } else {
                    viewModelFriendUsernameGetValue = null;
                }
            } else {
                viewModelFriendUsernameGetValue = null;
            }
        } else {
            ViewModelIsEndFriendLocation = null;
            viewModelIsEndFriendLocationGetValue = null;
            viewModelFriendLocationTimeGetValue = null;
            viewModelFriendUsernameGetValue = null;
            ViewModelFriendAddress = null;
            viewModelMyLocationTimeGetValue = null;
            viewModelFriendAddressGetValue = null;
            viewModelMyAddressNotEmpty = false;
            viewModelIsEndFriendLocationUnboxed = false;
            viewModelFriendAddressEmpty = false;
            viewModelFriendAddressNotEmpty = false;
            viewModelIsEndFriendLocationGetValueNot = false;
        }

        // read viewModel.bound.getValue() ? viewModel.friendUsername.getValue() : "添加好友"
        String viewModelBoundGetValueViewModelUsernameGetValueAdd;
        // For example, bound false gives the fixed label even when a friendUsername value exists,
        // and bound true with a null username sets null text.
        if ((dirtyFlags & 0xe02L) != 0) {
            viewModelBoundGetValueViewModelUsernameGetValueAdd = !viewModelBoundGetValue ? "添加好友" : viewModelFriendUsernameGetValue;
        } else {
            viewModelBoundGetValueViewModelUsernameGetValueAdd = null;
        }

        // read viewModel.meChecked.getValue() ? viewModel.myLocationTime.getValue() : viewModel.friendLocationTime.getValue()
        String viewModelMeCheckedGetValueViewModelMyLocationTimeGetValueViewFriendLocationTimeGetValue;
        if ((dirtyFlags & 0xd28L) != 0) {
            viewModelMeCheckedGetValueViewModelMyLocationTimeGetValueViewFriendLocationTimeGetValue =
                    !viewModelMeCheckedGetValue ? viewModelFriendLocationTimeGetValue : viewModelMyLocationTimeGetValue;
        } else {
            viewModelMeCheckedGetValueViewModelMyLocationTimeGetValueViewFriendLocationTimeGetValue = null;
        }

        // read viewModel.meChecked.getValue() ? viewModel.myAddress.getValue() : viewModel.friendAddress.getValue()
        String viewModelMeCheckedGetValueViewModelMyAddressGetValueViewFriendAddressGetValue;
        if ((dirtyFlags & 0xc70L) != 0) {
            viewModelMeCheckedGetValueViewModelMyAddressGetValueViewFriendAddressGetValue =
                    viewModelMeCheckedGetValue ? viewModelMyAddressGetValue : viewModelFriendAddressGetValue;
            // Clearing this when meChecked is false makes it mean meChecked true with a non-empty
            // or null myAddress. 0x40000000 marks every other case, and the friend-address check
            // below handles those.
            if (!viewModelMeCheckedGetValue) {
                viewModelMyAddressNotEmpty = false;
            }
            if (viewModelMyAddressNotEmpty) {
                dirtyFlags |= 0x80000000L;
            } else {
                dirtyFlags |= 0x40000000L;
            }
        } else {
            viewModelMeCheckedGetValueViewModelMyAddressGetValueViewFriendAddressGetValue = null;
            viewModelMyAddressNotEmpty = false;
        }

        // read viewModel.bound.getValue() && !viewModel.isEndFriendLocation.getValue() ? View.VISIBLE : View.GONE
        int routeVisibility;
        // The route visibility is bound && !isEndFriendLocation. The negation was computed in the
        // second stage and is cleared here when bound is false, so bound false always gives GONE.
        if ((dirtyFlags & 0xc03L) != 0) {
            if (!viewModelBoundGetValue) {
                viewModelIsEndFriendLocationGetValueNot = false;
            }
            if (viewModelIsEndFriendLocationGetValueNot) {
                dirtyFlags |= 0x80000000000L;
            } else {
                dirtyFlags |= 0x40000000000L;
            }
            routeVisibility = viewModelIsEndFriendLocationGetValueNot ? View.VISIBLE : View.GONE;
        } else {
            routeVisibility = 0;
        }

        // read viewModel.bound.getValue() ? !viewModel.friendAddress.getValue().isEmpty() : false
        boolean viewModelBoundGetValueFriendAddressNotEmpty;
        // Holds bound && friendAddress not empty. When it is true, 0x2000000000 asks for
        // isEndFriendLocation for the end label.
        if ((dirtyFlags & 0xc43L) != 0) {
            if (viewModelBoundGetValue) {
                viewModelBoundGetValueFriendAddressNotEmpty = viewModelFriendAddressNotEmpty;
            } else {
                viewModelBoundGetValueFriendAddressNotEmpty = false;
            }
            if (viewModelBoundGetValueFriendAddressNotEmpty) {
                dirtyFlags |= 0x2000000000L;
            } else {
                dirtyFlags |= 0x1000000000L;
            }
        } else {
            viewModelBoundGetValueFriendAddressNotEmpty = false;
        }

        boolean viewModelMeCheckedGetValueNot;
        if ((dirtyFlags & 0x40000000L) != 0) {
            viewModelMeCheckedGetValueNot = !viewModelMeCheckedGetValue;
            if (viewModelMeCheckedGetValueNot) {
                dirtyFlags |= 0x200000000000L;
            } else {
                dirtyFlags |= 0x100000000000L;
            }
        } else {
            viewModelMeCheckedGetValueNot = false;
        }

        int addressVisibility = 0;
        // isEndFriendLocation is read again through slot 0, the same slot the second stage used,
        // so the registration stays on one LiveData. With a null viewModel the earlier null values
        // are reused, and safeUnbox gives false.
        if ((dirtyFlags & 0x2000000000L) != 0) {
            LiveData<Boolean> endFriendLocationData = viewModel != null ? viewModel.isEndFriendLocation() : ViewModelIsEndFriendLocation;
            updateLiveDataRegistration(0, endFriendLocationData);
            viewModelIsEndFriendLocationUnboxed = safeUnbox(endFriendLocationData != null
                    ? endFriendLocationData.getValue() : viewModelIsEndFriendLocationGetValue);
        }

        // The end label needs bound, a non-empty friendAddress and isEndFriendLocation all true to
        // pick the first text. For example, bound true, friendAddress "A" and isEndFriendLocation
        // false pick the second.
        if ((dirtyFlags & 0xc43L) != 0) {
            if (!viewModelBoundGetValueFriendAddressNotEmpty) {
                viewModelIsEndFriendLocationUnboxed = false;
            }
            if (viewModelIsEndFriendLocationUnboxed) {
                dirtyFlags |= 0x200000L;
            } else {
                dirtyFlags |= 0x100000L;
            }
            endLabelText = viewModelIsEndFriendLocationUnboxed ? "好友位置" : "终点";
        }

        boolean addressShown;
        // 0x200000000000 is set only when meChecked is false and the my-address case did not
        // apply, so the friend address is reread and tested for empty here; null again counts as
        // not empty.
        if ((dirtyFlags & 0x200000000000L) != 0) {
            LiveData<String> friendAddressData = viewModel != null ? viewModel.getFriendAddress() : ViewModelFriendAddress;
            updateLiveDataRegistration(6, friendAddressData);
            if (friendAddressData != null) {
                viewModelFriendAddressGetValue = friendAddressData.getValue();
            }
            boolean friendAddressEmpty = viewModelFriendAddressGetValue != null
                    ? viewModelFriendAddressGetValue.isEmpty() : viewModelFriendAddressEmpty;
            addressShown = true;
            viewModelFriendAddressNotEmpty = !friendAddressEmpty;
        } else {
            addressShown = true;
        }
        // After this step, friendAddressNotEmpty can be true only when meChecked is false.
        if ((dirtyFlags & 0x40000000L) == 0 || !viewModelMeCheckedGetValueNot) {
            viewModelFriendAddressNotEmpty = false;
        }

        // The net rule is meChecked ? myAddress not empty : friendAddress not empty, with null
        // counted as not empty. For example, meChecked true and myAddress "" give
        // myAddressNotEmpty false, friendAddressNotEmpty has already been cleared above, so
        // addressShown is false and the four address views become GONE.
        if ((dirtyFlags & 0xc70L) != 0) {
            if (!viewModelMyAddressNotEmpty) {
                addressShown = viewModelFriendAddressNotEmpty;
            }
            if (addressShown) {
                dirtyFlags |= 0x8000000000L;
            } else {
                dirtyFlags |= 0x4000000000L;
            }
            addressVisibility = addressShown ? View.VISIBLE : View.GONE;
        }

        // The third stage. Each view group is written only when its mask matches the mask used to
        // compute its values, so the zero or null placeholders from skipped branches never reach a
        // view.
        if ((dirtyFlags & 0xc02L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.leftImage, leftImageDrawable);
            this.closeImage.setVisibility(closeImageVisibility);
            this.mBoundName.setTextColor(nameTextColor);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            this.rightImage.setVisibility(shownWhenSharingVisibility);
            this.routeLayout.setVisibility(hiddenWhenSharingVisibility);
            this.mShareLayout.setVisibility(shownWhenSharingVisibility);
            this.tvRouteAction.setVisibility(hiddenWhenSharingVisibility);
        }
        if ((dirtyFlags & 0xc70L) != 0) {
            // pinImage, mBoundTime, tvShowMap and hintText share one visibility, so an empty
            // chosen address hides the whole group together.
            this.pinImage.setVisibility(addressVisibility);
            this.mBoundTime.setVisibility(addressVisibility);
            // tvShareAddress shows my address or the friend address, chosen by meChecked, the same
            // choice that drives the visibilities above.
            TextViewBindingAdapter.setText(this.tvShareAddress, viewModelMeCheckedGetValueViewModelMyAddressGetValueViewFriendAddressGetValue);
            this.tvShowMap.setVisibility(addressVisibility);
            this.hintText.setVisibility(addressVisibility);
        }
        if ((dirtyFlags & 0xc43L) != 0) {
            TextViewBindingAdapter.setText(this.mBoundEndLabel, endLabelText);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            TextViewBindingAdapter.setText(this.mBoundEndAddress, viewModelEndAddressGetValue);
        }
        if ((dirtyFlags & 0xe02L) != 0) {
            TextViewBindingAdapter.setText(this.mBoundName, viewModelBoundGetValueViewModelUsernameGetValueAdd);
        }
        if ((dirtyFlags & 0xd28L) != 0) {
            // The time follows the same meChecked choice as the shared address, so my time goes
            // with my address and the friend's time goes with the friend's address.
            TextViewBindingAdapter.setText(this.mBoundTime, viewModelMeCheckedGetValueViewModelMyLocationTimeGetValueViewFriendLocationTimeGetValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            TextViewBindingAdapter.setText(this.addressText, viewModelMyAddressGetValue);
        }
        // Written when bound or isEndFriendLocation changes (0xc03), or on a full refresh.
        if ((dirtyFlags & 0xc03L) != 0) {
            this.tvUseFriendLocation.setVisibility(routeVisibility);
        }
    }
}
