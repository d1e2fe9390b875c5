/*
 * Packs 22 different callbacks behind one Function1. The integer which picks a static handler. The
 * stored receiver and target, plus the invocation argument, are cast to that handler's parameter
 * types and passed on. Values 0 through 20 each map to one handler, and every other value,
 * negatives included, reaches the final list handler. Callers must pair each which with objects of
 * the matching types.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import chatroomevents.ChatItem
import app.livedata.PagedListBase
import com.zenlevo.hermes.viewmodel.ListItemViewHolderBase
import com.zenlevo.hermes.viewmodel.ManualListAdapter
import com.zenlevo.mercury.databinding.ChatroomHeadBinding
import com.zenlevo.mercury.db.Message
import com.zenlevo.mercury.db.MessageInterface
import com.zenlevo.mercury.db.ReplyMessage
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.repository.ObjectPool
import com.zenlevo.mercury.rtc.StreamSpec
import com.zenlevo.mercury.ui.common.jsbridge.BridgeWebViewSuite
import com.zenlevo.mercury.ui.richtext.PettyBourgeoisieContent
import com.zenlevo.mercury.ui.richtext.WebBridgeAttachment
import com.zenlevo.mercury.utils.viewmodel.list.ListAdapter
import com.zenlevo.mercurymodel.User

/**
 * Shared callback for several screens; [which] selects the handler that receives
 * [receiver], [target] and the invocation argument.
 */
class LambdaDispatcher(val which: Int, receiver: Any, target: Any) : Function1<Any?, Any?> {
    /**
     * Cast in each branch to that handler's own type, so one instance can serve any case; a
     * mismatched object throws ClassCastException when invoke runs, not at construction.
     */
    val target: Any
    val receiver: Any

    init {
        this.target = target
        this.receiver = receiver
    }

    /**
     * Takes the fragment first and the selector last, then reorders them into the primary
     * constructor, so target is a ChatroomFragment here.
     */
    constructor(target: ChatroomFragment, receiver: Any, which: Int) : this(which, receiver, target)

    /**
     * Returns whatever the chosen handler returns. Every cast of i targets a non-null type, so a
     * null argument fails for all values of which.
     */
    override fun invoke(i: Any?): Any? {
        return when (which) {
            // Example: which = 0 with a PettyBourgeoisieContent receiver and a ChatroomFragment
            // target turns invoke(chatItem) into SetupDraftLambda.applyDraft(receiver, target,
            // chatItem).
            0 -> SetupDraftLambda.applyDraft(receiver as PettyBourgeoisieContent, target as ChatroomFragment, i as ChatItem)
            1 -> AllRolesFragment.onChatUpdated(receiver as ManualListAdapter, target as AllRolesFragment, i as Chat)
            2 -> BubbleImageStartMessageViewHolder.onBindChatMessageClick(receiver as BubbleImageStartMessageHolder, target as BubbleImageStartMessageViewHolder, i as TextView)
            3 -> BubblePredictionStartMessageViewHolder.applyVisibleState(receiver as WebBridgeAttachment, target as BubblePredictionStartMessageViewHolder, i as ListItemViewHolderBase.ViewVisibleState)
            4 -> BubbleTextMessageViewHolder.onShareObjectClick(receiver as ReplyMessage, target as BubbleTextMessageViewHolder, i as TextView)
            5 -> BubbleVideoStartMessageViewHolder.bindClickHandler(receiver as BubbleVideoStartMessageHolder, target as BubbleVideoStartMessageViewHolder, i as TextView)
            // Several later branches expect the fragment or holder in receiver and the other
            // object in target, the reverse of cases 0 to 5.
            6 -> ChatMessageDetailFragment.reportMessageFromActionBar(receiver as ChatMessageDetailFragment, target as MessageInterface, i as View)
            7 -> ChatMessageMenuFragment.onMenuItemClick(receiver as ChatMessageMenuFragment, target as Message, i as View)
            // Cases 8 and 9 pass target to the handler ahead of receiver; the argument order must
            // match each handler's signature.
            8 -> ChatroomFragment.setupActionBarContents2(target as ChatroomFragment, receiver as ObjectPool, i as ChatItem)
            9 -> ChatroomFragment.bindHeadUser(target as ChatroomFragment, receiver as ChatroomHeadBinding, i as User)
            // The List<*> casts check only that i is a List; element types are not verified, and
            // the same holds for cases 14, 17, 18 and the fallback.
            10 -> ChatroomFragment.bindMemberList(receiver as TextView, target as ChatroomFragment, i as List<*>)
            11 -> ChatroomFragment.onWebSuiteBound(receiver as BridgeWebViewSuite, target as ChatroomFragment, i as ChatItem)
            12 -> DiceViewHolder.dispatchDiceClick(receiver as DiceViewHolder, target as DiceHolder, i as ImageView)
            13 -> LiveMembersFragment.insertHeaderItems(receiver as LiveMembersFragment, target as ListAdapter, i as PagedListBase)
            14 -> LiveMembersFragment.bindRecentVisitors(receiver as LiveMembersFragment, target as ManualListAdapter, i as List<*>)
            15 -> ManagePlayListFragment.onPlayListItemClick(receiver as ManagePlayListFragment, target as ManualListAdapter, i as View)
            16 -> PartyOfflineFragment.onChatChanged(receiver as PartyOfflineFragment, target as ObjectPool, i as Chat)
            17 -> RoleDetailListFragment.refreshRoles(receiver as RoleDetailListFragment, target as ManualListAdapter, i as List<*>)
            18 -> RoleSwitchFragment.refreshRoleList(receiver as RoleSwitchFragment, target as ManualListAdapter, i as List<*>)
            19 -> ScreeningRoomFragment.onStreamSpecUpdated(receiver as kotlin.jvm.internal.NjLHG9YQj1rCN4z, target as ScreeningRoomFragment, i as StreamSpec)
            20 -> ScreeningRoomVideoPlayerFragment.updateThumbnailForSpec(receiver as kotlin.jvm.internal.NjLHG9YQj1rCN4z, target as ScreeningRoomVideoPlayerFragment, i as StreamSpec)
            else -> ScreeningRoomVideoPlayerFragment.updateLiveTalkingMembers(receiver as ScreeningRoomVideoPlayerFragment, target as ManualListAdapter, i as List<*>)
        }
    }
}
