/*
 * Binds a talking member tile by keeping a bitmask of changed inputs and applying only the
 * affected view updates on the next rebind. Each setter stores its value, sets its own bit in
 * mDirtyFlags and requests a rebind; the four LiveData setters also register their LiveData in
 * observer slots 0 to 3, so a later value change reaches onFieldChange and sets the same bit.
 * executeBindings takes the mask under the lock and reads the LiveData values. It combines them
 * into mute, speaking, status and profile frame decisions, then updates visibility, text and
 * images only for views whose inputs changed. invalidateAll sets the one bit that every update
 * group checks, which forces a full pass.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zenlevo.hermes.utils.ViewUtilsKt;
import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.chat.detail.ChatViewHoldersKt;
import com.zenlevo.mercury.ui.common.ObjectDisplayKt;
import com.zenlevo.mercury.ui.common.view.MediaDisplayKt;
import com.zenlevo.mercurymodel.Media;
import com.zenlevo.mercurymodel.ProfileFrame;
import com.zenlevo.mercurymodel.User;

public class LiveTalkingMemberBindingImpl extends LiveTalkingMemberBinding {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by binding tag; they fill array slots 14 to 16, after the
        // fourteen tagged views at slots 0 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.member_view, 14);
        sViewsWithIds.put(R.id.admin_container, 15);
        sViewsWithIds.put(R.id.admin_label, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Views held only by array index. From executeBindings: mboundView10 shows when showUserName
     * is true, mboundView13 gets the prime badge and mboundView6 and mboundView7 are the presenter
     * and admin mute icons.
     */
    @NonNull
    private final com.zenlevo.hermes.view.HStack mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView13;
    /**
     * Receives the user icon from MediaDisplayKt.binding_loadCirclUserIcon whenever the user bit
     * or a full pass is dirty.
     */
    @NonNull
    private final com.zenlevo.hermesglide.view.OvalImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * Visible only while the connection status value equals 2.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;

    /**
     * mapBindings walks the root and collects 17 views into an array, indexed by their binding tag
     * or by sViewsWithIds.
     */
    public LiveTalkingMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LiveTalkingMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, one per LiveData variable. The array indices
        // chosen here must match the tags in live_talking_member, or the casts fail.
        super(bindingComponent, root, 4
            , (com.zenlevo.hermes.view.HStack) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        // The tags used to locate these views during mapping are cleared once the references are
        // held.
        this.breathView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.zenlevo.hermes.view.HStack) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (com.zenlevo.hermesglide.view.OvalImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.teamCloverIcon.setTag(null);
        this.userNameView.setTag(null);
        // Associates this binding with the root view, so a later bind or lookup on that root finds
        // this instance.
        setRootTag(root);
        // Schedules the first pass. With no variables set it hides every toggled view and, because
        // a null user gives a null nickname, shows "-" as the name.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 appears in every mask executeBindings
                // checks, so any other pending bits are redundant.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including changes already requested but not yet applied
            // by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps numeric variable ids to setters, using the same ids each setter passes to
        // notifyPropertyChanged. An unknown id leaves everything untouched and returns false; the
        // casts throw if the value has the wrong type.
        boolean variableSet = true;
        if (54 == variableId) {
            setMuteByPresenter((androidx.lifecycle.LiveData) variable);
        }
        else if (98 == variableId) {
            setUser((com.zenlevo.mercurymodel.User) variable);
        }
        else if (14 == variableId) {
            setConnectionStatus((androidx.lifecycle.LiveData) variable);
        }
        else if (88 == variableId) {
            setShowUserName((java.lang.Boolean) variable);
        }
        else if (43 == variableId) {
            setIsSpeaking((androidx.lifecycle.LiveData) variable);
        }
        else if (53 == variableId) {
            setMuteByAdmin((androidx.lifecycle.LiveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMuteByPresenter(@Nullable androidx.lifecycle.LiveData MuteByPresenter) {
        // Swaps the observer in slot 0 to the new LiveData before the field changes, so value
        // changes are reported as slot 0 and set bit 0x1.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData) MuteByPresenter);
        this.mMuteByPresenter = MuteByPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.zenlevo.mercurymodel.User User) {
        // The user is not observed. Changes inside the same User object are not picked up until
        // setUser is called again or another input rebinds the user group.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setConnectionStatus(@Nullable androidx.lifecycle.LiveData ConnectionStatus) {
        updateLiveDataRegistration(1, (androidx.lifecycle.LiveData) ConnectionStatus);
        this.mConnectionStatus = ConnectionStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setShowUserName(@Nullable java.lang.Boolean ShowUserName) {
        this.mShowUserName = ShowUserName;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setIsSpeaking(@Nullable androidx.lifecycle.LiveData IsSpeaking) {
        updateLiveDataRegistration(2, (androidx.lifecycle.LiveData) IsSpeaking);
        this.mIsSpeaking = IsSpeaking;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setMuteByAdmin(@Nullable androidx.lifecycle.LiveData MuteByAdmin) {
        updateLiveDataRegistration(3, (androidx.lifecycle.LiveData) MuteByAdmin);
        this.mMuteByAdmin = MuteByAdmin;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes an observed change by slot: 0 presenter mute, 1 connection status, 2 speaking, 3
        // admin mute. Returning true lets the base class schedule a rebind; any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeMuteByPresenter((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeConnectionStatus((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeIsSpeaking((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onChangeMuteByAdmin((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMuteByPresenter(androidx.lifecycle.LiveData MuteByPresenter, int fieldId) {
        // Only field id 0, the id used for a LiveData value change, marks the slot dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConnectionStatus(androidx.lifecycle.LiveData ConnectionStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsSpeaking(androidx.lifecycle.LiveData IsSpeaking, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMuteByAdmin(androidx.lifecycle.LiveData MuteByAdmin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the mask under the lock. A change arriving during this pass sets fresh
        // bits and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so one pass uses a consistent set of references even
        // if a setter runs meanwhile.
        LiveData muteByPresenter = mMuteByPresenter;
        User user = mUser;
        LiveData connectionStatus = mConnectionStatus;
        Boolean showUserName = mShowUserName;
        LiveData isSpeaking = mIsSpeaking;
        LiveData muteByAdmin = mMuteByAdmin;

        Boolean muteByPresenterValue;
        boolean mutedByPresenter;
        boolean notMutedByPresenter;
        // 0x4f covers all four LiveData bits and the full-pass bit, because presenter mute feeds
        // notMuted, which gates the speaking, status and icon outputs. A null LiveData or a null
        // value unboxes to false, meaning not muted.
        if ((dirtyFlags & 0x4fL) != 0) {
            if (muteByPresenter != null) {
                muteByPresenterValue = (Boolean) muteByPresenter.getValue();
            } else {
                muteByPresenterValue = null;
            }
            mutedByPresenter = ViewDataBinding.safeUnbox(muteByPresenterValue);
            notMutedByPresenter = !mutedByPresenter;
            // Branch bits: 0x100000 means not muted by presenter, so admin mute must also be read;
            // 0x80000 means muted, so notMuted is false without reading admin mute.
            if ((dirtyFlags & 0x4004fL) != 0) {
                if (notMutedByPresenter) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
        } else {
            muteByPresenterValue = null;
            mutedByPresenter = false;
            notMutedByPresenter = false;
        }

        boolean statusFour = true;
        boolean userPrime;
        String userNickname;
        boolean userNicknameNull;
        boolean hasProfileFrameRes;
        String userNicknameColor;
        boolean userTeamClover;
        Media profileFrameRes;
        // 0x5d is the user bit plus every input of speaking visibility except connection status,
        // because profile frame visibility depends on both the frame and speakingVisible.
        if ((dirtyFlags & 0x5dL) != 0) {
            // Nickname, prime, team clover and nickname colour are read only when the user itself
            // changed or on a full pass.
            long userBits = dirtyFlags & 0x50L;
            if (userBits != 0) {
                User.Extensions userExtensions;
                if (user != null) {
                    userTeamClover = user.isTeamClover();
                    userPrime = user.isPrime();
                    userNickname = user.getNickname();
                    userExtensions = user.getExtensions();
                } else {
                    userTeamClover = false;
                    userPrime = false;
                    userNickname = null;
                    userExtensions = null;
                }
                // 0x10000 selects the "-" placeholder and 0x8000 the trimmed nickname.
                userNicknameNull = userNickname == null;
                if (userBits != 0) {
                    if (userNicknameNull) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                userNicknameColor = userExtensions != null ? userExtensions.getNicknameColor() : null;
            } else {
                userNicknameColor = null;
                userTeamClover = false;
                userPrime = false;
                userNickname = null;
                userNicknameNull = false;
            }
            ProfileFrame profileFrame;
            // The frame is read whenever 0x5d is dirty, even if the user did not change, because
            // frame visibility must be recomputed when mute or speaking changes.
            if (user != null) {
                profileFrame = user.getProfileFrame();
            } else {
                profileFrame = null;
            }
            if (profileFrame != null) {
                profileFrameRes = profileFrame.getRes();
            } else {
                profileFrameRes = null;
            }
            hasProfileFrameRes = profileFrameRes != null;
            if ((dirtyFlags & 0x5dL) != 0) {
                // 0x40000 marks that a frame image exists, which makes the mute and speaking state
                // needed later even when only the user changed.
                if (hasProfileFrameRes) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        } else {
            userTeamClover = false;
            userNicknameColor = null;
            userPrime = false;
            userNickname = null;
            userNicknameNull = false;
            hasProfileFrameRes = false;
            profileFrameRes = null;
        }

        Integer connectionStatusValue;
        boolean connecting;
        if ((dirtyFlags & 0x42L) != 0) {
            if (connectionStatus != null) {
                connectionStatusValue = (Integer) connectionStatus.getValue();
            } else {
                connectionStatusValue = null;
            }
            // Null LiveData or a null value unboxes to 0, so the progress bar is hidden.
            connecting = ViewDataBinding.safeUnbox(connectionStatusValue) == 2;
        } else {
            connecting = false;
            connectionStatusValue = null;
        }

        // A null showUserName unboxes to false and hides mboundView10.
        boolean showUserNameUnboxed = (dirtyFlags & 0x60L) != 0 ? ViewDataBinding.safeUnbox(showUserName) : false;

        boolean speaking;
        Boolean isSpeakingValue;
        if ((dirtyFlags & 0x44L) != 0) {
            if (isSpeaking != null) {
                isSpeakingValue = (Boolean) isSpeaking.getValue();
            } else {
                isSpeakingValue = null;
            }
            speaking = ViewDataBinding.safeUnbox(isSpeakingValue);
        } else {
            isSpeakingValue = null;
            speaking = false;
        }

        // Admin mute is needed when it changed itself (0x8), when presenter mute changed (0x1, for
        // the presenter icon) or on a full pass.
        long muteByAdminBits = dirtyFlags & 0x49L;
        Boolean muteByAdminValue;
        boolean notMutedByAdmin;
        boolean mutedByAdmin;
        if (muteByAdminBits != 0) {
            if (muteByAdmin != null) {
                muteByAdminValue = (Boolean) muteByAdmin.getValue();
            } else {
                muteByAdminValue = null;
            }
            mutedByAdmin = ViewDataBinding.safeUnbox(muteByAdminValue);
            notMutedByAdmin = !mutedByAdmin;
            if (muteByAdminBits != 0) {
                if (notMutedByAdmin) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        } else {
            muteByAdminValue = null;
            mutedByAdmin = false;
            notMutedByAdmin = false;
        }

        // Catches the case where only the user changed (bit 0x10) and the user has a frame. The
        // first mute block did not run, so presenter mute is read here; 0x4004f includes 0x40000,
        // so the branch bits are then set as above.
        if ((dirtyFlags & 0x40000L) != 0) {
            mutedByPresenter = ViewDataBinding.safeUnbox(muteByPresenter != null
                    ? (Boolean) muteByPresenter.getValue() : muteByPresenterValue);
            notMutedByPresenter = !mutedByPresenter;
            if ((dirtyFlags & 0x4004fL) != 0) {
                if (notMutedByPresenter) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
        }

        // a missing nickname is shown as "-"
        String userNameText = (dirtyFlags & 0x8000L) != 0 && userNickname != null ? userNickname.trim() : null;
        // Example: nickname " Ann " gives "Ann", and a null nickname gives "-". Outside the user
        // group the text stays null, but setText is skipped there too.
        if ((dirtyFlags & 0x50L) != 0) {
            if (userNicknameNull) {
                userNameText = "-";
            }
        } else {
            userNameText = null;
        }

        // Reads admin mute when the presenter branch says not muted and the earlier admin block
        // did not run, for example when only the user changed.
        if ((dirtyFlags & 0x100000L) != 0) {
            mutedByAdmin = ViewDataBinding.safeUnbox(muteByAdmin != null
                    ? (Boolean) muteByAdmin.getValue() : muteByAdminValue);
            notMutedByAdmin = !mutedByAdmin;
            if ((dirtyFlags & 0x49L) != 0) {
                if (notMutedByAdmin) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        }

        boolean notMuted;
        // notMuted is true only when neither presenter nor admin has muted. Example: presenter
        // false and admin true gives false.
        if ((dirtyFlags & 0x4004fL) != 0) {
            if (notMutedByPresenter) {
                notMuted = notMutedByAdmin;
            } else {
                notMuted = false;
            }
            // 0x4b is the status icon group; 0x1100 asks the status block to read the connection
            // code, and 0x880 records that both icons will be hidden.
            if ((dirtyFlags & 0x4bL) != 0) {
                if (notMuted) {
                    dirtyFlags |= 0x1100L;
                } else {
                    dirtyFlags |= 0x880L;
                }
            }
            // 0x400 means speaking must be read for the speaking visibility; 0x200 means it is
            // forced off by a mute.
            if ((dirtyFlags & 0x4004dL) != 0) {
                if (notMuted) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            notMuted = false;
        }

        long presenterMuteBits = dirtyFlags & 0x49L;
        boolean showPresenterMute;
        if (presenterMuteBits != 0) {
            // The presenter mute icon shows only when the presenter muted and the admin did not.
            // If the admin muted, only mboundView7 shows.
            showPresenterMute = !notMutedByAdmin ? false : mutedByPresenter;
        } else {
            showPresenterMute = false;
        }

        boolean statusThree;
        // The connection code is read only on the not-muted branches. A null value unboxes to 0,
        // which matches neither 3 nor 4.
        if ((dirtyFlags & 0x1100L) != 0) {
            int connectionStatusCode = ViewDataBinding.safeUnbox(connectionStatus != null
                    ? (Integer) connectionStatus.getValue() : connectionStatusValue);
            if ((dirtyFlags & 0x100L) != 0 && connectionStatusCode == 3) {
                statusThree = true;
            } else {
                statusThree = false;
            }
            if ((dirtyFlags & 0x1000L) == 0 || connectionStatusCode != 4) {
                statusFour = false;
            }
        } else {
            statusThree = false;
            statusFour = false;
        }

        // With bit 0x400 the value is read directly from the LiveData, covering passes where the
        // speaking block above did not run; otherwise the earlier speaking value is used.
        boolean speakingNow = (dirtyFlags & 0x400L) != 0
                ? ViewDataBinding.safeUnbox(isSpeaking != null
                ? (Boolean) isSpeaking.getValue() : isSpeakingValue) : speaking;

        long statusIconBits = dirtyFlags & 0x4bL;
        boolean showStatusFour;
        // Both status icons are hidden while muted. Example: code 3 with admin mute on makes
        // mboundView8 and mboundView9 gone.
        if (statusIconBits != 0) {
            if (!notMuted) {
                statusThree = false;
            }
            showStatusFour = !notMuted ? false : statusFour;
        } else {
            statusThree = false;
            showStatusFour = false;
        }

        boolean speakingVisible;
        boolean notSpeakingWithFrame;
        // speakingVisible requires both notMuted and speaking. notSpeakingWithFrame is computed
        // only when a frame exists and otherwise stays false.
        if ((dirtyFlags & 0x4004dL) != 0) {
            if (notMuted) {
                speakingVisible = speakingNow;
            } else {
                speakingVisible = false;
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                notSpeakingWithFrame = !speakingVisible;
            } else {
                notSpeakingWithFrame = false;
            }
        } else {
            speakingVisible = false;
            notSpeakingWithFrame = false;
        }

        long profileFrameBits = dirtyFlags & 0x5dL;
        boolean showProfileFrame;
        // Example: frame present, speaking, not muted gives a hidden frame with breathView and
        // mboundView3 shown. Speaking while muted leaves the frame shown.
        if (profileFrameBits != 0) {
            showProfileFrame = !hasProfileFrameRes ? false : notSpeakingWithFrame;
        } else {
            showProfileFrame = false;
        }

        if ((dirtyFlags & 0x44L) != 0) {
            // The animation follows the raw speaking value, not gated by mute, while its
            // visibility below is gated by notMuted.
            ChatViewHoldersKt.setSpeakingAnim(this.breathView, speakingNow);
        }
        if ((dirtyFlags & 0x4dL) != 0) {
            ViewUtilsKt.setVisibleOrGone(this.breathView, speakingVisible);
            ViewUtilsKt.setVisibleOrGone(this.mboundView3, speakingVisible);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            ViewUtilsKt.setVisibleOrGone(this.mboundView10, showUserNameUnboxed);
        }
        // With a null user, these adapters receive null user, null frame media, false flags and
        // the "-" text.
        if ((dirtyFlags & 0x50L) != 0) {
            ObjectDisplayKt.setVerifyPrime(this.mboundView13, user);
            MediaDisplayKt.binding_loadCirclUserIcon(this.mboundView2, user);
            MediaDisplayKt.binding_loadMedia(this.mboundView4, profileFrameRes);
            ViewUtilsKt.setVisibleOrGone(this.teamCloverIcon, userTeamClover);
            TextViewBindingAdapter.setText(this.userNameView, userNameText);
            // Styles the name from the prime flag and the nickname colour from the user's
            // extensions, which is null when there are none.
            ObjectDisplayKt.setGoldenPrimeName(this.userNameView, userPrime, null, userNicknameColor);
        }
        if (profileFrameBits != 0) {
            ViewUtilsKt.setVisibleOrGone(this.mboundView4, showProfileFrame);
        }
        // Only connection status or a full pass can change the progress bar.
        if ((dirtyFlags & 0x42L) != 0) {
            ViewUtilsKt.setVisibleOrGone(this.mboundView5, connecting);
        }
        if (presenterMuteBits != 0) {
            ViewUtilsKt.setVisibleOrGone(this.mboundView6, showPresenterMute);
        }
        // The admin mute icon follows mutedByAdmin directly and is refreshed only by its own bit
        // or a full pass.
        if ((dirtyFlags & 0x48L) != 0) {
            ViewUtilsKt.setVisibleOrGone(this.mboundView7, mutedByAdmin);
        }
        // Both status icons share the 0x4b group, so they are always updated together.
        if (statusIconBits != 0) {
            ViewUtilsKt.setVisibleOrGone(this.mboundView8, showStatusFour);
            ViewUtilsKt.setVisibleOrGone(this.mboundView9, statusThree);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
