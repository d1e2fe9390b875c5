/*
 * Binds one User to the small icon views. Setting the user raises a dirty bit and requests a
 * rebind. executeBindings then takes and clears the bits under the object lock, reads the user's
 * icon, mood, disabled state, extensions and online status, and shows, hides or loads each view.
 * The mood type chooses between the online dot and the sticker, and the online mood dot also needs
 * the sticker path, a content status of 1 and an online status of 1. Bit 0x1 (user changed) and
 * bit 0x2 (invalidate all) both trigger the full pass, while 0x4 to 0x20 are set only inside a
 * pass to mark branches.
 */
package com.zenlevo.mercury.databinding;

import android.view.View;

public class UserSmallIconBindingImpl extends UserSmallIconBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout has no included layouts and no views looked up by id,
        // so mapBindings finds all six views through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public UserSmallIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a six-slot array, and the private constructor unpacks it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UserSmallIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots hold 0 container, 1 oval image, 2 mask circle, 3 online dot, 4 sticker and 5
        // online mood dot, and the arguments follow the superclass constructor's order rather than
        // the slot numbers.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.zenlevo.hermesglide.view.OvalImageView) bindings[1]
            );
        // Clears the binding tags once each view has been captured in its field.
        this.constraintContainer.setTag(null);
        this.maskCircle.setTag(null);
        this.onlineDot.setTag(null);
        this.onlineMoodDot.setTag(null);
        this.onlineSticker.setTag(null);
        this.ovalImage.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds the views from the initial null user.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so only the invalidate-all bit is left, and the 0x3
                // mask in executeBindings still catches it.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 100 is handled, and any other id returns false so the caller knows the variable
        // does not belong to this layout.
        if (100 == variableId) {
            setUserSnippet((com.zenlevo.mercurymodel.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserSnippet(com.zenlevo.mercurymodel.User UserSnippet) {
        // The field is written before the dirty bit is raised, so a pass that sees the bit also
        // sees the new user.
        mUserSnippet = UserSnippet;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes a snapshot of the bits and clears them under the lock, so a setter call made
            // during this pass sets fresh bits and schedules another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        com.zenlevo.mercurymodel.User userSnippet = mUserSnippet;
        com.zenlevo.mercurymodel.Media userSnippetDisplayIcon = null;
        com.zenlevo.mercurymodel.Mood userSnippetUserMood = null;
        com.zenlevo.mercurymodel.Mood userSnippetDisplayUserMood = null;
        java.lang.Integer userSnippetUserMoodType = null;
        boolean userSnippetIsObjectOrContentDisabledBoolean0 = false;
        boolean userSnippetIsObjectOrContentEnabled = false;
        boolean userSnippetUserMoodTypeOne = false;
        boolean userSnippetUserMoodTypeSticker = false;
        com.zenlevo.mercurymodel.User.Extensions userSnippetExtensions = null;
        boolean userSnippetExtensionsContentStatusOne = false;
        boolean userSnippetOnlineStatusOne = false;
        boolean showOnlineMoodDot = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null user every read stays null or false, so the icon and the mood image get
            // null, the mask is hidden and the oval image is shown.
            if(userSnippet != null) {
                // read userSnippet.displayIcon
                userSnippetDisplayIcon = userSnippet.getDisplayIcon();
                // read userSnippet.userMood
                userSnippetUserMood = userSnippet.getUserMood();
                // read userSnippet.isObjectOrContentDisabled
                userSnippetIsObjectOrContentDisabledBoolean0 = userSnippet.isObjectOrContentDisabled();
                // read userSnippet.displayUserMood
                userSnippetDisplayUserMood = userSnippet.getDisplayUserMood();
            }

                // read userSnippet.userMood.type
                userSnippetUserMoodType = (userSnippetUserMood != null) ? userSnippetUserMood.getType() : null;

                // read !userSnippet.isObjectOrContentDisabled
                userSnippetIsObjectOrContentEnabled = !userSnippetIsObjectOrContentDisabledBoolean0;
                // safeUnbox turns a null type or a missing mood into 0, which matches neither 1
                // nor 3, so the online dot and the sticker both hide.
                int userSnippetUserMoodTypeValue = androidx.databinding.ViewDataBinding.safeUnbox(userSnippetUserMoodType);
                // read userSnippet.userMood.type == 1
                userSnippetUserMoodTypeOne = userSnippetUserMoodTypeValue == 1;
                // read userSnippet.userMood.type == 3
                userSnippetUserMoodTypeSticker = userSnippetUserMoodTypeValue == 3;
                // Picks the branch bit: 0x8 means the extensions must be read and 0x4 means that
                // read is skipped.
                if((dirtyFlags & 0x3L) != 0) {
                    if(userSnippetUserMoodTypeSticker) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
        }

        if ((dirtyFlags & 0x8L) != 0) {
                if(userSnippet != null) {
                    // read userSnippet.extensions
                    userSnippetExtensions = userSnippet.getExtensions();
                }
                // read userSnippet.extensions.contentStatus == 1
                userSnippetExtensionsContentStatusOne = userSnippetExtensions != null && userSnippetExtensions.getContentStatus() == 1;
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // read userSnippet.userMood.type == 3 ? userSnippet.extensions.contentStatus == 1 : false
                if(!userSnippetUserMoodTypeSticker) {
                    userSnippetExtensionsContentStatusOne = false;
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(userSnippetExtensionsContentStatusOne) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        else {
                // When neither bit 0x1 nor 0x2 is set, nothing is applied below, so the flag only
                // needs a defined value.
                userSnippetExtensionsContentStatusOne = false;
        }

        // The online status is read only when bit 0x20 was set, which happens only for sticker
        // type with content status 1, and a null status unboxes to 0.
        if ((dirtyFlags & 0x20L) != 0) {
                // read userSnippet.onlineStatus == 1
                userSnippetOnlineStatusOne = androidx.databinding.ViewDataBinding.safeUnbox((userSnippet != null) ? userSnippet.getOnlineStatus() : null) == 1;
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // For example, type 3 with content status 1 and online status 1 sets bits 0x8 and
                // 0x20 and gives true, while an online status of 0 gives false even though the
                // sticker still shows.
                showOnlineMoodDot = userSnippetExtensionsContentStatusOne ? userSnippetOnlineStatusOne : false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The mask is shown exactly when the oval image is hidden, because both follow the
            // same disabled flag.
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.maskCircle, userSnippetIsObjectOrContentDisabledBoolean0);
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.onlineDot, userSnippetUserMoodTypeOne);
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.onlineMoodDot, showOnlineMoodDot);
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.onlineSticker, userSnippetUserMoodTypeSticker);
            // The sticker image comes from displayUserMood, a different getter from the userMood
            // that decides whether the sticker is visible.
            com.zenlevo.mercury.ui.common.ObjectDisplayKt.binding_setMoodImage(this.onlineSticker, userSnippetDisplayUserMood);
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.ovalImage, userSnippetIsObjectOrContentEnabled);
            com.zenlevo.mercury.ui.common.view.MediaDisplayKt.binding_loadMedia(this.ovalImage, userSnippetDisplayIcon);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
