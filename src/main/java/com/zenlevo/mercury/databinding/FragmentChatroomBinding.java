/*
 * Gives typed access to the views of the chat-room screen, so callers use final fields instead of
 * repeated id lookups. An instance comes from one of the inflate overloads, which build the tree
 * from the chatroom layout and hand its root to bind, or from bind directly on a tree the caller
 * already has. bind finds every required child by id, casts it to its field's type, and then
 * either builds the object or throws an error naming the first id it could not find, so a returned
 * instance never holds a null view. Four plain values sit alongside the views, and this class only
 * stores and returns them.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.zenlevo.hermes.nav.InsetLayout;
import com.zenlevo.hermes.view.ProgressTextButton;
import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.chat.detail.FloatModelItem;
import com.zenlevo.mercury.ui.chat.view.AutoHideRecyclerView;
import com.zenlevo.mercurystyle.richtext.RichEditText;

import me.xuexuan.RainViewGroup;

/**
 * Implements the ViewBinding contract, whose only method is getRoot; every other member is
 * specific to this layout.
 */
public final class FragmentChatroomBinding implements ViewBinding {
    /**
     * The top of the tree; code outside this class reaches it only through getRoot, and it is the
     * same object that was passed to bind.
     */
    private final InsetLayout rootView;

    public final FragmentContainerView atMention;

    public final ImageView backIcon;

    public final ImageView background;

    public final ConstraintLayout bottomInput;

    public final FrameLayout bottomShadow;

    public final FrameLayout bottomSpacing;

    public final LinearLayout chatDisabled;

    public final ConstraintLayout content;

    public final FrameLayout editRichMessage;

    public final FrameLayout forAni;

    public final ImageView foreIcon;

    /**
     * Shares the root's InsetLayout type but is a separate child found by its own id, so it is not
     * the object getRoot returns.
     */
    public final InsetLayout foreground;

    public final LinearLayout funcGroup;

    public final LinearLayout groupSpaceWidget;

    public final RichEditText inputBox;

    public final LinearLayout inputContainer;

    public final LinearLayout inputGroup;

    public final ProgressTextButton joinButtonForNotJoin;

    public final Button leaveChatButton;

    public final AutoHideRecyclerView messageList;

    /**
     * Holds a ModerationAppealBinding built over the included view with this id, not the raw View,
     * so that layout's children are reached through it.
     */
    public final ModerationAppealBinding moderationAppealBanner;

    public final TextView newMessageIndicator;

    public final LinearLayout notJoinSwitchFrame;

    public final ConstraintLayout offlineBottomToolbar;

    public final FrameLayout panelGroup;

    public final FrameLayout partyOfflineRoot;

    public final FrameLayout prominentAnnoRoot;

    public final RainViewGroup rainView;

    public final ImageView replyCancel;

    public final TextView replyContent;

    public final FrameLayout replyRoot;

    public final ImageView richDot;

    public final TextView roleSwitcher;

    public final ImageButton sendButton;

    public final FrameLayout smallNoteFrame;

    public final FrameLayout stageGroup;

    public final FrameLayout stageRoot;

    public final TextView statusLabel;

    public final LinearLayout switchButtonForNotJoin;

    public final LinearLayout typingContainer;

    public final TextView typingRoot;

    // The layout's variables, set by the fragment: the chat's name and thread id, which floating
    // item sits above the input bar, and whether the refreshed message list is empty.
    private String chatName;

    private FloatModelItem displayModelItem;

    /**
     * Boxed Boolean that stays null until setEmpty is called; unboxing getEmpty() into a boolean
     * before then throws NullPointerException.
     */
    private Boolean empty;

    /**
     * Boxed Long that is null until setThreadId is called, so a caller that unboxes it early hits
     * the same NullPointerException.
     */
    private Long threadId;

