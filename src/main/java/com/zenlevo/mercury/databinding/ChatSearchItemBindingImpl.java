/*
 * Binds one chat search row. From a Chat and a sender id it fills the title, the remark, the group
 * avatars and the thread icon, and for type 1 chats the other member's avatar and title view,
 * showing or hiding each part. Each setter stores its variable, sets a bit in mDirtyFlags and asks
 * for a rebind. executeBindings then takes and clears those bits under the lock and recomputes
 * only the values that the set bits need. While it runs, it adds higher bits to its local copy to
 * mark which derived values later branches will read, so chat lookups run only when some view uses
 * them.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.hermes.utils.ViewUtilsKt;
import com.zenlevo.mercury.model.Chat;
import com.zenlevo.mercury.ui.chat.list.MyChatSearchFragmentKt;
import com.zenlevo.mercury.ui.common.ObjectDisplayKt;
import com.zenlevo.mercury.ui.common.view.MediaDisplayKt;
import com.zenlevo.mercury.ui.user.detail.AddRemarkFragmentKt;
import com.zenlevo.mercurymodel.Media;
import com.zenlevo.mercurymodel.User;

import java.util.List;

public class ChatSearchItemBindingImpl extends ChatSearchItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * Binding of the included title view. It keeps its own dirty state, so invalidation, pending
     * checks, the lifecycle owner and execution are all forwarded to it.
     */
    @NonNull
    private final com.zenlevo.mercury.databinding.UserTitleViewBinding mboundView71;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    static {
        // Sixteen binding slots in all. Slot 7 is the container of the included user_title_view,
        // and that view's binding lands in slot 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(7, 
            new String[] {"user_title_view"},
            new int[] {10},
            new int[] {com.zenlevo.mercury.R.layout.user_title_view});
        // Views that have ids but no bound expressions get slots 11 to 15, so the base constructor
        // can receive them by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenlevo.mercury.R.id.user_4, 11);
        sViewsWithIds.put(com.zenlevo.mercury.R.id.user_3, 12);
        sViewsWithIds.put(com.zenlevo.mercury.R.id.user_2, 13);
        sViewsWithIds.put(com.zenlevo.mercury.R.id.user_1, 14);
        sViewsWithIds.put(com.zenlevo.mercury.R.id.event_tag_indicator, 15);
    }


    public ChatSearchItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and returns the 16-slot array that the
        // private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ChatSearchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (com.zenlevo.hermesglide.view.RoundedRectImageView) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView71 = (com.zenlevo.mercury.databinding.UserTitleViewBinding) bindings[10];
        // Registers the included binding as a child of this one, so it takes part in this
        // binding's rebinds.
        setContainedBinding(this.mboundView71);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.threadIcon.setTag(null);
        this.setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone stands for every variable: each top-level check below uses mask 0x5 or
                // 0x7, and both include 0x4.
                mDirtyFlags = 0x4L;
        }
        mboundView71.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title view also counts as pending here.
        if (mboundView71.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 10 and 73 are the same values that setChat and setSenderId pass to
        // notifyPropertyChanged. Any other id is ignored and false is returned.
        if (10 == variableId) {
            setChat((com.zenlevo.mercury.model.Chat) variable);
        }
        else if (73 == variableId) {
            setSenderId((java.lang.Long) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChat(@Nullable com.zenlevo.mercury.model.Chat Chat) {
        this.mChat = Chat;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings recompute everything derived from the chat.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setSenderId(@Nullable java.lang.Long SenderId) {
        this.mSenderId = SenderId;
        synchronized(this) {
            // Bit 0x2 on its own skips every 0x5 block. A sender change therefore refreshes only
            // the other member's avatar, disabled marker and title view, not the title, remark or
            // chat icons.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title view is given the same lifecycle owner as this binding.
        mboundView71.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter that runs during binding
        // sets fresh bits and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Chat chat = mChat;
        Long senderId = mSenderId;
        List<User> chatMembersSummary = null;
        Media chatIconNonThumbnail = null;
        String chatTitle = null;
        String chatRemark = null;
        boolean chatTitleNotEmpty = false;
        int chatType = 0;
        long senderIdValue = 0;
        boolean chatType1 = false;
        boolean chatTypeNot1 = false;
        boolean chatType2 = false;
        User singleChatDifferentUser = null;
        Media singleChatDifferentUserDisplayIcon = null;
        boolean chatIsObjectOrContentDisabled = false;
        boolean chatIsEnabled = false;
        boolean differentUserIsObjectOrContentDisabled = false;
        boolean differentUserIsEnabled = false;
        String chatTitleSummary = null;
        Media chatDisplayIcon = null;
        boolean chatDisplayIconNull = false;
        boolean chatDisplayIconNotNull = false;
        String displayTitle = null;
        boolean chatTypeNot1AndEnabled = false;
        boolean chatTypeNot1AndHasIcon = false;
        boolean chatTypeNot1AndDisabled = false;
        boolean notChatTypeNot1AndHasIcon = false;
        boolean mboundView3Visible = false;
        boolean threadIconVisible = false;

        if ((dirtyFlags & 0x7L) != 0) {
                if ((dirtyFlags & 0x5L) != 0) {
                    if (chat != null) {
                        chatMembersSummary = chat.getMembersSummary();
                        chatIconNonThumbnail = chat.getIconNonThumbnail();
                        chatTitle = chat.getTitle();
                        chatRemark = chat.getRemark();
                    }

                    // A null or empty title leads to the summary branch: 0x40 marks the title
                    // path, and 0x20 asks the summary block below to fetch getTitleSummary.
                    chatTitleNotEmpty = chatTitle != null && chatTitle.length() > 0;
                    if ((dirtyFlags & 0x5L) != 0) {
                        if (chatTitleNotEmpty) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                }

                if (chat != null) {
                    chatType = chat.getType();
                }
                // A null sender id unboxes to 0, and that 0 is what getDifferentUser receives.
                senderIdValue = androidx.databinding.ViewDataBinding.safeUnbox(senderId);

                chatType1 = (chatType) == (1);
                if((dirtyFlags & 0x7L) != 0) {
                    if(chatType1) {
                            // Type 1 sets 0x10 so that the other member's disabled state is read
                            // further down.
                            dirtyFlags |= 0x100010L;
                    }
                    else {
                            dirtyFlags |= 0x80008L;
                    }
                }
                if (chat != null) {
                    // The other member is looked up for every chat type. For other types the
                    // avatar still receives this icon, but its visibility is forced to false
                    // below.
                    singleChatDifferentUser = chat.getDifferentUser(senderIdValue);
                }

                singleChatDifferentUserDisplayIcon = (singleChatDifferentUser != null) ? (singleChatDifferentUser.getDisplayIcon()) : (null);
                if((dirtyFlags & 0x5L) != 0) {
                        chatTypeNot1 = (chatType) != (1);
                        chatType2 = (chatType) == (2);
                    if((dirtyFlags & 0x5L) != 0) {
                        if(chatTypeNot1) {
                                // Chats not of type 1 set 0x100 and 0x10000 to read the chat's
                                // disabled state, and 0x4000 to check whether it has a display
                                // icon.
                                dirtyFlags |= 0x14100L;
                        }
                        else {
                                dirtyFlags |= 0xa080L;
                        }
                    }
                    if((dirtyFlags & 0x5L) != 0) {
                        if(chatType2) {
                                // Only type 2 sets 0x40000, which tests whether the chat has no
                                // display icon; that test decides whether the group avatar frame
                                // is shown.
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                }
        }

        // The chat's disabled state is read here for chats not of type 1, feeding both the
        // disabled marker and the enabled flag.
        if ((dirtyFlags & 0x10100L) != 0) {

                if (chat != null) {
                    chatIsObjectOrContentDisabled = chat.isObjectOrContentDisabled();
                }

                if((dirtyFlags & 0x100L) != 0) {
                        chatIsEnabled = !chatIsObjectOrContentDisabled;
                }
        }

        // Reads the other member's disabled state only when the chat is type 1.
        if ((dirtyFlags & 0x100010L) != 0) {

                if (singleChatDifferentUser != null) {
                    differentUserIsObjectOrContentDisabled = singleChatDifferentUser.isObjectOrContentDisabled();
                }

                if((dirtyFlags & 0x10L) != 0) {
                        differentUserIsEnabled = !differentUserIsObjectOrContentDisabled;
                }
        }

        if ((dirtyFlags & 0x20L) != 0) {

                if (chat != null) {
                    chatTitleSummary = chat.getTitleSummary();
                }
        }

        if ((dirtyFlags & 0x44000L) != 0) {

                if (chat != null) {
                    chatDisplayIcon = chat.getDisplayIcon();
                }

                if((dirtyFlags & 0x40000L) != 0) {
                        chatDisplayIconNull = (chatDisplayIcon) == (null);
                }
                if((dirtyFlags & 0x4000L) != 0) {
                        chatDisplayIconNotNull = (chatDisplayIcon) != (null);
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {

                // the other user's icon and disabled marker only apply to single chats
                differentUserIsEnabled = (chatType1) ? (differentUserIsEnabled) : (false);
                differentUserIsObjectOrContentDisabled = (chatType1) ? (differentUserIsObjectOrContentDisabled) : (false);
        }

        if ((dirtyFlags & 0x5L) != 0) {

                // When the title is empty, the summary is shown instead. For a null chat both
                // values stay null, so the text is cleared.
                displayTitle = (chatTitleNotEmpty) ? (chatTitle) : (chatTitleSummary);
                chatTypeNot1AndEnabled = (chatTypeNot1) ? (chatIsEnabled) : (false);
                chatTypeNot1AndHasIcon = (chatTypeNot1) ? (chatDisplayIconNotNull) : (false);
                chatTypeNot1AndDisabled = (chatTypeNot1) ? (chatIsObjectOrContentDisabled) : (false);
                // Outside type 2 the group avatar frame stays hidden, even when the chat has no
                // display icon.
                chatDisplayIconNull = (chatType2) ? (chatDisplayIconNull) : (false);
                if((dirtyFlags & 0x5L) != 0) {
                    if(chatTypeNot1AndEnabled) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                notChatTypeNot1AndHasIcon = !chatTypeNot1AndHasIcon;
                if((dirtyFlags & 0x5L) != 0) {
                    // Bit 0x1000 is set when the chat is type 1 or has no display icon; it
                    // triggers the enabled-state read used by mboundView3.
                    if(notChatTypeNot1AndHasIcon) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
        }

        // This read also covers type 1 chats, whose disabled state was not read earlier because
        // only chats of other types set 0x100.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (chat != null) {
                    chatIsObjectOrContentDisabled = chat.isObjectOrContentDisabled();
                }
                chatIsEnabled = !chatIsObjectOrContentDisabled;
        }

        if ((dirtyFlags & 0x400L) != 0) {

                if (chat != null) {
                    chatDisplayIcon = chat.getDisplayIcon();
                }
                chatDisplayIconNotNull = (chatDisplayIcon) != (null);
        }

        if ((dirtyFlags & 0x5L) != 0) {

                // Example: an enabled type 1 chat shows mboundView3 and hides the thread icon. An
                // enabled type 3 chat with a display icon hides mboundView3 and shows the thread
                // icon. The same chat without an icon shows mboundView3 instead, and a disabled
                // type 3 chat shows mboundView2.
                mboundView3Visible = (notChatTypeNot1AndHasIcon) ? (chatIsEnabled) : (false);
                threadIconVisible = (chatTypeNot1AndEnabled) ? (chatDisplayIconNotNull) : (false);
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // These views depend only on the chat, so they are updated when the chat changed or
            // everything was invalidated.
            ViewUtilsKt.setVisibleOrGone(this.mboundView2, chatTypeNot1AndDisabled);
            ViewUtilsKt.setVisibleOrGone(this.mboundView3, mboundView3Visible);
            // Group avatars are built from the members summary for every chat type, but the frame
            // is visible only for type 2 chats without a display icon.
            MyChatSearchFragmentKt.setGroupAvatars(this.mboundView4, chatMembersSummary);
            ViewUtilsKt.setVisibleOrGone(this.mboundView4, chatDisplayIconNull);
            ViewUtilsKt.setVisibleOrGone(this.mboundView71.getRoot(), chatType1);
            TextViewBindingAdapter.setText(this.mboundView8, displayTitle);
            ViewUtilsKt.setVisibleOrGone(this.mboundView8, chatTypeNot1);
            AddRemarkFragmentKt.binding_setRemark(this.mboundView9, chatRemark);
            MediaDisplayKt.binding_loadMedia(this.threadIcon, chatIconNonThumbnail);
            ViewUtilsKt.setVisibleOrGone(this.threadIcon, threadIconVisible);
        }
        // The other member's views depend on both the chat and the sender, so they run when any of
        // the three variable bits is set.
        if ((dirtyFlags & 0x7L) != 0) {

            ObjectDisplayKt.binding_setCircleMedia(this.mboundView5, singleChatDifferentUserDisplayIcon);
            ViewUtilsKt.setVisibleOrGone(this.mboundView5, differentUserIsEnabled);
            ViewUtilsKt.setVisibleOrGone(this.mboundView6, differentUserIsObjectOrContentDisabled);
            this.mboundView71.setUserSnippet(singleChatDifferentUser);
        }
        // Runs the included title view's pending bindings after its user snippet has been set
        // above.
        executeBindingsOn(mboundView71);
    }
    // dirty flags: 0x1 chat, 0x2 senderId, 0x4 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
