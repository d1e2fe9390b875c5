/*
 * Implements the binding for live_online_member_new. It maps the inflated views into fields, keeps
 * a bitmask of which inputs changed, and on each rebind recomputes only the views those inputs
 * affect. Setters store an input, set its bit and request a rebind; the four LiveData inputs are
 * also observed, so a value change reaches onFieldChange and sets the same bit. executeBindings
 * takes and clears the mask under a lock, derives visibility and text, and applies them through
 * helper functions. Bits 0x1 to 0x20 stand one per input, 0x40 marks a full refresh, and bits from
 * 0x80 up exist only on the local copy during a pass.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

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

public class LiveOnlineMemberNewBindingImpl extends LiveOnlineMemberNewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression are listed with their slot in the bindings
     * array, 14 through 19; slots 0 to 13 hold the views that expressions update.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_parent, 14);
        sViewsWithIds.put(R.id.container, 15);
        sViewsWithIds.put(R.id.member_view, 16);
        sViewsWithIds.put(R.id.live_status_holder, 17);
        sViewsWithIds.put(R.id.host_container, 18);
        sViewsWithIds.put(R.id.role_indicator, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView0 is the root layout; the fields from here on are bound views without public
     * names, taken from bindings slots 10, 5, 6 and 7.
     */
    @NonNull
    private final com.zenlevo.hermes.view.HStack mboundView10;
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;

    public LiveOnlineMemberNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into 20 slots, one per tagged or id-listed view, and the
        // private constructor then picks views out by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private LiveOnlineMemberNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields: the four LiveData inputs, with ids 0 to 3 as
        // used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[16]
            , (com.zenlevo.hermesglide.view.OvalImageView) bindings[2]
            , (com.zenlevo.hermesglide.view.OvalImageView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        // Clearing each bound view's tag removes the binding marker the layout placed there, so
        // the tag is free once binding is set up.
        this.avatarImage.setTag(null);
        this.breathView.setTag(null);
        this.liveUserMuted.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.zenlevo.hermes.view.HStack) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.ovalImage.setTag(null);
        this.ovalImageWhenSpeaking.setTag(null);
        this.primeIcon.setTag(null);
        this.roleItemMutedByHost.setTag(null);
        this.teamCloverIcon.setTag(null);
        this.userNameView.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full pass so every view is filled from the initial null inputs.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 replaces any pending bits; each input mask tested in
                // executeBindings includes 0x40, so the next pass recomputes every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit, counts as pending until executeBindings
            // clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id to the typed setter; an unlisted id returns false so the
        // caller knows this layout has no such variable, and a value of the wrong type fails at
        // the cast.
        boolean variableSet = true;
        if (56 == variableId) {
            setMutedByHost((androidx.lifecycle.LiveData) variable);
        }
        else if (98 == variableId) {
            setUser((com.zenlevo.mercurymodel.User) variable);
        }
        else if (57 == variableId) {
            setMutedBySelf((androidx.lifecycle.LiveData) variable);
        }
        else if (2 == variableId) {
            setAgoraStatus((androidx.lifecycle.LiveData) variable);
        }
        else if (88 == variableId) {
            setShowUserName((java.lang.Boolean) variable);
        }
        else if (43 == variableId) {
            setIsSpeaking((androidx.lifecycle.LiveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMutedByHost(@Nullable androidx.lifecycle.LiveData MutedByHost) {
        // updateLiveDataRegistration moves the observer under local id 0 from any previous
        // LiveData to this one, so later value changes return through onFieldChange case 0; null
        // just drops the old observer.
        updateLiveDataRegistration(0, MutedByHost);
        this.mMutedByHost = MutedByHost;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.zenlevo.mercurymodel.User User) {
        // User is a plain value, so no observer is registered; only bit 0x10 is set, and the
        // rebind refreshes the avatar, icons and name.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setMutedBySelf(@Nullable androidx.lifecycle.LiveData MutedBySelf) {
        // Same pattern as setMutedByHost, with local id 1 and bit 0x2.
        updateLiveDataRegistration(1, MutedBySelf);
        this.mMutedBySelf = MutedBySelf;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setAgoraStatus(@Nullable androidx.lifecycle.LiveData AgoraStatus) {
        updateLiveDataRegistration(2, AgoraStatus);
        this.mAgoraStatus = AgoraStatus;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setShowUserName(@Nullable java.lang.Boolean ShowUserName) {
        // Plain value like the user: only bit 0x20 is set, which affects only mboundView10's
        // visibility.
        this.mShowUserName = ShowUserName;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setIsSpeaking(@Nullable androidx.lifecycle.LiveData IsSpeaking) {
        updateLiveDataRegistration(3, IsSpeaking);
        this.mIsSpeaking = IsSpeaking;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration, so each case maps back to
        // the input whose LiveData changed; returning true asks the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMutedByHost((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeMutedBySelf((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeAgoraStatus((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onChangeIsSpeaking((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMutedByHost(androidx.lifecycle.LiveData MutedByHost, int fieldId) {
        // A LiveData value change arrives with fieldId 0; any other id leaves the flags alone and
        // returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMutedBySelf(androidx.lifecycle.LiveData MutedBySelf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgoraStatus(androidx.lifecycle.LiveData AgoraStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsSpeaking(androidx.lifecycle.LiveData IsSpeaking, int fieldId) {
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
        long dirtyFlags;
        synchronized(this) {
            // The mask is copied and zeroed under the lock, so a setter or LiveData change that
            // lands during this pass sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData mutedByHost = mMutedByHost;
        User user = mUser;
        LiveData mutedBySelf = mMutedBySelf;
        LiveData agoraStatus = mAgoraStatus;
        Boolean showUserName = mShowUserName;
        LiveData isSpeaking = mIsSpeaking;
        boolean mutedByHostValue;
        if ((dirtyFlags & 0x41L) != 0L) {
            // safeUnbox turns a null value, or a null LiveData, into false, so mutedByHostValue
            // stays false until a value arrives.
            mutedByHostValue = ViewDataBinding.safeUnbox(mutedByHost != null
                    ? (Boolean) mutedByHost.getValue() : null);
        } else {
            mutedByHostValue = false;
        }
        // Cleared below unless the user is not muted by self and the status is 2
        boolean agoraStatusIs2 = true;
        boolean userIsPrime;
        String userNickname;
        String nicknameColor;
        boolean hasFrameRes;
        boolean userIsTeamClover;
        Media frameRes;
        boolean nicknameIsNull;
        // 0x58 covers user, isSpeaking and full refresh, because frame visibility depends on both
        // the user's frame media and the speaking state.
        if ((dirtyFlags & 0x58L) != 0L) {
            long userFlags = dirtyFlags & 0x50L;
            if (userFlags != 0L) {
                User.Extensions userExtensions;
                // With no user, the flags become false and nickname and extensions null, so
                // binding without a user never dereferences null.
                if (user != null) {
                    userIsTeamClover = user.isTeamClover();
                    userIsPrime = user.isPrime();
                    userNickname = user.getNickname();
                    userExtensions = user.getExtensions();
                } else {
                    userIsTeamClover = false;
                    userIsPrime = false;
                    userNickname = null;
                    userExtensions = null;
                }
                // nicknameIsNull picks the display text further down: a null nickname shows "-",
                // otherwise the trimmed nickname.
                nicknameIsNull = userNickname == null;
                if (userFlags != 0L) {
                    // 0x1000: nickname missing, 0x800: nickname present
                    if (nicknameIsNull) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // nicknameColor stays null when the user has no extensions; it goes to
                // setGoldenPrimeName along with the prime flag.
                nicknameColor = userExtensions != null ? userExtensions.getNicknameColor() : null;
            } else {
                nicknameColor = null;
                userIsTeamClover = false;
                userIsPrime = false;
                userNickname = null;
                nicknameIsNull = false;
            }
            ProfileFrame profileFrame;
            // The frame media is looked up even when only isSpeaking changed, since showFrame
            // needs hasFrameRes in that case too.
            if (user != null) {
                profileFrame = user.getProfileFrame();
            } else {
                profileFrame = null;
            }
            if (profileFrame != null) {
                frameRes = profileFrame.getRes();
            } else {
                frameRes = null;
            }
            hasFrameRes = frameRes != null;
            if ((dirtyFlags & 0x58L) != 0L) {
                // 0x100: frame media present, 0x80: no frame media
                if (hasFrameRes) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            frameRes = null;
            nicknameIsNull = false;
            nicknameColor = null;
            userIsTeamClover = false;
            userIsPrime = false;
            userNickname = null;
            hasFrameRes = false;
        }
        // 0x46 covers mutedBySelf, agoraStatus and full refresh; the muted-by-self state feeds
        // both liveUserMuted and the progress bar.
        long mutedBySelfFlags = dirtyFlags & 0x46L;
        boolean mutedBySelfValue;
        boolean notMutedBySelf;
        if (mutedBySelfFlags != 0L) {
            mutedBySelfValue = ViewDataBinding.safeUnbox(mutedBySelf != null
                    ? (Boolean) mutedBySelf.getValue() : null);
            notMutedBySelf = !mutedBySelfValue;
            if (mutedBySelfFlags != 0L) {
                // 0x400: not muted by self, 0x200: muted by self
                if (notMutedBySelf) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            mutedBySelfValue = false;
            notMutedBySelf = false;
        }
        long agoraStatusFlags = dirtyFlags & 0x44L;
        Integer agoraStatusValue;
        boolean agoraStatusIs3;
        boolean agoraStatusIs4;
        // A null LiveData or value unboxes to 0, so agoraStatusIs3 and agoraStatusIs4 are both
        // false until a status arrives.
        if (agoraStatusFlags != 0L) {
            if (agoraStatus != null) {
                agoraStatusValue = (Integer) agoraStatus.getValue();
            } else {
                agoraStatusValue = null;
            }
            int status = ViewDataBinding.safeUnbox(agoraStatusValue);
            agoraStatusIs4 = status == 4;
            agoraStatusIs3 = status == 3;
        } else {
            agoraStatusIs4 = false;
            agoraStatusIs3 = false;
            agoraStatusValue = null;
        }
        long showUserNameFlags = dirtyFlags & 0x60L;
        boolean showUserNameValue = showUserNameFlags != 0L ? ViewDataBinding.safeUnbox(showUserName) : false;
        long isSpeakingFlags = dirtyFlags & 0x48L;
        Boolean isSpeakingValue;
        boolean notSpeaking;
        boolean notSpeakingUnboxed;
        boolean speaking;
        if (isSpeakingFlags != 0L) {
            if (isSpeaking != null) {
                isSpeakingValue = (Boolean) isSpeaking.getValue();
            } else {
                isSpeakingValue = null;
            }
            // notSpeakingUnboxed carries the same value as notSpeaking and is used only for
            // ovalImage.
            speaking = ViewDataBinding.safeUnbox(isSpeakingValue);
            notSpeaking = !speaking;
            notSpeakingUnboxed = ViewDataBinding.safeUnbox(Boolean.valueOf(notSpeaking));
        } else {
            notSpeakingUnboxed = false;
            isSpeakingValue = null;
            speaking = false;
            notSpeaking = false;
        }
        // The status is read again here because agoraStatusValue is loaded only when bit 0x44 is
        // set, while this test hinges on bit 0x400 from the muted-by-self branch. Example:
        // mutedBySelf changes to false while the status holds 2, so agoraStatusIs2 stays true;
        // with status 3 or no value it becomes false.
        if ((dirtyFlags & 0x400L) == 0L || ViewDataBinding.safeUnbox(agoraStatus != null
                ? (Integer) agoraStatus.getValue() : agoraStatusValue) != 2) {
            agoraStatusIs2 = false;
        }
        // When only the user changed and frame media is present, the speaking state was not loaded
        // above, so it is read here for showFrame. Example: a user with frame media while
        // isSpeaking holds true gives notSpeaking false, so showFrame is false.
        if ((dirtyFlags & 0x100L) != 0L) {
            speaking = ViewDataBinding.safeUnbox(isSpeaking != null
                    ? (Boolean) isSpeaking.getValue() : isSpeakingValue);
            notSpeaking = !speaking;
        }
        String trimmedNickname;
        // Bit 0x800 is set only for a non-null nickname, so trim runs only on a real string; for
        // example " Ann " becomes "Ann".
        if ((dirtyFlags & 0x800L) != 0L && userNickname != null) {
            trimmedNickname = userNickname.trim();
        } else {
            trimmedNickname = null;
        }
        long frameFlags = dirtyFlags & 0x58L;
        boolean showFrame;
        if (frameFlags != 0L) {
            // showFrame is true only with frame media and no speaking; avatarImage, which loads
            // the frame, is toggled with it.
            showFrame = !hasFrameRes ? false : notSpeaking;
        } else {
            showFrame = false;
        }
        long progressFlags = dirtyFlags & 0x46L;
        boolean showProgress;
        if (progressFlags != 0L) {
            // showProgress needs both not muted by self and status 2: mutedBySelf false with
            // status 2 gives true, while mutedBySelf true gives false whatever the status.
            showProgress = !notMutedBySelf ? false : agoraStatusIs2;
        } else {
            showProgress = false;
        }
        long userFlags = dirtyFlags & 0x50L;
        // displayName is "-" for a null nickname and otherwise the trimmed nickname; it is only
        // computed when the user bit is set.
        String displayName = userFlags != 0L ? nicknameIsNull ? "-" : trimmedNickname : null;
        if (frameFlags != 0L) {
            ViewUtilsKt.setVisibleOrGone(this.avatarImage, showFrame);
        }
        // Everything derived from the user is applied together: the frame media load, both oval
        // images, the prime and team clover icons, and the name text and style.
        if (userFlags != 0L) {
            MediaDisplayKt.binding_loadMedia(this.avatarImage, frameRes);
            MediaDisplayKt.binding_loadCirclUserIcon(this.ovalImage, user);
            MediaDisplayKt.binding_loadCirclUserIcon(this.ovalImageWhenSpeaking, user);
            ObjectDisplayKt.setVerifyPrime(this.primeIcon, user);
            ViewUtilsKt.setVisibleOrGone(this.teamCloverIcon, userIsTeamClover);
            TextViewBindingAdapter.setText(this.userNameView, displayName);
            ObjectDisplayKt.setGoldenPrimeName(this.userNameView, userIsPrime, null, nicknameColor);
        }
        if (isSpeakingFlags != 0L) {
            // ovalImageWhenSpeaking and breathView follow the speaking state, while ovalImage gets
            // its negation.
            ViewUtilsKt.setVisibleOrGone(this.breathView, speaking);
            ChatViewHoldersKt.setSpeakingAnim(this.breathView, speaking);
            ViewUtilsKt.setVisibleOrGone(this.ovalImage, notSpeakingUnboxed);
            ViewUtilsKt.setVisibleOrGone(this.ovalImageWhenSpeaking, speaking);
        }
        if ((dirtyFlags & 0x42L) != 0L) {
            // 0x42 means mutedBySelf or a full refresh only; agoraStatus changes do not touch
            // liveUserMuted.
            ViewUtilsKt.setVisibleOrGone(this.liveUserMuted, mutedBySelfValue);
        }
        if (showUserNameFlags != 0L) {
            ViewUtilsKt.setVisibleOrGone(this.mboundView10, showUserNameValue);
        }
        if (progressFlags != 0L) {
            ViewUtilsKt.setVisibleOrGone(this.mboundView5, showProgress);
        }
        if (agoraStatusFlags != 0L) {
            // mboundView6 follows status 4 and mboundView7 follows status 3; any other status
            // gives both false.
            ViewUtilsKt.setVisibleOrGone(this.mboundView6, agoraStatusIs4);
            ViewUtilsKt.setVisibleOrGone(this.mboundView7, agoraStatusIs3);
        }
        if ((dirtyFlags & 0x41L) != 0L) {
            ViewUtilsKt.setVisibleOrGone(this.roleItemMutedByHost, mutedByHostValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mutedByHost
        flag 1 (0x2L): mutedBySelf
        flag 2 (0x4L): agoraStatus
        flag 3 (0x8L): isSpeaking
        flag 4 (0x10L): user
        flag 5 (0x20L): showUserName
        flag 6 (0x40L): null
    flag mapping end*/
}