    /**
     * Private, so bind is the only caller; bind passes each view only after its null check, and
     * the argument order must match bind's call one for one or views land in the wrong fields.
     */
    private FragmentChatroomBinding(InsetLayout rootView, FragmentContainerView atMention,
            ImageView backIcon, ImageView background, ConstraintLayout bottomInput,
            FrameLayout bottomShadow, FrameLayout bottomSpacing, LinearLayout chatDisabled,
            ConstraintLayout content, FrameLayout editRichMessage, FrameLayout forAni,
            ImageView foreIcon, InsetLayout foreground, LinearLayout funcGroup,
            LinearLayout groupSpaceWidget, RichEditText inputBox, LinearLayout inputContainer,
            LinearLayout inputGroup, ProgressTextButton joinButtonForNotJoin, Button leaveChatButton,
            AutoHideRecyclerView messageList, ModerationAppealBinding moderationAppealBanner,
            TextView newMessageIndicator, LinearLayout notJoinSwitchFrame,
            ConstraintLayout offlineBottomToolbar, FrameLayout panelGroup,
            FrameLayout partyOfflineRoot, FrameLayout prominentAnnoRoot, RainViewGroup rainView,
            ImageView replyCancel, TextView replyContent, FrameLayout replyRoot, ImageView richDot,
            TextView roleSwitcher, ImageButton sendButton, FrameLayout smallNoteFrame,
            FrameLayout stageGroup, FrameLayout stageRoot, TextView statusLabel,
            LinearLayout switchButtonForNotJoin, LinearLayout typingContainer,
            TextView typingRoot) {
        this.rootView = rootView;
        this.atMention = atMention;
        this.backIcon = backIcon;
        this.background = background;
        this.bottomInput = bottomInput;
        this.bottomShadow = bottomShadow;
        this.bottomSpacing = bottomSpacing;
        this.chatDisabled = chatDisabled;
        this.content = content;
        this.editRichMessage = editRichMessage;
        this.forAni = forAni;
        this.foreIcon = foreIcon;
        this.foreground = foreground;
        this.funcGroup = funcGroup;
        this.groupSpaceWidget = groupSpaceWidget;
        this.inputBox = inputBox;
        this.inputContainer = inputContainer;
        this.inputGroup = inputGroup;
        this.joinButtonForNotJoin = joinButtonForNotJoin;
        this.leaveChatButton = leaveChatButton;
        this.messageList = messageList;
        this.moderationAppealBanner = moderationAppealBanner;
        this.newMessageIndicator = newMessageIndicator;
        this.notJoinSwitchFrame = notJoinSwitchFrame;
        this.offlineBottomToolbar = offlineBottomToolbar;
        this.panelGroup = panelGroup;
        this.partyOfflineRoot = partyOfflineRoot;
        this.prominentAnnoRoot = prominentAnnoRoot;
        this.rainView = rainView;
        this.replyCancel = replyCancel;
        this.replyContent = replyContent;
        this.replyRoot = replyRoot;
        this.richDot = richDot;
        this.roleSwitcher = roleSwitcher;
        this.sendButton = sendButton;
        this.smallNoteFrame = smallNoteFrame;
        this.stageGroup = stageGroup;
        this.stageRoot = stageRoot;
        this.statusLabel = statusLabel;
        this.switchButtonForNotJoin = switchButtonForNotJoin;
        this.typingContainer = typingContainer;
        this.typingRoot = typingRoot;
    }

    public String getChatName() {
        return chatName;
    }

    /**
     * Only stores the value; nothing in this class reads it back or updates any view when it
     * changes.
     */
    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public FloatModelItem getDisplayModelItem() {
        return displayModelItem;
    }

    public void setDisplayModelItem(FloatModelItem displayModelItem) {
        this.displayModelItem = displayModelItem;
    }

    /**
     * Returns whatever setEmpty last stored, which may be null as described on the field.
     */
    public Boolean getEmpty() {
        return empty;
    }

    public void setEmpty(Boolean empty) {
        this.empty = empty;
    }

    public Long getThreadId() {
        return threadId;
    }

    public void setThreadId(Long threadId) {
        this.threadId = threadId;
    }

