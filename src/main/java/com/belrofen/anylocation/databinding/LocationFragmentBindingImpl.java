/*
 * Keeps the location fragment's views in step with a LocationViewModel by watching ten of its
 * LiveData values. Each watched value, plus the view model slot and a full-refresh marker, owns
 * one low bit of mDirtyFlags. Change callbacks and setViewModel set bits and ask for a rebind.
 * executeBindings later takes a snapshot of the bits and reads only the values those bits touch,
 * then writes text, colours, drawables and visibility into the views. It works in two stages: the
 * first reads the values that choose between branches, and the second reads only the extra values
 * the chosen branches need. invalidateAll marks everything dirty, so the first pass writes every
 * view.
 */
package com.belrofen.anylocation.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.belrofen.anylocation.R;
import com.belrofen.anylocation.ui.main.LocationViewModel;

public class LocationFragmentBindingImpl extends LocationFragmentBinding  {

    /**
     * No included layouts are mapped, so mapBindings needs only the id table below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts =
            null;
    @Nullable
    private static final android.util.SparseIntArray sViewIdsToIndex;
    static {
        // Fills slots 17 to 24 of the 25-entry bindings array by view id; slots 0 to 16 hold the
        // views whose tags the constructor clears.
        sViewIdsToIndex = new android.util.SparseIntArray();
        sViewIdsToIndex.put(R.id.mapView, 17);
        sViewIdsToIndex.put(R.id.ivMyHead, 18);
        sViewIdsToIndex.put(R.id.shareDivider, 19);
        sViewIdsToIndex.put(R.id.tvSelectEnd, 20);
        sViewIdsToIndex.put(R.id.ivRouteMe, 21);
        sViewIdsToIndex.put(R.id.routeDivider, 22);
        sViewIdsToIndex.put(R.id.ivRouteTarget, 23);
        sViewIdsToIndex.put(R.id.tvNumber, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvStartLabel;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvEndLabel;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvAddFriend;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvFriendStatus;

    /**
     * Resolves the 25 views under root into an array with mapBindings and hands it to the private
     * constructor.
     */
    public LocationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludedLayouts, sViewIdsToIndex));
    }
    private LocationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 10 as the count of watched fields, matching local ids 0 to 9 in onFieldChange,
        // together with the array entries cast to the base class's view fields.
        super(bindingComponent, root, 10
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.amap.api.maps.TextureMapView) bindings[17]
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
        // Clears the tag of each view taken from slots 0 to 16; the views in slots 17 to 24 come
        // by id and are left as they are.
        this.ivFriendHead.setTag(null);
        this.ivShare.setTag(null);
        this.ivEndPoint.setTag(null);
        this.ivFriendMark.setTag(null);
        this.routeLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bottomLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.bottomLayout.setTag(null);
        this.tvStartLabel = (androidx.appcompat.widget.AppCompatTextView) bindings[14];
        this.tvStartLabel.setTag(null);
        this.tvEndLabel = (androidx.appcompat.widget.AppCompatTextView) bindings[15];
        this.tvEndLabel.setTag(null);
        this.tvAddFriend = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.tvAddFriend.setTag(null);
        this.tvFriendStatus = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.tvFriendStatus.setTag(null);
        this.tvRouteAction.setTag(null);
        this.tvFriendName.setTag(null);
        this.tvStartHint.setTag(null);
        this.tvEndAddress.setTag(null);
        this.tvEndAction.setTag(null);
        this.tvEndHint.setTag(null);
        // Records this binding on the root view, then invalidateAll replaces the all-ones starting
        // value of mDirtyFlags with 0x800 and schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than or-ing drops any pending bits. That is harmless because
                // 0x800 is in every mask the first stage of executeBindings tests, so the next
                // pass reevaluates and writes every view.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including bits left by a change that arrived after the
        // last snapshot.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 7 is the only one accepted; any other id changes nothing and returns false
        // to report that it was not handled. A variable of the wrong type fails the cast.
        if (7 == variableId) {
            setViewModel((com.belrofen.anylocation.ui.main.LocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belrofen.anylocation.ui.main.LocationViewModel ViewModel) {
        // The field is assigned outside the lock. Bit 0x400, like 0x800, is in every first-stage
        // mask, so the next pass calls every needed getter on the new view model. A null view
        // model leaves every source null, which makes the texts null and the booleans false.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id n is the one passed to updateLiveDataRegistration in executeBindings and
        // dirties bit 1<<n; for example, id 4 (getMyAddress) sets 0x10. An unknown id returns
        // false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onStartSetChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onFriendStateChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onTargetAddressChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onTargetNameChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onFriendNameChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onFriendFlagChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onEndAddressChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onRouteVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onStatusTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onRouteLabelChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onStartSetChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelStartSet, int fieldId) {
        // Only fieldId 0, the notice that the whole value changed, sets the bit. Returning true
        // makes the base class request a rebind, while any other fieldId returns false and leaves
        // the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFriendStateChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFriendState, int fieldId) {
        // Bit 0x2 drives the friend head drawable, the mark visibility and the add-friend colour
        // and text. It also decides whether isEndFriendLocation and getFriendAddress are read for
        // the start hint and label.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTargetAddressChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTargetAddress, int fieldId) {
        // Bit 0x4 only refreshes tvEndLabel.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTargetNameChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTargetName, int fieldId) {
        // Bit 0x8 reaches tvFriendStatus only while getMeChecked is false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onFriendNameChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFriendName, int fieldId) {
        // Bit 0x10 is tested by 0xc10 for tvFriendName and by 0xc70 for the end address text and
        // the end views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onFriendFlagChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFriendFlag, int fieldId) {
        // Bit 0x20 switches the status text (mask 0xd28) and the end address text and visibility
        // (mask 0xc70).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onEndAddressChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEndAddress, int fieldId) {
        // Bit 0x40 feeds both the start label (0xc43) and the end views (0xc70).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onRouteVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRouteVisible, int fieldId) {
        // Bit 0x80 only toggles the share and route view groups.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onStatusTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStatusText, int fieldId) {
        // Bit 0x100 reaches tvFriendStatus only while getMeChecked is true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onRouteLabelChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRouteLabel, int fieldId) {
        // Bit 0x200 reaches the add-friend text only while getBound is true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while views are being
        // written sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LocationViewModel viewModel = this.viewModel;
        String startLabelText = null;
        boolean friendStateValue;
        int addFriendTextColor;
        Drawable friendHeadDrawable;
        int friendMarkVisibility;
        String targetAddressValue;
        LiveData<String> friendName;
        boolean friendFlagValue;
        int routeLayoutVisibility;
        int shareLayoutVisibility;
        String friendNameValue;
        // Bits above 0xfff record which branch of each conditional expression is in use.
        if ((dirtyFlags & 0xfffL) != 0) {
            // 0xe43 holds getBound's own bit 0x2 plus 0x1, 0x40 and 0x200, because the start hint,
            // the start label and the add-friend text are all computed through friendStateValue.
            // For example, a change of getFriendAddress alone (0x40) still reads getBound here.
            if ((dirtyFlags & 0xe43L) != 0) {
                LiveData<Boolean> friendState = null;
                if (viewModel != null) {
                    friendState = viewModel.getBound();
                }
                // Ties local id 1 to whichever LiveData the current view model returns, so changes
                // to it come back through onFieldChange.
                updateLiveDataRegistration(1, friendState);
                // safeUnbox turns a null LiveData or a null value into false.
                friendStateValue = ViewDataBinding.safeUnbox(friendState != null ? friendState.getValue() : null);
                // 0x2000 means the add-friend text needs getFriendUsername; 0x1000 means it uses
                // the fixed literal.
                if ((dirtyFlags & 0xe02L) != 0) {
                    if (friendStateValue) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0xc02L) != 0) {
                    if (friendStateValue) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x10000000L;
                    }
                }
                // 0x200000000 means the start hint may show, so isEndFriendLocation must be read;
                // on the false branch that read is skipped.
                if ((dirtyFlags & 0xc03L) != 0) {
                    if (friendStateValue) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                // 0x800000000 asks for the getFriendAddress read used by the start label check;
                // the false branch skips it.
                if ((dirtyFlags & 0xc43L) != 0) {
                    if (friendStateValue) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                if ((dirtyFlags & 0xc02L) != 0) {
                    // Both choices follow the same flag: true gives friendColor and friend_head,
                    // false gives noFriendTextColor and ic_add.
                    addFriendTextColor = ViewDataBinding.getColorFromResource(tvAddFriend,
                            friendStateValue ? R.color.friendColor : R.color.noFriendTextColor);
                    friendHeadDrawable = AppCompatResources.getDrawable(ivFriendHead.getContext(),
                            friendStateValue ? R.drawable.friend_head : R.drawable.ic_add);
                    if (friendStateValue) {
                        friendMarkVisibility = View.VISIBLE;
                    } else {
                        friendMarkVisibility = View.GONE;
                    }
                } else {
                    // These zero defaults never reach a view, because the write-back at the end
                    // uses the same 0xc02 mask.
                    friendHeadDrawable = null;
                    addFriendTextColor = 0;
                    friendMarkVisibility = 0;
                }
            } else {
                friendHeadDrawable = null;
                friendStateValue = false;
                addFriendTextColor = 0;
                friendMarkVisibility = 0;
            }
            // getEndAddress feeds only tvEndLabel, so it is read only for its own bit or a full
            // pass.
            if ((dirtyFlags & 0xc04L) != 0) {
                LiveData<String> targetAddress = null;
                if (viewModel != null) {
                    targetAddress = viewModel.getEndAddress();
                }
                updateLiveDataRegistration(2, targetAddress);
                if (targetAddress != null) {
                    targetAddressValue = targetAddress.getValue();
                } else {
                    targetAddressValue = null;
                }
            } else {
                targetAddressValue = null;
            }
            // Read here for tvFriendName; the end address text may re-read it in the second stage.
            if ((dirtyFlags & 0xc10L) != 0) {
                if (viewModel != null) {
                    friendName = viewModel.getMyAddress();
                } else {
                    friendName = null;
                }
                updateLiveDataRegistration(4, friendName);
                if (friendName != null) {
                    friendNameValue = friendName.getValue();
                } else {
                    friendNameValue = null;
                }
            } else {
                friendName = null;
                friendNameValue = null;
            }
            // 0xd78 covers getMeChecked's bit 0x20 and the values it chooses between: 0x8 and
            // 0x100 for the status text, and 0x10 and 0x40 for the end text.
            if ((dirtyFlags & 0xd78L) != 0) {
                LiveData<Boolean> friendFlag = null;
                if (viewModel != null) {
                    friendFlag = viewModel.getMeChecked();
                }
                updateLiveDataRegistration(5, friendFlag);
                friendFlagValue = ViewDataBinding.safeUnbox(friendFlag != null ? friendFlag.getValue() : null);
                // False (0x40000) picks getFriendLocationTime for tvFriendStatus; true (0x80000)
                // picks getMyLocationTime.
                if ((dirtyFlags & 0xd28L) != 0) {
                    if (friendFlagValue) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                // True sets 0x800000 so getMyAddress is re-read below; false sets 0x400000 so
                // getFriendAddress is read for the end text.
                if ((dirtyFlags & 0xc70L) != 0) {
                    if (friendFlagValue) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x20000000000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x10000000000L;
                    }
                }
            } else {
                friendFlagValue = false;
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                LiveData<Boolean> routeVisible = null;
                if (viewModel != null) {
                    routeVisible = viewModel.getShowShareLocation();
                }
                updateLiveDataRegistration(7, routeVisible);
                boolean routeVisibleValue = ViewDataBinding.safeUnbox(routeVisible != null ? routeVisible.getValue() : null);
                if ((dirtyFlags & 0xc80L) != 0) {
                    if (routeVisibleValue) {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                    }
                }
                // The two groups are exclusive: true shows ivShare and bottomLayout and hides
                // routeLayout and tvRouteAction, and false does the reverse.
                if (routeVisibleValue) {
                    routeLayoutVisibility = View.GONE;
                    shareLayoutVisibility = View.VISIBLE;
                } else {
                    routeLayoutVisibility = View.VISIBLE;
                    shareLayoutVisibility = View.GONE;
                }
            } else {
                shareLayoutVisibility = 0;
                routeLayoutVisibility = 0;
            }
        } else {
            friendHeadDrawable = null;
            targetAddressValue = null;
            friendName = null;
            friendNameValue = null;
            friendStateValue = false;
            addFriendTextColor = 0;
            friendFlagValue = false;
            friendMarkVisibility = 0;
            shareLayoutVisibility = 0;
            routeLayoutVisibility = 0;
        }
        boolean showStartHint;
        boolean startSetValue;
        Boolean startSetBoxed;
        String targetNameValue;
        boolean endAddressEmpty;
        boolean hasEndAddress;
        boolean hasFriendName;
        String endAddressValue;
        String statusTextValue;
        String addFriendText;
        LiveData<Boolean> startSet;
        LiveData<String> endAddress;
        // 0x20a00cc2000 is the union of the branch flags that need a further source, so each
        // getter below is called only when a value chosen above needs it.
        if ((dirtyFlags & 0x20a00cc2000L) != 0) {
            if ((dirtyFlags & 0x200000000L) != 0) {
                if (viewModel != null) {
                    startSet = viewModel.isEndFriendLocation();
                } else {
                    startSet = null;
                }
                updateLiveDataRegistration(0, startSet);
                if (startSet != null) {
                    startSetBoxed = startSet.getValue();
                } else {
                    startSetBoxed = null;
                }
                startSetValue = ViewDataBinding.safeUnbox(startSetBoxed);
                // showStartHint ends up true only when getBound is true and isEndFriendLocation
                // holds false or null.
                showStartHint = !startSetValue;
            } else {
                startSetBoxed = null;
                startSet = null;
                startSetValue = false;
                showStartHint = false;
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                LiveData<String> targetName = null;
                if (viewModel != null) {
                    targetName = viewModel.getFriendLocationTime();
                }
                updateLiveDataRegistration(3, targetName);
                if (targetName != null) {
                    targetNameValue = targetName.getValue();
                } else {
                    targetNameValue = null;
                }
            } else {
                targetNameValue = null;
            }
            if ((dirtyFlags & 0x20000800000L) != 0) {
                if (viewModel != null) {
                    friendName = viewModel.getMyAddress();
                }
                // Re-registers id 4 for the end text; if the LiveData is null, friendNameValue
                // keeps its first-stage value.
                updateLiveDataRegistration(4, friendName);
                if (friendName != null) {
                    friendNameValue = friendName.getValue();
                }
                if ((dirtyFlags & 0x20000000000L) != 0) {
                    // A null address counts as present: null skips isEmpty and gives true, and
                    // only an empty string gives false.
                    hasFriendName = !(friendNameValue != null ? friendNameValue.isEmpty() : false);
                } else {
                    hasFriendName = false;
                }
            } else {
                hasFriendName = false;
            }
            if ((dirtyFlags & 0x800400000L) != 0) {
                if (viewModel != null) {
                    endAddress = viewModel.getFriendAddress();
                } else {
                    endAddress = null;
                }
                updateLiveDataRegistration(6, endAddress);
                if (endAddress != null) {
                    endAddressValue = endAddress.getValue();
                } else {
                    endAddressValue = null;
                }
                // This emptiness check serves the start label; a null value counts as present, as
                // a non-empty one does.
                if ((dirtyFlags & 0x800000000L) != 0) {
                    if (endAddressValue != null) {
                        endAddressEmpty = endAddressValue.isEmpty();
                    } else {
                        endAddressEmpty = false;
                    }
                    hasEndAddress = !endAddressEmpty;
                } else {
                    endAddressEmpty = false;
                    hasEndAddress = false;
                }
            } else {
                endAddressValue = null;
                endAddress = null;
                endAddressEmpty = false;
                hasEndAddress = false;
            }
            if ((dirtyFlags & 0x80000L) != 0) {
                LiveData<String> statusText = null;
                if (viewModel != null) {
                    statusText = viewModel.getMyLocationTime();
                }
                updateLiveDataRegistration(8, statusText);
                if (statusText != null) {
                    statusTextValue = statusText.getValue();
                } else {
                    statusTextValue = null;
                }
            } else {
                statusTextValue = null;
            }
            // Reached only on the 0x2000 branch, that is, when getBound is true.
            if ((dirtyFlags & 0x2000L) != 0) {
                LiveData<String> routeLabel = null;
                if (viewModel != null) {
                    routeLabel = viewModel.getFriendUsername();
                }
                updateLiveDataRegistration(9, routeLabel);
                if (routeLabel != null) {
                    addFriendText = routeLabel.getValue();
                } else {
                    addFriendText = null;
                }
            } else {
                addFriendText = null;
            }
        } else {
            addFriendText = null;
            startSet = null;
            endAddress = null;
            startSetBoxed = null;
            targetNameValue = null;
            statusTextValue = null;
            endAddressValue = null;
            hasFriendName = false;
            startSetValue = false;
            showStartHint = false;
            endAddressEmpty = false;
            hasEndAddress = false;
        }
        if ((dirtyFlags & 0xe02L) != 0) {
            // When getBound is false, the fixed literal is used; when it is true, the
            // getFriendUsername value read above stays.
            if (!friendStateValue) {
                addFriendText = "添加好友";
            }
        } else {
            addFriendText = null;
        }
        String friendStatusText;
        if ((dirtyFlags & 0xd28L) != 0) {
            // Example: getMeChecked false shows the getFriendLocationTime value; true shows
            // getMyLocationTime.
            friendStatusText = !friendFlagValue ? targetNameValue : statusTextValue;
        } else {
            friendStatusText = null;
        }
        String endText;
        if ((dirtyFlags & 0xc70L) != 0) {
            // endText switches between getMyAddress (true) and getFriendAddress (false).
            // hasFriendName stays true only when getMeChecked is true and the address is not
            // empty, and 0x40000000 sends every other case to the getFriendAddress check below.
            endText = friendFlagValue ? friendNameValue : endAddressValue;
            if (!friendFlagValue) {
                hasFriendName = false;
            }
            if (hasFriendName) {
                dirtyFlags |= 0x80000000L;
            } else {
                dirtyFlags |= 0x40000000L;
            }
        } else {
            endText = null;
            hasFriendName = false;
        }
        int startHintVisibility;
        if ((dirtyFlags & 0xc03L) != 0) {
            // The start hint shows only when getBound is true and isEndFriendLocation is not true.
            if (!friendStateValue) {
                showStartHint = false;
            }
            if (showStartHint) {
                dirtyFlags |= 0x80000000000L;
            } else {
                dirtyFlags |= 0x40000000000L;
            }
            startHintVisibility = showStartHint ? View.VISIBLE : View.GONE;
        } else {
            startHintVisibility = 0;
        }
        boolean friendWithEndAddress;
        if ((dirtyFlags & 0xc43L) != 0) {
            // friendWithEndAddress is true only when getBound is true and the getFriendAddress
            // value is not empty (null counts as present). Only its true branch (0x2000000000)
            // reads isEndFriendLocation again.
            if (friendStateValue) {
                friendWithEndAddress = hasEndAddress;
            } else {
                friendWithEndAddress = false;
            }
            if (friendWithEndAddress) {
                dirtyFlags |= 0x2000000000L;
            } else {
                dirtyFlags |= 0x1000000000L;
            }
        } else {
            friendWithEndAddress = false;
        }
        boolean notFriendFlag;
        if ((dirtyFlags & 0x40000000L) != 0) {
            notFriendFlag = !friendFlagValue;
            if (notFriendFlag) {
                dirtyFlags |= 0x200000000000L;
            } else {
                dirtyFlags |= 0x100000000000L;
            }
        } else {
            notFriendFlag = false;
        }
        if ((dirtyFlags & 0x2000000000L) != 0) {
            if (viewModel != null) {
                startSet = viewModel.isEndFriendLocation();
            }
            updateLiveDataRegistration(0, startSet);
            // If the LiveData is null, the value boxed by the earlier read is used instead.
            startSetValue = ViewDataBinding.safeUnbox(startSet != null ? startSet.getValue() : startSetBoxed);
        }
        if ((dirtyFlags & 0xc43L) != 0) {
            // The first literal is chosen only when getBound, a non-empty getFriendAddress and
            // isEndFriendLocation are all true. For example, an empty address gives the second
            // literal even while isEndFriendLocation is true.
            if (!friendWithEndAddress) {
                startSetValue = false;
            }
            if (startSetValue) {
                dirtyFlags |= 0x200000L;
            } else {
                dirtyFlags |= 0x100000L;
            }
            startLabelText = startSetValue ? "好友位置" : "终点";
        }
        boolean showEndViews = true;
        // Reached only when hasFriendName is false and getMeChecked is false. If the value is
        // null, emptiness falls back to the earlier flag.
        if ((dirtyFlags & 0x200000000000L) != 0) {
            if (viewModel != null) {
                endAddress = viewModel.getFriendAddress();
            }
            updateLiveDataRegistration(6, endAddress);
            if (endAddress != null) {
                endAddressValue = endAddress.getValue();
            }
            boolean endAddressNowEmpty = endAddressValue != null ? endAddressValue.isEmpty() : endAddressEmpty;
            hasEndAddress = !endAddressNowEmpty;
        }
        // Outside that path hasEndAddress is forced false, so the value computed for the start
        // label cannot decide the end views.
        if ((dirtyFlags & 0x40000000L) == 0 || !notFriendFlag) {
            hasEndAddress = false;
        }
        int endViewsVisibility;
        if ((dirtyFlags & 0xc70L) != 0) {
            // End views show when getMeChecked is true with a non-empty getMyAddress, or when it
            // is false with a non-empty getFriendAddress. For example, false with an empty string
            // hides ivEndPoint, tvFriendStatus, tvEndAction and tvEndHint.
            if (!hasFriendName) {
                showEndViews = hasEndAddress;
            }
            if (showEndViews) {
                dirtyFlags |= 0x8000000000L;
            } else {
                dirtyFlags |= 0x4000000000L;
            }
            endViewsVisibility = showEndViews ? View.VISIBLE : View.GONE;
        } else {
            endViewsVisibility = 0;
        }
        // Each group of setters runs under the mask that guarded the computation of its values, so
        // defaults from skipped blocks are not written.
        if ((dirtyFlags & 0xc02L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivFriendHead, friendHeadDrawable);
            this.ivFriendMark.setVisibility(friendMarkVisibility);
            this.tvAddFriend.setTextColor(addFriendTextColor);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            this.ivShare.setVisibility(shareLayoutVisibility);
            this.routeLayout.setVisibility(routeLayoutVisibility);
            // bottomLayout shares ivShare's visibility value, while tvRouteAction follows
            // routeLayout.
            this.bottomLayout.setVisibility(shareLayoutVisibility);
            this.tvRouteAction.setVisibility(routeLayoutVisibility);
        }
        if ((dirtyFlags & 0xc70L) != 0) {
            this.ivEndPoint.setVisibility(endViewsVisibility);
            this.tvFriendStatus.setVisibility(endViewsVisibility);
            TextViewBindingAdapter.setText(this.tvEndAddress, endText);
            this.tvEndAction.setVisibility(endViewsVisibility);
            this.tvEndHint.setVisibility(endViewsVisibility);
        }
        if ((dirtyFlags & 0xc43L) != 0) {
            TextViewBindingAdapter.setText(this.tvStartLabel, startLabelText);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            TextViewBindingAdapter.setText(this.tvEndLabel, targetAddressValue);
        }
        if ((dirtyFlags & 0xe02L) != 0) {
            TextViewBindingAdapter.setText(this.tvAddFriend, addFriendText);
        }
        if ((dirtyFlags & 0xd28L) != 0) {
            TextViewBindingAdapter.setText(this.tvFriendStatus, friendStatusText);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            TextViewBindingAdapter.setText(this.tvFriendName, friendNameValue);
        }
        if ((dirtyFlags & 0xc03L) != 0) {
            this.tvStartHint.setVisibility(startHintVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
