/*
 * Applies the chatroom header inputs to the views by tracking changed inputs in a bit mask and
 * pushing only the affected values on the next executeBindings pass. Each setter stores its value,
 * ORs in its own bit under the instance lock, announces the property and requests a rebind.
 * invalidateAll sets a bit that every update mask includes. executeBindings takes and clears the
 * mask and derives values from the Chat, its host user and its member summary. It also sets
 * derived bits that decide which member avatars are looked up, then updates the views in groups,
 * each guarded by the mask of the inputs it depends on.
 */
package com.zenlevo.mercury.databinding;

import androidx.lifecycle.LiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.hermes.utils.ViewUtilsKt;
import com.zenlevo.mercury.R;
import com.zenlevo.mercury.model.Chat;
import com.zenlevo.mercury.model.EventTag;
import com.zenlevo.mercury.ui.common.ObjectDisplayKt;
import com.zenlevo.mercury.ui.common.view.MediaDisplayKt;
import com.zenlevo.mercurymodel.Media;
import com.zenlevo.mercurymodel.User;

import java.util.List;

public class ChatroomHeadBindingImpl extends ChatroomHeadBinding {

    /**
     * No layouts are included; the two views known only by id are mapped to slots 17 and 18 of the
     * 19-slot bindings array, which the constructor reads as userIconContainer and roomInfo.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_icon_container, 17);
        sViewsWithIds.put(R.id.room_info, 18);
    }
    // views
    @NonNull
    private final com.zenlevo.hermes.view.HStack mboundView0;
    /**
     * Views with no public field: slot 0 is the root HStack, slot 10 shows the host's circular
     * icon and slot 14 the verified-prime mark, as executeBindings uses them.
     */
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView14;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 19-slot array, placing the views that have ids
     * through sViewsWithIds.
     */
    public ChatroomHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 1 as the observable field count, which matches the single LiveData input watched at
     * local field id 0 in onFieldChange.
     */
    private ChatroomHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.zenlevo.hermes.view.ProgressTextButton) bindings[15]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (com.zenlevo.hermesglide.view.RoundedRectImageView) bindings[1]
            , (com.zenlevo.hermes.view.HStack) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[17]
            );
        // Clears the tags left on the views from mapping so they no longer carry them once the
        // binding is set up.
        this.activeTime.setTag(null);
        this.chatroomTitle.setTag(null);
        this.disableCover.setTag(null);
        this.eventTag.setTag(null);
        this.followButton.setTag(null);
        this.groupIcon.setTag(null);
        this.hostName.setTag(null);
        this.maskCircle.setTag(null);
        this.mboundView0 = (com.zenlevo.hermes.view.HStack) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.publicIcon.setTag(null);
        this.teamCloverIcon.setTag(null);
        this.user1.setTag(null);
        this.user2.setTag(null);
        this.user3.setTag(null);
        this.user4.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // Comes last, after every view field is assigned, so the first pass can reach every view.
        invalidateAll();
    }

    /**
     * Overwrites the mask with 0x20, which every update mask in executeBindings (0x26, 0x24, 0x28,
     * 0x34) includes, so the next pass refreshes all views. Setter bits are 0x2 contentDisabled,
     * 0x4 chat, 0x8 shouldShowFollow and 0x10 senderId, and 0x1 marks a qiVotedCount change.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending work; the mask is read under the same lock the setters
        // write it under.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id; each id is the one the matching setter passes to
     * notifyPropertyChanged. An unknown id returns false so the caller can tell the variable does
     * not belong to this layout, and a value of the wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setContentDisabled((java.lang.Boolean) variable);
        }
        else if (64 == variableId) {
            setQiVotedCount((LiveData) variable);
        }
        else if (10 == variableId) {
            setChat((com.zenlevo.mercury.model.Chat) variable);
        }
        else if (76 == variableId) {
            setShouldShowFollow((java.lang.Boolean) variable);
        }
        else if (73 == variableId) {
            setSenderId((java.lang.Long) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only, without setting a dirty bit or requesting a rebind.
     */
    public void setQiVotedCount(@Nullable LiveData QiVotedCount) {
        this.mQiVotedCount = QiVotedCount;
    }
    /**
     * Store, mark, notify, rebind: the bit is ORed under the lock so it cannot be lost while
     * executeBindings is taking the mask, and calling several setters before a pass gathers all
     * their bits into one mask.
     */
    public void setContentDisabled(@Nullable java.lang.Boolean ContentDisabled) {
        this.mContentDisabled = ContentDisabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setChat(@Nullable com.zenlevo.mercury.model.Chat Chat) {
        this.mChat = Chat;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setShouldShowFollow(@Nullable java.lang.Boolean ShouldShowFollow) {
        this.mShouldShowFollow = ShouldShowFollow;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    public void setSenderId(@Nullable java.lang.Long SenderId) {
        this.mSenderId = SenderId;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the LiveData input, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeQiVotedCount((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQiVotedCount(LiveData QiVotedCount, int fieldId) {
        // fieldId 0 stands for a change of the whole observed object: it marks bit 0x1 and returns
        // true so the base class treats the change as needing a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and zeroes the mask under the lock, so a setter that runs during this pass marks a
        // fresh mask for the next pass instead of losing its bit; the inputs are copied to locals
        // once so the whole pass works from one snapshot.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean contentDisabled = mContentDisabled;
        Chat chat = mChat;
        java.lang.Boolean shouldShowFollow = mShouldShowFollow;
        java.lang.Long senderId = mSenderId;

        // Flags 0x2 (contentDisabled), 0x4 (chat) and 0x20 (all) select which values are recomputed.
        long contentDisabledFlags = dirtyFlags & 0x26L;
        // safeUnbox turns a null Boolean into false; the result is recorded as bit 0x2000 for
        // disabled or 0x1000 for enabled.
        boolean contentDisabledUnboxed;
        if (contentDisabledFlags != 0) {
            contentDisabledUnboxed = ViewDataBinding.safeUnbox(contentDisabled);
            if (contentDisabledUnboxed) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
        else {
            contentDisabledUnboxed = false;
        }

        boolean chatIsMultiUserChat;
        boolean hostUserIsPrime;
        boolean memberSummarySizeGreaterThanOrEqual4;
        boolean memberSummarySizeGreaterThanOrEqual3;
        boolean memberSummarySizeGreaterThanOrEqual2;
        boolean memberSummarySizeGreaterThanOrEqual1;
        java.lang.String hostUserExtensionsNicknameColor;
        boolean chatIconNotNull;
        Media chatIconNonThumbnail;
        boolean chatEventTagNotNull;
        List<User> chatMembersSummary;
        User hostUser;
        boolean hostUserIsObjectOrContentDisabled;
        Media hostUserIcon;
        boolean hostUserIsTeamClover;
        long hostUserLastActiveTime;
        boolean hostUserIsNotObjectOrContentDisabled;
        boolean chatIconNull;
        // Mask 0x36 covers contentDisabled, chat, senderId and all, but only the chat and all bits
        // (0x24) read the Chat. A change to contentDisabled or senderId alone leaves the chat
        // values at false or null, and the views that use them are skipped later because
        // chatViewFlags is then zero.
        if ((dirtyFlags & 0x36L) != 0) {
            long chatFlags = dirtyFlags & 0x24L;
            if (chatFlags != 0) {
                EventTag chatEventTag;
                // A null chat is treated as a chat that is not multi-user and has no icon, tag,
                // members or host.
                if (chat != null) {
                    chatIconNonThumbnail = chat.getIconNonThumbnail();
                    chatIsMultiUserChat = chat.isMultiUserChat();
                    chatEventTag = chat.getEventTag();
                    chatMembersSummary = chat.getMembersSummary();
                    hostUser = chat.getHostUser();
                }
                else {
                    chatIconNonThumbnail = null;
                    chatIsMultiUserChat = false;
                    chatEventTag = null;
                    chatMembersSummary = null;
                    hostUser = null;
                }
                chatEventTagNotNull = chatEventTag != null;
                // A null member list counts as size 0, so no avatar is looked up.
                int memberSummarySize = 0;
                if (chatMembersSummary != null) {
                    memberSummarySize = chatMembersSummary.size();
                }
                User.Extensions hostUserExtensions;
                if (hostUser != null) {
                    hostUserIsPrime = hostUser.isPrime();
                    hostUserIsObjectOrContentDisabled = hostUser.isObjectOrContentDisabled();
                    hostUserIcon = hostUser.getIcon();
                    hostUserIsTeamClover = hostUser.isTeamClover();
                    hostUserExtensions = hostUser.getExtensions();
                    hostUserLastActiveTime = hostUser.getLastActiveTime();
                }
                else {
                    // With no host, the last-active time is 0 and every host flag is false, so
                    // maskCircle and the host icon view both end up hidden.
                    hostUserLastActiveTime = 0L;
                    hostUserIsPrime = false;
                    hostUserIsObjectOrContentDisabled = false;
                    hostUserIcon = null;
                    hostUserIsTeamClover = false;
                    hostUserExtensions = null;
                }
                // Each threshold sets one bit of a pair that gates the lookup of the matching
                // member's icon. For example, a summary of 2 members sets 0x800 and 0x8000, so
                // members 0 and 1 are read, and 0x40 and 0x10000, so indices 2 and 3 are skipped.
                memberSummarySizeGreaterThanOrEqual4 = memberSummarySize >= 4;
                memberSummarySizeGreaterThanOrEqual3 = memberSummarySize >= 3;
                memberSummarySizeGreaterThanOrEqual2 = memberSummarySize >= 2;
                memberSummarySizeGreaterThanOrEqual1 = memberSummarySize >= 1;
                hostUserIsNotObjectOrContentDisabled = !hostUserIsObjectOrContentDisabled;
                if (memberSummarySizeGreaterThanOrEqual4) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
                if (memberSummarySizeGreaterThanOrEqual3) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                if (memberSummarySizeGreaterThanOrEqual2) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
                if (memberSummarySizeGreaterThanOrEqual1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                // The nickname color stays null when either the host or its extensions are
                // missing.
                hostUserExtensionsNicknameColor = hostUserExtensions != null ? hostUserExtensions.getNicknameColor() : null;
            }
            else {
                hostUserLastActiveTime = 0L;
                memberSummarySizeGreaterThanOrEqual4 = false;
                memberSummarySizeGreaterThanOrEqual3 = false;
                hostUserExtensionsNicknameColor = null;
                memberSummarySizeGreaterThanOrEqual1 = false;
                chatIconNonThumbnail = null;
                chatIsMultiUserChat = false;
                chatEventTagNotNull = false;
                chatMembersSummary = null;
                hostUser = null;
                hostUserIsPrime = false;
                hostUserIsObjectOrContentDisabled = false;
                hostUserIcon = null;
                hostUserIsTeamClover = false;
                memberSummarySizeGreaterThanOrEqual2 = false;
                hostUserIsNotObjectOrContentDisabled = false;
            }
            // The chat icon is read under 0x26 rather than 0x24 because the cover and public-icon
            // visibility also depend on contentDisabled.
            if ((dirtyFlags & 0x26L) != 0) {
                Media chatIcon = null;
                if (chat != null) {
                    chatIcon = chat.getIcon();
                }
                // True only when chat or all is dirty; after a contentDisabled-only change it
                // stays false, but groupIcon is then not updated anyway.
                chatIconNull = (dirtyFlags & 0x24L) != 0 && chatIcon == null;
                chatIconNotNull = chatIcon != null;
                // Bit 0x200 records that an icon exists and later allows contentEnabled to be
                // true.
                if (chatIconNotNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            else {
                chatIconNotNull = false;
                chatIconNull = false;
            }
        }
        else {
            hostUserLastActiveTime = 0L;
            memberSummarySizeGreaterThanOrEqual4 = false;
            memberSummarySizeGreaterThanOrEqual3 = false;
            hostUserExtensionsNicknameColor = null;
            chatMembersSummary = null;
            memberSummarySizeGreaterThanOrEqual1 = false;
            chatIsMultiUserChat = false;
            hostUserIsPrime = false;
            memberSummarySizeGreaterThanOrEqual2 = false;
            chatIconNotNull = false;
            chatIconNonThumbnail = null;
            chatEventTagNotNull = false;
            hostUser = null;
            hostUserIsObjectOrContentDisabled = false;
            hostUserIcon = null;
            hostUserIsTeamClover = false;
            hostUserIsNotObjectOrContentDisabled = false;
            chatIconNull = false;
        }

        // A null shouldShowFollow unboxes to false, which hides the follow button.
        long followFlags = dirtyFlags & 0x28L;
        boolean shouldShowFollowUnboxed = followFlags != 0 ? ViewDataBinding.safeUnbox(shouldShowFollow) : false;

        long titleFlags = dirtyFlags & 0x34L;
        java.lang.String chatDisplayTitle = null;
        if (titleFlags != 0) {
            // A null senderId becomes 0L before it reaches getDisplayTitle; with a null chat the
            // title stays null and the text is cleared.
            long senderIdUnboxed = ViewDataBinding.safeUnbox(senderId);
            if (chat != null) {
                chatDisplayTitle = chat.getDisplayTitle(senderIdUnboxed);
            }
        }

        boolean disableCoverVisible = false;
        Media memberSummary0Icon = null;
        // Member 0's icon is fetched only when the size check set bit 0x800; a null entry leaves
        // the icon null.
        if ((dirtyFlags & 0x800L) != 0) {
            User memberSummary0 = null;
            if (chatMembersSummary != null) {
                memberSummary0 = ViewDataBinding.getFromList(chatMembersSummary, 0);
            }
            if (memberSummary0 != null) {
                memberSummary0Icon = memberSummary0.getDisplayIcon();
            }
        }
        Media memberSummary3Icon = null;
        if ((dirtyFlags & 0x20000L) != 0) {
            User memberSummary3 = null;
            if (chatMembersSummary != null) {
                memberSummary3 = ViewDataBinding.getFromList(chatMembersSummary, 3);
            }
            if (memberSummary3 != null) {
                memberSummary3Icon = memberSummary3.getDisplayIcon();
            }
        }
        long visibilityFlags = dirtyFlags & 0x26L;
        if (visibilityFlags != 0) {
            // The cover shows only when content is disabled and the chat has its own icon; a
            // disabled chat with no icon keeps the cover hidden.
            disableCoverVisible = contentDisabledUnboxed ? chatIconNotNull : false;
        }
        // Bit 0x200 is set only in this pass, so contentEnabled is true only when the chat icon
        // exists and content is not disabled.
        boolean contentEnabled = (dirtyFlags & 0x200L) != 0 ? !contentDisabledUnboxed : false;
        Media memberSummary2Icon = null;
        if ((dirtyFlags & 0x80L) != 0) {
            User memberSummary2 = null;
            if (chatMembersSummary != null) {
                memberSummary2 = ViewDataBinding.getFromList(chatMembersSummary, 2);
            }
            if (memberSummary2 != null) {
                memberSummary2Icon = memberSummary2.getDisplayIcon();
            }
        }
        Media memberSummary1Icon = null;
        if ((dirtyFlags & 0x8000L) != 0) {
            User memberSummary1 = null;
            if (chatMembersSummary != null) {
                memberSummary1 = ViewDataBinding.getFromList(chatMembersSummary, 1);
            }
            if (memberSummary1 != null) {
                memberSummary1Icon = memberSummary1.getDisplayIcon();
            }
        }
        long chatViewFlags = dirtyFlags & 0x24L;
        // Blanks the avatars beyond the summary size, so a shorter list clears stale images. For
        // example, with 1 member only user1 gets an icon and users 2 to 4 get null.
        if (chatViewFlags != 0) {
            if (!memberSummarySizeGreaterThanOrEqual3) {
                memberSummary2Icon = null;
            }
            if (!memberSummarySizeGreaterThanOrEqual1) {
                memberSummary0Icon = null;
            }
            if (!memberSummarySizeGreaterThanOrEqual2) {
                memberSummary1Icon = null;
            }
            if (!memberSummarySizeGreaterThanOrEqual4) {
                memberSummary3Icon = null;
            }
        }
        else {
            memberSummary2Icon = null;
            memberSummary1Icon = null;
            memberSummary0Icon = null;
            memberSummary3Icon = null;
        }
        // Gives the public icon the opposite of the cover whenever the chat has an icon. For
        // example, with an icon present and disabled true, the cover shows and the public icon
        // hides; with disabled false it is the reverse.
        boolean publicIconVisible = (visibilityFlags != 0 && chatIconNotNull) ? contentEnabled : false;

        // Views that depend on the chat update only when chat or all is dirty. Exactly one of
        // maskCircle and the host icon view is visible, decided by isObjectOrContentDisabled.
        if (chatViewFlags != 0) {
            ObjectDisplayKt.binding_setChatUserActiveTime(this.activeTime, hostUserLastActiveTime, chatIsMultiUserChat);
            ViewUtilsKt.setVisibleOrGone(this.eventTag, chatEventTagNotNull);
            ViewUtilsKt.setVisibleOrGone(this.groupIcon, chatIconNull);
            ObjectDisplayKt.setGoldenPrimeName(this.hostName, hostUserIsPrime, null, hostUserExtensionsNicknameColor);
            ViewUtilsKt.setVisibleOrGone(this.maskCircle, hostUserIsObjectOrContentDisabled);
            ViewUtilsKt.setVisibleOrGone(this.mboundView10, hostUserIsNotObjectOrContentDisabled);
            ObjectDisplayKt.binding_setCircleMediaSlow(this.mboundView10, hostUserIcon);
            ObjectDisplayKt.setVerifyPrime(this.mboundView14, hostUser);
            MediaDisplayKt.binding_loadMedia(this.publicIcon, chatIconNonThumbnail);
            ViewUtilsKt.setVisibleOrGone(this.teamCloverIcon, hostUserIsTeamClover);
            // Avatar slots user1 to user4 take member indices 0 to 3, and a null icon goes to each
            // slot with no member.
            ObjectDisplayKt.binding_setGroupAvatar(this.user1, memberSummary0Icon);
            ObjectDisplayKt.binding_setGroupAvatar(this.user2, memberSummary1Icon);
            ObjectDisplayKt.binding_setGroupAvatar(this.user3, memberSummary2Icon);
            ObjectDisplayKt.binding_setGroupAvatar(this.user4, memberSummary3Icon);
        }
        if (titleFlags != 0) {
            // Runs when chat, senderId or all changed, matching the 0x34 mask used to build the
            // title.
            TextViewBindingAdapter.setText(this.chatroomTitle, chatDisplayTitle);
        }
        if (visibilityFlags != 0) {
            // Both visibilities come from the same 0x26 mask, so they always update in the same
            // pass.
            ViewUtilsKt.setVisibleOrGone(this.disableCover, disableCoverVisible);
            ViewUtilsKt.setVisibleOrGone(this.publicIcon, publicIconVisible);
        }
        if (followFlags != 0) {
            // Updated only when shouldShowFollow or all is dirty.
            ViewUtilsKt.setVisibleOrGone(this.followButton, shouldShowFollowUnboxed);
        }
    }

}