    @Override
    public InsetLayout getRoot() {
        return rootView;
    }

    public static FragmentChatroomBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's own layout attributes are not turned into params until some parent adds it.
        return inflate(inflater, null, false);
    }

    public static FragmentChatroomBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false stops the inflater from attaching the root, while a non-null parent still
        // lets it build layout params from the XML; attaching, if asked for, is done by hand just
        // below.
        View root = inflater.inflate(R.layout.fragment_chatroom, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // and a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so if a required view is absent the exception is thrown
        // with the root already added to parent.
        return bind(root);
    }

    /**
     * Requires rootView to be an InsetLayout whose tree holds every id below; the caller gets
     * either a complete binding or an exception, never a partly filled object.
     */
    public static FragmentChatroomBinding bind(View rootView) {
        // Each required view is looked up in turn; the first one missing names the error.
        int id;
        // id is assigned before each lookup and left as it is on break, so after the block it
        // still holds the id that failed. Lookups follow field-name order, so if both back_icon
        // and rain_view are absent, only back_icon is reported.
        missingId: {
            id = R.id.at_mention;
            // Each result is cast to its field's type; a view that has this id but another class
            // throws ClassCastException instead of the missing-view error.
            FragmentContainerView atMention = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (atMention == null) {
                break missingId;
            }

            id = R.id.back_icon;
            ImageView backIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.background;
            ImageView background = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.bottom_input;
            ConstraintLayout bottomInput = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomInput == null) {
                break missingId;
            }

            id = R.id.bottom_shadow;
            FrameLayout bottomShadow = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomShadow == null) {
                break missingId;
            }

            id = R.id.bottom_spacing;
            FrameLayout bottomSpacing = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomSpacing == null) {
                break missingId;
            }

            id = R.id.chat_disabled;
            LinearLayout chatDisabled = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (chatDisabled == null) {
                break missingId;
            }

            id = R.id.content;
            ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.edit_rich_message;
            FrameLayout editRichMessage = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (editRichMessage == null) {
                break missingId;
            }

            id = R.id.for_ani;
            FrameLayout forAni = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (forAni == null) {
                break missingId;
            }

            id = R.id.fore_icon;
            ImageView foreIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (foreIcon == null) {
                break missingId;
            }

            id = R.id.foreground;
            InsetLayout foreground = (InsetLayout) ViewBindings.findChildViewById(rootView, id);
            if (foreground == null) {
                break missingId;
            }

            id = R.id.func_group;
            LinearLayout funcGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (funcGroup == null) {
                break missingId;
            }

            id = R.id.group_space_widget;
            LinearLayout groupSpaceWidget = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (groupSpaceWidget == null) {
                break missingId;
            }

            id = R.id.input_box;
            RichEditText inputBox = (RichEditText) ViewBindings.findChildViewById(rootView, id);
            if (inputBox == null) {
                break missingId;
            }

            id = R.id.input_container;
            LinearLayout inputContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputContainer == null) {
                break missingId;
            }

            id = R.id.input_group;
            LinearLayout inputGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputGroup == null) {
                break missingId;
            }

            id = R.id.join_button_for_not_join;
            ProgressTextButton joinButtonForNotJoin = (ProgressTextButton) ViewBindings.findChildViewById(rootView, id);
            if (joinButtonForNotJoin == null) {
                break missingId;
            }

            id = R.id.leave_chat_button;
            Button leaveChatButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (leaveChatButton == null) {
                break missingId;
            }

            id = R.id.message_list;
            AutoHideRecyclerView messageList = (AutoHideRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (messageList == null) {
                break missingId;
            }

            id = R.id.moderation_appeal_banner;
            // Fetched as a plain View because it is the root of an included layout; it gets the
            // same null check as the others before it is wrapped.
            View moderationAppealBanner = ViewBindings.findChildViewById(rootView, id);
            if (moderationAppealBanner == null) {
                break missingId;
            }
            // Wrapping happens only after the null check, so an absent banner is reported by this
            // method under moderation_appeal_banner.
            ModerationAppealBinding binding_moderationAppealBanner = ModerationAppealBinding.bind(moderationAppealBanner);

            id = R.id.new_message_indicator;
            TextView newMessageIndicator = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (newMessageIndicator == null) {
                break missingId;
            }

            id = R.id.not_join_switch_frame;
            LinearLayout notJoinSwitchFrame = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (notJoinSwitchFrame == null) {
                break missingId;
            }

            // Field-name order puts this camel-case id after not_join_switch_frame, and
            // statusLabel likewise sits between stage_root and switch_button_for_not_join.
            id = R.id.offlineBottomToolbar;
            ConstraintLayout offlineBottomToolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (offlineBottomToolbar == null) {
                break missingId;
            }

            id = R.id.panel_group;
            FrameLayout panelGroup = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (panelGroup == null) {
                break missingId;
            }

            id = R.id.party_offline_root;
            FrameLayout partyOfflineRoot = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (partyOfflineRoot == null) {
                break missingId;
            }

            id = R.id.prominent_anno_root;
            FrameLayout prominentAnnoRoot = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (prominentAnnoRoot == null) {
                break missingId;
            }

            id = R.id.rain_view;
            RainViewGroup rainView = (RainViewGroup) ViewBindings.findChildViewById(rootView, id);
            if (rainView == null) {
                break missingId;
            }

            id = R.id.reply_cancel;
            ImageView replyCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (replyCancel == null) {
                break missingId;
            }

            id = R.id.reply_content;
            TextView replyContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (replyContent == null) {
                break missingId;
            }

            id = R.id.reply_root;
            FrameLayout replyRoot = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (replyRoot == null) {
                break missingId;
            }

            id = R.id.rich_dot;
            ImageView richDot = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (richDot == null) {
                break missingId;
            }

            id = R.id.role_switcher;
            TextView roleSwitcher = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (roleSwitcher == null) {
                break missingId;
            }

            id = R.id.send_button;
            ImageButton sendButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            id = R.id.small_note_frame;
            FrameLayout smallNoteFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (smallNoteFrame == null) {
                break missingId;
            }

            id = R.id.stage_group;
            FrameLayout stageGroup = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (stageGroup == null) {
                break missingId;
            }

            id = R.id.stage_root;
            FrameLayout stageRoot = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (stageRoot == null) {
                break missingId;
            }

            id = R.id.statusLabel;
            TextView statusLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusLabel == null) {
                break missingId;
            }

            id = R.id.switch_button_for_not_join;
            LinearLayout switchButtonForNotJoin = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (switchButtonForNotJoin == null) {
                break missingId;
            }

            id = R.id.typing_container;
            LinearLayout typingContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (typingContainer == null) {
                break missingId;
            }

            id = R.id.typing_root;
            TextView typingRoot = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (typingRoot == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast of rootView here throws
            // ClassCastException if the root is not an InsetLayout, even though all children were
            // found.
            return new FragmentChatroomBinding((InsetLayout) rootView, atMention, backIcon,
                    background, bottomInput, bottomShadow, bottomSpacing, chatDisabled, content,
                    editRichMessage, forAni, foreIcon, foreground, funcGroup, groupSpaceWidget,
                    inputBox, inputContainer, inputGroup, joinButtonForNotJoin, leaveChatButton,
                    messageList, binding_moderationAppealBanner, newMessageIndicator,
                    notJoinSwitchFrame, offlineBottomToolbar, panelGroup, partyOfflineRoot,
                    prominentAnnoRoot, rainView, replyCancel, replyContent, replyRoot, richDot,
                    roleSwitcher, sendButton, smallNoteFrame, stageGroup, stageRoot, statusLabel,
                    switchButtonForNotJoin, typingContainer, typingRoot);
        }
        // Turns the failed id back into its resource name; for example, an absent back_icon gives
        // a name ending in id/back_icon, so the message shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals the absence with NullPointerException; no binding is built and rootView is not
        // changed by this method.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
