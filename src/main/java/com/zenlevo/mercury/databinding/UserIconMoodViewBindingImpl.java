/*
 * Implements the user icon mood binding with dirty bits. setUser and setMUser OR a bit into
 * mDirtyFlags and request a rebind, and executeBindings later copies and clears those bits under
 * the lock and updates only the views whose inputs changed. The User variable chooses between the
 * plain and online oval images and loads its display icon, while the ModelObject variable sets the
 * two mask views. Construction maps the layout's views into slots and then marks a full rebind, so
 * the first pass binds every view.
 */
package com.zenlevo.mercury.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zenlevo.hermes.utils.ViewUtilsKt;
import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.common.view.MediaDisplayKt;
import com.zenlevo.mercurymodel.Media;
import com.zenlevo.mercurymodel.ModelObject;
import com.zenlevo.mercurymodel.Mood;
import com.zenlevo.mercurymodel.User;

public class UserIconMoodViewBindingImpl extends UserIconMoodViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids go into fixed slots 5 to 9 of the bindings array. Slots 0 to 4 are the
        // root and the views found through binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.party_frame, 5);
        sViewsWithIds.put(R.id.user_frame, 6);
        sViewsWithIds.put(R.id.online_dot, 7);
        sViewsWithIds.put(R.id.online_sticker, 8);
        sViewsWithIds.put(R.id.online_mood_dot, 9);
    }
    // views
    @NonNull
    private final ImageView mboundView4;
    /**
     * Starts with all bits set, then invalidateAll in the constructor replaces it with the
     * full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public UserIconMoodViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots in all: the root, four tagged views and five views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private UserIconMoodViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (com.zenlevo.hermesglide.view.OvalImageView) bindings[1]
            , (com.zenlevo.hermesglide.view.OvalImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            );
        this.constraintContainer.setTag(null);
        this.maskCircle.setTag(null);
        // Slot 4 has no field in the base class, so it is held here. executeBindings sets its
        // visibility from the mUser object's disabled flag.
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.ovalImage.setTag(null);
        this.ovalImageOnline.setTag(null);
        // Stores this binding on the root view so that later lookups from the root return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x10 alone satisfies every mask tested
                // in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // An unlisted id returns false so the caller knows the layout has no such variable. A
        // value of the wrong type throws ClassCastException.
        if (98 == variableId) {
            setUser((com.zenlevo.mercurymodel.User) variable);
        }
        else if (81 == variableId) {
            setShowMood((java.lang.Boolean) variable);
        }
        else if (45 == variableId) {
            setLogInUserId((java.lang.Long) variable);
        }
        else if (46 == variableId) {
            setMUser((com.zenlevo.mercurymodel.ModelObject) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMUser(@Nullable ModelObject mUser) {
        // Bit 0x8 makes the next executeBindings re-read the content and object disabled flags for
        // the two mask views.
        this.mMUser = mUser;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable User user) {
        this.mUser = user;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public void setShowMood(@Nullable Boolean showMood) {
        // Only stores the value, as does setLogInUserId. No dirty bit is set and no rebind is
        // requested, so a call alone changes no view.
        this.mShowMood = showMood;
    }

    @Override
    public void setLogInUserId(@Nullable Long logInUserId) {
        this.mLogInUserId = logInUserId;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count is 0), so this always returns false and
        // never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter called during binding sets fresh bits
        // for the next pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        User user = mUser;
        ModelObject modelObject = mMUser;
        // 0x1 marks a user change, 0x8 an mUser change, 0x10 a full rebind
        long userDirtyFlags = dirtyFlags & 0x11L;
        boolean ovalImageVisible = false;
        boolean userEnabled;
        Media userDisplayIcon;
        // A null user counts as enabled with no icon. With mood and status unboxing to 0,
        // ovalImage is shown and loaded with null.
        if (userDirtyFlags != 0) {
            boolean userDisabled;
            if (user != null) {
                userDisabled = user.isObjectOrContentDisabled();
                userDisplayIcon = user.getDisplayIcon();
            } else {
                userDisabled = false;
                userDisplayIcon = null;
            }
            userEnabled = !userDisabled;
            if (userEnabled) {
                // Bits above 0x10 are local to this pass. They decide which of the later mood and
                // online checks run and are never written back to mDirtyFlags.
                dirtyFlags |= 0x440L;
            } else {
                dirtyFlags |= 0x220L;
            }
        } else {
            userEnabled = false;
            userDisplayIcon = null;
        }
        boolean contentDisabled;
        boolean objectDisabled;
        if ((dirtyFlags & 0x18L) != 0 && modelObject != null) {
            objectDisabled = modelObject.isObjectDisabled();
            contentDisabled = modelObject.isContentDisabled();
        } else {
            contentDisabled = false;
            objectDisabled = false;
        }
        boolean notMoodType3;
        if ((dirtyFlags & 0x440L) != 0) {
            Mood userMood = user != null ? user.getUserMood() : null;
            // A missing mood or mood type unboxes to 0, which counts as not type 3.
            notMoodType3 = safeUnbox(userMood != null ? userMood.getType() : null) != 3;
            if ((dirtyFlags & 0x400L) != 0) {
                dirtyFlags |= notMoodType3 ? 0x100L : 0x80L;
            }
        } else {
            notMoodType3 = false;
        }
        boolean enabledWithoutMood;
        if ((dirtyFlags & 0x11L) != 0) {
            enabledWithoutMood = userEnabled ? notMoodType3 : false;
            dirtyFlags |= enabledWithoutMood ? 0x1000L : 0x800L;
        } else {
            enabledWithoutMood = false;
        }
        // 0x100 and 0x1000 are set only for an enabled user whose mood type is not 3, so online is
        // checked only in that case. Status 1 counts as online, and null unboxes to 0.
        boolean online = (dirtyFlags & 0x1100L) != 0
                && safeUnbox(user != null ? user.getOnlineStatus() : null) == 1;
        boolean notOnlineWithoutMood = (dirtyFlags & 0x400L) != 0 ? !(notMoodType3 ? online : false) : false;
        long bindFlags = dirtyFlags & 0x11L;
        boolean ovalImageOnlineVisible = online;
        // Example: an enabled user with mood type 2 and status 1 gives enabledWithoutMood true and
        // online true, so ovalImageOnline shows and ovalImage hides. With mood type 3, ovalImage
        // shows and ovalImageOnline hides whatever the status. A disabled user hides both.
        if (bindFlags == 0 || !enabledWithoutMood) {
            ovalImageOnlineVisible = false;
        }
        if (bindFlags != 0 && userEnabled) {
            ovalImageVisible = notOnlineWithoutMood;
        }

        // A null mUser hides both masks, and a change to the user alone leaves the masks as they
        // were.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewUtilsKt.setVisibleOrGone(this.maskCircle, contentDisabled);
            ViewUtilsKt.setVisibleOrGone(this.mboundView4, objectDisabled);
        }
        // ovalImageOnline only has its visibility set here. The display icon is loaded into
        // ovalImage, even while ovalImage is hidden.
        if (bindFlags != 0) {
            ViewUtilsKt.setVisibleOrGone(this.ovalImage, ovalImageVisible);
            MediaDisplayKt.binding_loadMedia(this.ovalImage, userDisplayIcon);
            ViewUtilsKt.setVisibleOrGone(this.ovalImageOnline, ovalImageOnlineVisible);
        }
    }
}
