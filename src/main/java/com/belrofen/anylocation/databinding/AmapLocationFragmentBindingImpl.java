/*
 * Binds a LocationViewModel to a map-based location screen by tracking which of the model's ten
 * LiveData values have changed as bits in one long mask. A LiveData change or setViewModel sets a
 * bit and requests a rebind. executeBindings then takes and clears the mask under the lock and
 * uses it to pick the branch bits that decide which further values to read. It re-registers each
 * read LiveData under its slot and writes text, colors, icons and visibilities only to views whose
 * masks intersect the bits. The constructor maps the layout into a 25-slot array, clears the
 * views' tags and marks everything dirty, so the first pass sets every view.
 */
package com.belrofen.anylocation.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.amap.api.maps.TextureMapView;
import com.belrofen.anylocation.R;
import com.belrofen.anylocation.ui.main.LocationViewModel;

public class AmapLocationFragmentBindingImpl extends AmapLocationFragmentBinding {

    /**
     * No included layouts, so mapBindings only fills slots from this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the index in the array that mapBindings fills and that the private
        // constructor reads. Views 17 to 24 are found by their ID, and slots 0 to 16 are filled
        // from the layout's bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 17);
        sViewsWithIds.put(R.id.ivMyHead, 18);
        sViewsWithIds.put(R.id.shareDivider, 19);
        sViewsWithIds.put(R.id.tvSelectEnd, 20);
        sViewsWithIds.put(R.id.ivRouteMe, 21);
        sViewsWithIds.put(R.id.routeDivider, 22);
        sViewsWithIds.put(R.id.ivRouteTarget, 23);
        sViewsWithIds.put(R.id.tvNumber, 24);
    }
    /**
     * Bound views with no ID get no public field in the superclass, so this class keeps its own
     * final references to them.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final AppCompatTextView mboundView14;
    @NonNull
    private final AppCompatTextView mboundView15;
    @NonNull
    private final AppCompatTextView mboundView3;
    @NonNull
    private final AppCompatTextView mboundView8;

    /**
     * mapBindings walks the root's hierarchy into a 25-element array, and the private constructor
     * casts each slot to its view type.
     */
    public AmapLocationFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private AmapLocationFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of LiveData observer slots, matching localFieldId 0 to 9 in
        // onFieldChange and the slots passed to updateLiveDataRegistration.
        super(bindingComponent, root, 10
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[10]
            , (AppCompatImageView) bindings[18]
            , (AppCompatImageView) bindings[21]
            , (AppCompatImageView) bindings[23]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[4]
            , (ConstraintLayout) bindings[11]
            , (TextureMapView) bindings[17]
            , (View) bindings[22]
            , (View) bindings[19]
            , (AppCompatTextView) bindings[24]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[20]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[7]
            );
        // Each bound view's tag is cleared after mapping, because the tag only served to locate
        // the view in the hierarchy.
        this.ivFriendHead.setTag(null);
        this.ivRefresh.setTag(null);
        this.ivRouteMe.setTag(null);
        this.ivUnbind.setTag(null);
        this.routeLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView14 = (AppCompatTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (AppCompatTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvRouteAction.setTag(null);
        this.addressView.setTag(null);
        this.tvUseFriendLocation.setTag(null);
        this.tvShareAddress.setTag(null);
        this.tvShowMap.setTag(null);
        this.accuracyView.setTag(null);
        // Links the root view to this binding, so later lookups from the view can return it.
        setRootTag(root);
        // Must come last, after every view field is assigned, because the rebind it requests reads
        // those fields.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so bit 0x800 replaces any pending bits. Every output mask in
     * executeBindings contains 0x800, so the next pass rewrites all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any bit is set, including branch bits left over from a
     * previous mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted, and any other id returns false with the value ignored. An
     * object that is not a LocationViewModel fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.belrofen.anylocation.BR.viewModel == variableId) {
            setViewModel((LocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x400, which every output mask includes, so the next pass re-reads all LiveData
     * from the new model. The new model's LiveData are observed only once executeBindings
     * registers them.
     */
    @Override
    public void setViewModel(@Nullable LocationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(com.belrofen.anylocation.BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration, and each handler sets bit 1 <<
     * slot. For example, slot 6 (friendAddress) sets 0x40. Returning true makes the base class
     * schedule a rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEndFriendLocation((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeBound((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeEndAddress((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeFriendLocationTime((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeMyAddress((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeMeChecked((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeFriendAddress((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeShowShareLocation((MutableLiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeMyLocationTime((MutableLiveData<String>) object, fieldId);
            case 9 :
                return onChangeFriendUsername((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the LiveData value itself changed. Any other id leaves the mask alone and
     * returns false, and every handler below follows the same rule with its own bit.
     */
    private boolean onChangeBound(MutableLiveData<Boolean> ViewModelBound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEndAddress(MutableLiveData<String> ViewModelEndAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFriendAddress(MutableLiveData<String> ViewModelFriendAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFriendLocationTime(MutableLiveData<String> ViewModelFriendLocationTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFriendUsername(MutableLiveData<String> ViewModelFriendUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEndFriendLocation(MutableLiveData<Boolean> ViewModelIsEndFriendLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMeChecked(MutableLiveData<Boolean> ViewModelMeChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyAddress(MutableLiveData<String> ViewModelMyAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyLocationTime(MutableLiveData<String> ViewModelMyLocationTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowShareLocation(MutableLiveData<Boolean> ViewModelShowShareLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in stages. The low bits select branch bits from the values of bound, meChecked and
     * showShareLocation. The branch bits gate reading only the LiveData the visible result needs,
     * the combined conditions add more branch bits, and the last step writes views whose masks
     * match.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the mask together under the lock means a change arriving mid-pass
        // sets a fresh bit and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LocationViewModel viewModel = mViewModel;
        String endTitleText = null;
        boolean boundValue;
        int friendNameColor;
        Drawable friendHeadDrawable;
        int boundVisibility;
        String endAddressValue;
        boolean meCheckedValue;
        int sharingGoneVisibility;
        int sharingVisibleVisibility;
        LiveData<String> viewModelMyAddress;
        String myAddressValue;
        // 0xfff covers bits 0 to 11: any LiveData field, the view model or a full rebind.
        if ((0xfffL & dirtyFlags) != 0L) {
            // 0xe43 covers every output that depends on bound: friend name, head icon, button, end
            // title and their inputs. Bits 0x400 and 0x800 (view model, full rebind) appear in
            // every mask.
            if ((dirtyFlags & 0xe43L) != 0L) {
                LiveData<Boolean> viewModelBound;
                if (viewModel != null) {
                    viewModelBound = viewModel.getBound();
                } else {
                    viewModelBound = null;
                }
                // Observes this LiveData under slot 1, replacing whatever was registered there, so
                // later changes reach onChangeBound. A null model leaves nothing observed in that
                // slot.
                updateLiveDataRegistration(1, viewModelBound);
                // safeUnbox turns a null Boolean into false, so a missing model or an unset value
                // counts as unbound.
                boundValue = ViewDataBinding.safeUnbox(viewModelBound != null ? viewModelBound.getValue() : null);
                // Branch bits record which side of a condition applies. For example, bound true
                // sets 0x2000, which alone later triggers reading friendUsername for the name
                // text.
                if ((dirtyFlags & 0xe02L) != 0L) {
                    if (boundValue) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0xc02L) != 0L) {
                    if (boundValue) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x10000000L;
                    }
                }
                // 0x200000000 (bound) is the only route to reading isEndFriendLocation below. The
                // button never depends on it while unbound.
                if ((dirtyFlags & 0xc03L) != 0L) {
                    if (boundValue) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                // Bound true sets 0x800000000, which later enables checking whether the friend
                // address is empty for the end title.
                if ((dirtyFlags & 0xc43L) != 0L) {
                    if (boundValue) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                if ((dirtyFlags & 0xc02L) != 0L) {
                    // The color comes from mboundView3's resources, and the same view receives it
                    // below through setTextColor.
                    friendNameColor = getColorFromResource(mboundView3, boundValue ? R.color.friendColor : R.color.noFriendTextColor);
                    // The icon is resolved with ivFriendHead's context because it is the view that
                    // displays it.
                    friendHeadDrawable = AppCompatResources.getDrawable(ivFriendHead.getContext(), boundValue ? R.drawable.friend_head : R.drawable.ic_add);
                    // ivUnbind is shown only while bound.
                    boundVisibility = boundValue ? View.VISIBLE : View.GONE;
                } else {
                    friendHeadDrawable = null;
                    friendNameColor = 0;
                    boundVisibility = 0;
                }
            } else {
                friendHeadDrawable = null;
                boundValue = false;
                friendNameColor = 0;
                boundVisibility = 0;
            }
            if ((dirtyFlags & 0xc04L) != 0L) {
                LiveData<String> viewModelEndAddress;
                if (viewModel != null) {
                    viewModelEndAddress = viewModel.getEndAddress();
                } else {
                    viewModelEndAddress = null;
                }
                updateLiveDataRegistration(2, viewModelEndAddress);
                if (viewModelEndAddress != null) {
                    endAddressValue = viewModelEndAddress.getValue();
                } else {
                    endAddressValue = null;
                }
            } else {
                endAddressValue = null;
            }
            // The LiveData and value stay in outer variables because the second stage reuses them
            // when it re-reads the address.
            if ((dirtyFlags & 0xc10L) != 0L) {
                if (viewModel != null) {
                    viewModelMyAddress = viewModel.getMyAddress();
                } else {
                    viewModelMyAddress = null;
                }
                updateLiveDataRegistration(4, viewModelMyAddress);
                if (viewModelMyAddress != null) {
                    myAddressValue = viewModelMyAddress.getValue();
                } else {
                    myAddressValue = null;
                }
            } else {
                viewModelMyAddress = null;
                myAddressValue = null;
            }
            // 0xd78 is the union of the location-time mask 0xd28 and the address mask 0xc70, since
            // meChecked drives both outputs.
            if ((dirtyFlags & 0xd78L) != 0L) {
                LiveData<Boolean> viewModelMeChecked;
                if (viewModel != null) {
                    viewModelMeChecked = viewModel.getMeChecked();
                } else {
                    viewModelMeChecked = null;
                }
                updateLiveDataRegistration(5, viewModelMeChecked);
                meCheckedValue = ViewDataBinding.safeUnbox(viewModelMeChecked != null ? viewModelMeChecked.getValue() : null);
                // True sets 0x80000, which reads myLocationTime, and false sets 0x40000, which
                // reads friendLocationTime. Only the side that will be shown gets observed.
                if ((dirtyFlags & 0xd28L) != 0L) {
                    if (meCheckedValue) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                // True sets 0x800000 (read my address) and 0x20000000000 (test it for emptiness),
                // and false sets 0x400000, which reads the friend address.
                if ((dirtyFlags & 0xc70L) != 0L) {
                    if (meCheckedValue) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x20000000000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x10000000000L;
                    }
                }
            } else {
                meCheckedValue = false;
            }
            long showShareFlags = dirtyFlags & 0xc80L;
            if (showShareFlags != 0L) {
                LiveData<Boolean> viewModelShowShareLocation;
                if (viewModel != null) {
                    viewModelShowShareLocation = viewModel.getShowShareLocation();
                } else {
                    viewModelShowShareLocation = null;
                }
                updateLiveDataRegistration(7, viewModelShowShareLocation);
                boolean showShareLocationValue = ViewDataBinding.safeUnbox(viewModelShowShareLocation != null
                        ? viewModelShowShareLocation.getValue() : null);
                if (showShareFlags != 0L) {
                    if (showShareLocationValue) {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                    }
                }
                // The two values are opposites. With showShareLocation true, the sharing-visible
                // views become VISIBLE and the sharing-gone views GONE, and a false or null value
                // swaps them.
                sharingGoneVisibility = showShareLocationValue ? View.GONE : View.VISIBLE;
                sharingVisibleVisibility = showShareLocationValue ? View.VISIBLE : View.GONE;
            } else {
                sharingVisibleVisibility = 0;
                sharingGoneVisibility = 0;
            }
        } else {
            // With no low bit set, no branch bit gets set either, so every view write below is
            // skipped and these defaults are never applied.
            endAddressValue = null;
            viewModelMyAddress = null;
            friendHeadDrawable = null;
            myAddressValue = null;
            sharingVisibleVisibility = 0;
            sharingGoneVisibility = 0;
            boundValue = false;
            friendNameColor = 0;
            meCheckedValue = false;
            boundVisibility = 0;
        }
        boolean endFriendLocationValue;
        boolean notEndFriendLocation;
        String friendLocationTimeValue;
        boolean friendAddressEmpty;
        boolean friendAddressNotEmpty;
        LiveData<String> viewModelFriendAddress;
        String friendAddressValue;
        String myLocationTimeValue;
        String friendUsernameValue;
        LiveData<Boolean> viewModelIsEndFriendLocation;
        boolean myAddressNotEmpty;
        Boolean isEndFriendLocationValue;
        // 0x20a00cc2000 is the union of every branch bit that needs a further LiveData read, so
        // this stage runs only when some read is needed.
        if ((0x20a00cc2000L & dirtyFlags) != 0L) {
            // isEndFriendLocation is read only when bound is true.
            if ((dirtyFlags & 0x200000000L) != 0L) {
                if (viewModel != null) {
                    viewModelIsEndFriendLocation = viewModel.isEndFriendLocation();
                } else {
                    viewModelIsEndFriendLocation = null;
                }
                updateLiveDataRegistration(0, viewModelIsEndFriendLocation);
                if (viewModelIsEndFriendLocation != null) {
                    isEndFriendLocationValue = viewModelIsEndFriendLocation.getValue();
                } else {
                    isEndFriendLocationValue = null;
                }
                endFriendLocationValue = ViewDataBinding.safeUnbox(isEndFriendLocationValue);
                notEndFriendLocation = !endFriendLocationValue;
            } else {
                viewModelIsEndFriendLocation = null;
                isEndFriendLocationValue = null;
                endFriendLocationValue = false;
                notEndFriendLocation = false;
            }
            if ((dirtyFlags & 0x40000L) != 0L) {
                LiveData<String> viewModelFriendLocationTime;
                if (viewModel != null) {
                    viewModelFriendLocationTime = viewModel.getFriendLocationTime();
                } else {
                    viewModelFriendLocationTime = null;
                }
                updateLiveDataRegistration(3, viewModelFriendLocationTime);
                if (viewModelFriendLocationTime != null) {
                    friendLocationTimeValue = viewModelFriendLocationTime.getValue();
                } else {
                    friendLocationTimeValue = null;
                }
            } else {
                friendLocationTimeValue = null;
            }
            if ((dirtyFlags & 0x20000800000L) != 0L) {
                if (viewModel != null) {
                    viewModelMyAddress = viewModel.getMyAddress();
                }
                updateLiveDataRegistration(4, viewModelMyAddress);
                if (viewModelMyAddress != null) {
                    myAddressValue = viewModelMyAddress.getValue();
                }
                if ((dirtyFlags & 0x20000000000L) != 0L) {
                    // A null address counts as non-empty here, so null yields true and "" yields
                    // false.
                    myAddressNotEmpty = !(myAddressValue != null ? myAddressValue.isEmpty() : false);
                } else {
                    myAddressNotEmpty = false;
                }
            } else {
                myAddressNotEmpty = false;
            }
            if ((dirtyFlags & 0x800400000L) != 0L) {
                if (viewModel != null) {
                    viewModelFriendAddress = viewModel.getFriendAddress();
                } else {
                    viewModelFriendAddress = null;
                }
                updateLiveDataRegistration(6, viewModelFriendAddress);
                if (viewModelFriendAddress != null) {
                    friendAddressValue = viewModelFriendAddress.getValue();
                } else {
                    friendAddressValue = null;
                }
                // As with my address, a null friend address counts as non-empty.
                if ((dirtyFlags & 0x800000000L) != 0L) {
                    if (friendAddressValue != null) {
                        friendAddressEmpty = friendAddressValue.isEmpty();
                    } else {
                        friendAddressEmpty = false;
                    }
                    friendAddressNotEmpty = !friendAddressEmpty;
                } else {
                    friendAddressEmpty = false;
                    friendAddressNotEmpty = false;
                }
            } else {
                friendAddressValue = null;
                viewModelFriendAddress = null;
                friendAddressEmpty = false;
                friendAddressNotEmpty = false;
            }
            if ((dirtyFlags & 0x80000L) != 0L) {
                LiveData<String> viewModelMyLocationTime;
                if (viewModel != null) {
                    viewModelMyLocationTime = viewModel.getMyLocationTime();
                } else {
                    viewModelMyLocationTime = null;
                }
                updateLiveDataRegistration(8, viewModelMyLocationTime);
                if (viewModelMyLocationTime != null) {
                    myLocationTimeValue = viewModelMyLocationTime.getValue();
                } else {
                    myLocationTimeValue = null;
                }
            } else {
                myLocationTimeValue = null;
            }
            if ((dirtyFlags & 0x2000L) != 0L) {
                LiveData<String> viewModelFriendUsername;
                if (viewModel != null) {
                    viewModelFriendUsername = viewModel.getFriendUsername();
                } else {
                    viewModelFriendUsername = null;
                }
                updateLiveDataRegistration(9, viewModelFriendUsername);
                if (viewModelFriendUsername != null) {
                    friendUsernameValue = viewModelFriendUsername.getValue();
                } else {
                    friendUsernameValue = null;
                }
            } else {
                friendUsernameValue = null;
            }
        } else {
            viewModelIsEndFriendLocation = null;
            isEndFriendLocationValue = null;
            friendLocationTimeValue = null;
            friendUsernameValue = null;
            viewModelFriendAddress = null;
            myLocationTimeValue = null;
            friendAddressValue = null;
            myAddressNotEmpty = false;
            endFriendLocationValue = false;
            friendAddressEmpty = false;
            friendAddressNotEmpty = false;
            notEndFriendLocation = false;
        }
        String friendNameText;
        if ((dirtyFlags & 0xe02L) != 0L) {
            // When unbound the name shows a fixed literal, and when bound it shows friendUsername,
            // which may be null.
            friendNameText = !boundValue ? "添加好友" : friendUsernameValue;
        } else {
            friendNameText = null;
        }
        String locationTimeText;
        if ((dirtyFlags & 0xd28L) != 0L) {
            // meChecked picks my own location time, otherwise the friend's time.
            locationTimeText = !meCheckedValue ? friendLocationTimeValue : myLocationTimeValue;
        } else {
            locationTimeText = null;
        }
        long addressFlags = dirtyFlags & 0xc70L;
        String addressText;
        if (addressFlags != 0L) {
            // Only the checked side's address is shown, and myAddressNotEmpty is forced false when
            // meChecked is off, so it can only enable the route views for my own address.
            addressText = meCheckedValue ? myAddressValue : friendAddressValue;
            if (!meCheckedValue) {
                myAddressNotEmpty = false;
            }
            if (addressFlags != 0L) {
                // 0x40000000 is set when my address is not usable, which enables the notMeChecked
                // branch below.
                if (myAddressNotEmpty) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
        } else {
            addressText = null;
            myAddressNotEmpty = false;
        }
        long useFriendLocationFlags = dirtyFlags & 0xc03L;
        int useFriendLocationVisibility;
        if (useFriendLocationFlags != 0L) {
            // The button is visible only when bound and isEndFriendLocation is false. Unbound
            // forces it to GONE.
            if (!boundValue) {
                notEndFriendLocation = false;
            }
            if (useFriendLocationFlags != 0L) {
                // The bit pair mirrors the visibility chosen next: VISIBLE only when bound is true
                // and isEndFriendLocation is false.
                dirtyFlags |= notEndFriendLocation ? 0x80000000000L : 0x40000000000L;
            }
            useFriendLocationVisibility = notEndFriendLocation ? View.VISIBLE : View.GONE;
        } else {
            useFriendLocationVisibility = 0;
        }
        long endTitleFlags = dirtyFlags & 0xc43L;
        boolean boundAndFriendAddressNotEmpty;
        // True only when bound and the friend address is non-empty. It alone sets 0x2000000000,
        // which re-reads isEndFriendLocation for the end title.
        if (endTitleFlags != 0L) {
            if (boundValue) {
                boundAndFriendAddressNotEmpty = friendAddressNotEmpty;
            } else {
                boundAndFriendAddressNotEmpty = false;
            }
            if (endTitleFlags != 0L) {
                dirtyFlags |= boundAndFriendAddressNotEmpty ? 0x2000000000L : 0x1000000000L;
            }
        } else {
            boundAndFriendAddressNotEmpty = false;
        }
        long notMeCheckedFlags = dirtyFlags & 0x40000000L;
        boolean notMeChecked;
        if (notMeCheckedFlags != 0L) {
            notMeChecked = !meCheckedValue;
            if (notMeCheckedFlags != 0L) {
                dirtyFlags |= notMeChecked ? 0x200000000000L : 0x100000000000L;
            }
        } else {
            notMeChecked = false;
        }
        int routeInfoVisibility;
        // Re-registers slot 0 and refreshes endFriendLocationValue, falling back to the earlier
        // stage's value when there is no model.
        if ((dirtyFlags & 0x2000000000L) != 0L) {
            LiveData<Boolean> isEndFriendLocationData = viewModel != null ? viewModel.isEndFriendLocation() : viewModelIsEndFriendLocation;
            routeInfoVisibility = 0;
            updateLiveDataRegistration(0, isEndFriendLocationData);
            endFriendLocationValue = ViewDataBinding.safeUnbox(isEndFriendLocationData != null ? isEndFriendLocationData.getValue() : isEndFriendLocationValue);
        } else {
            routeInfoVisibility = 0;
        }
        long endTitleTextFlags = dirtyFlags & 0xc43L;
        // The end title picks its first literal only when bound, the friend address is non-empty
        // and isEndFriendLocation is true. If any of these is false, it picks the other literal.
        if (endTitleTextFlags != 0L) {
            if (!boundAndFriendAddressNotEmpty) {
                endFriendLocationValue = false;
            }
            if (endTitleTextFlags != 0L) {
                dirtyFlags |= endFriendLocationValue ? 0x200000L : 0x100000L;
            }
            endTitleText = endFriendLocationValue ? "好友位置" : "终点";
        }
        boolean routeInfoShown;
        // Set only when meChecked is false, so the friend address is re-read to decide whether the
        // route views may show.
        if ((dirtyFlags & 0x200000000000L) != 0L) {
            LiveData<String> friendAddressData = viewModel != null ? viewModel.getFriendAddress() : viewModelFriendAddress;
            updateLiveDataRegistration(6, friendAddressData);
            if (friendAddressData != null) {
                friendAddressValue = friendAddressData.getValue();
            }
            boolean friendAddressIsEmpty = friendAddressValue != null ? friendAddressValue.isEmpty() : friendAddressEmpty;
            routeInfoShown = true;
            friendAddressNotEmpty = !friendAddressIsEmpty;
        } else {
            routeInfoShown = true;
        }
        // Keeps friendAddressNotEmpty only on the unchecked path, so a friend address cannot show
        // the route views while meChecked is on.
        if ((dirtyFlags & 0x40000000L) == 0L || !notMeChecked) {
            friendAddressNotEmpty = false;
        }
        long routeFlags = dirtyFlags & 0xc70L;
        // Example: meChecked true with my address "" gives myAddressNotEmpty false and
        // notMeChecked false, so routeInfoShown becomes false and the views go GONE. With
        // meChecked false and friend address "abc", routeInfoShown becomes true.
        if (routeFlags != 0L) {
            if (!myAddressNotEmpty) {
                routeInfoShown = friendAddressNotEmpty;
            }
            if (routeFlags != 0L) {
                dirtyFlags |= routeInfoShown ? 0x8000000000L : 0x4000000000L;
            }
            routeInfoVisibility = routeInfoShown ? View.VISIBLE : View.GONE;
        }
        // Each write uses the same mask as the value it writes, so views whose inputs did not
        // change are left untouched.
        if ((dirtyFlags & 0xc02L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.ivFriendHead, friendHeadDrawable);
            this.ivUnbind.setVisibility(boundVisibility);
            this.mboundView3.setTextColor(friendNameColor);
        }
        if ((dirtyFlags & 0xc80L) != 0L) {
            // ivRefresh and mboundView1 take the sharing-visible value, while routeLayout and
            // tvRouteAction take its opposite.
            this.ivRefresh.setVisibility(sharingVisibleVisibility);
            this.routeLayout.setVisibility(sharingGoneVisibility);
            this.mboundView1.setVisibility(sharingVisibleVisibility);
            this.tvRouteAction.setVisibility(sharingGoneVisibility);
        }
        if ((dirtyFlags & 0xc70L) != 0L) {
            // ivRouteMe, mboundView8, tvShowMap and accuracyView share one visibility, so they
            // always show or hide together.
            this.ivRouteMe.setVisibility(routeInfoVisibility);
            this.mboundView8.setVisibility(routeInfoVisibility);
            TextViewBindingAdapter.setText(this.tvShareAddress, addressText);
            this.tvShowMap.setVisibility(routeInfoVisibility);
            this.accuracyView.setVisibility(routeInfoVisibility);
        }
        if ((dirtyFlags & 0xc43L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView14, endTitleText);
        }
        if ((dirtyFlags & 0xc04L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView15, endAddressValue);
        }
        if ((dirtyFlags & 0xe02L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, friendNameText);
        }
        if ((dirtyFlags & 0xd28L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView8, locationTimeText);
        }
        if ((dirtyFlags & 0xc10L) != 0L) {
            TextViewBindingAdapter.setText(this.addressView, myAddressValue);
        }
        if ((dirtyFlags & 0xc03L) != 0L) {
            this.tvUseFriendLocation.setVisibility(useFriendLocationVisibility);
        }
    }
    // Bits 0-9 mark the view model's LiveData fields, bit 10 the view model, bit 11 a full rebind;
    // higher bits select which expression branches get evaluated.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
