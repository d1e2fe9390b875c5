/*
 * Packs two captured values and a numeric selector into one Function1, so that many different
 * two-value handlers can be passed where a one-argument callback is expected. When invoked, the
 * selector picks a branch. The branch casts the stored values to that handler's parameter types,
 * then passes the call argument as its last parameter and returns its result. Nothing is checked
 * at construction, so each selector must be paired with values of exactly the types its branch
 * expects.
 */
package com.zenlevo.hermes.utils

import UmMXgfjfytVKG27O4QmvswdTju0.Bq0hZHe4xM8Cd
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.juV4ToQo1O1zgtYU1yPy2N
import chatroom.ChannelSpecUpdate
import chatroom.PlayerListUpdate
import com.zenlevo.hermes.nav.ActionBarItem
import com.zenlevo.hermes.telemetry.TelemetryParamBuilder
import com.zenlevo.hermes.view.ProgressTextButton
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import com.zenlevo.hermes.viewmodel.DiffListAdapter
import com.zenlevo.hermes.viewmodel.ListItemViewHolderBase
import com.zenlevo.hermes.viewmodel.ManualListAdapter
import com.zenlevo.hermesglide.view.OvalImageView
import com.zenlevo.mercury.rtc.RtmViewModelStore
import com.zenlevo.mercury.rtc.StreamSpec
import com.zenlevo.mercury.ui.chat.detail.message_holder.AlertMessageHolder
import com.zenlevo.mercury.ui.chat.detail.message_holder.AlertMessageViewHolder
import com.zenlevo.mercury.ui.chat.list.ChatroomAllPlayersFragment
import com.zenlevo.mercury.ui.chat.miniroom.DirectMiniRoomFragment
import com.zenlevo.mercury.ui.chat.miniroom.GroupMiniRoomFragment
import com.zenlevo.mercury.ui.chat.miniroom.ScreeningRoomMiniRoomFragment
import com.zenlevo.mercury.ui.common.view.ImageGridView
import com.zenlevo.mercury.ui.common.view.loadCircleUserIconMiniUrl
import com.zenlevo.mercury.ui.common.view.loadCircleUserIconUrl
import com.zenlevo.mercury.ui.common.view.loadMediaWithScaleType2
import com.zenlevo.mercury.ui.home.MainActivity
import com.zenlevo.mercury.ui.mood.OnlineStatusListFragment
import com.zenlevo.mercury.ui.richtext.WebBridgeHolder
import com.zenlevo.mercury.ui.richtext.WebBridgeViewHolder
import com.zenlevo.mercury.ui.sticker.CustomizedStickerFragment
import com.zenlevo.mercury.ui.sticker.OneLineEmojiHolder
import com.zenlevo.mercury.ui.sticker.OneLineEmojiViewHolder
import com.zenlevo.mercury.ui.sticker.StickerListFragmentBase
import com.zenlevo.mercury.ui.user.detail.NotificationSettingsFragment
import com.zenlevo.mercury.ui.video.VideoPlayerFragment
import com.zenlevo.mercury.utils.startPostponedTransition
import com.zenlevo.mercury.utils.updateItemHoldersAndInvoke
import com.zenlevo.mercurymodel.MiniUser
import com.zenlevo.mercurymodel.Sticker
import com.zenlevo.mercurymodel.User
import com.zenlevo.mercurystyle.fragment.ColorPickerFragment
import com.zenlevo.mercurystyle.richtextwidget.RichBarItemHolder
import com.zenlevo.mercurystyle.richtextwidget.RichBarItemViewHolder
import java.lang.ref.WeakReference
import kotlin.jvm.internal.NjLHG9YQj1rCN4z

/**
 * Binds two values to one of several handlers, chosen by [switchId], and forwards the invocation argument to it.
 */
@Suppress("UNCHECKED_CAST")
class BoundCallback(
    val switchId: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, Any?> {

    /**
     * Stores the arguments in reverse order, with liveData as first and callback as second, under
     * selector 1. Branch 1 casts them back in that same order, so changing either side alone makes
     * branch 1 fail its casts.
     */
    constructor(callback: Function1<Any?, Any?>, liveData: juV4ToQo1O1zgtYU1yPy2N) : this(1, liveData, callback)

    /**
     * Each cast is checked only when its branch runs. A value of the wrong type, or null where the
     * target type is non-null, throws at invocation rather than at construction.
     */
    override fun invoke(p1: Any?) = when (switchId) {
        // Branches 0 to 2 pass p1 on without a cast, so any value, null included, reaches the
        // handler.
        0 -> onSourceChanged(first as juV4ToQo1O1zgtYU1yPy2N, second as NjLHG9YQj1rCN4z, p1)
        // The cast to Function1<Any?, Any?> checks only that the value is a Function1. A callback
        // declared for a narrower parameter type passes here and can fail only later, when it is
        // called with an unsuitable value.
        1 -> onMappedSourceChanged(second as Function1<Any?, Any?>, first as juV4ToQo1O1zgtYU1yPy2N, p1)
        2 -> onValueChanged(first, second as Function1<Any?, Any?>, p1)
        3 -> AlertMessageViewHolder.onMessageClick(first as AlertMessageViewHolder, second as AlertMessageHolder, p1 as View)
        4 -> AlertMessageViewHolder.onUserClick(first as AlertMessageViewHolder, second as User, p1 as View)
        5 -> ChatroomAllPlayersFragment.refreshPlayerList(first as ChatroomAllPlayersFragment, second as ManualListAdapter, p1 as PlayerListUpdate)
        // The casts to Int? here, to DiffListAdapter? in branch 14 and to Long? in branch 20 let
        // null through. Every other typed cast in this when rejects null.
        6 -> DirectMiniRoomFragment.onActivityTypeChanged(first as DirectMiniRoomFragment, second as RtmViewModelStore, p1 as Int?)
        7 -> GroupMiniRoomFragment.handleChannelSpecUpdate(first as GroupMiniRoomFragment, second as RtmViewModelStore, p1 as ChannelSpecUpdate)
        8 -> ScreeningRoomMiniRoomFragment.onStreamSpecChanged(first as ScreeningRoomMiniRoomFragment, second as NjLHG9YQj1rCN4z, p1 as StreamSpec)
        // For example, BoundCallback(9, grid, cell) invoked with an ImageView calls
        // ImageGridView.removeCellChildWithImage(grid, cell, imageView).
        9 -> ImageGridView.removeCellChildWithImage(first as ImageGridView, second as View, p1 as ImageView)
        10 -> loadCircleUserIconUrl(first as OvalImageView, second as User, p1 as String)
        11 -> loadCircleUserIconMiniUrl(
            first as OvalImageView,
            second as MiniUser,
            p1 as String
        )
        12 -> loadMediaWithScaleType2(first as ImageView, second as ImageView.ScaleType, p1 as String)
        13 -> MainActivity.logPushOpen(first as String, second as Intent, p1 as TelemetryParamBuilder)
        // Only the List type is checked, not the element type, so the handler receives whatever
        // elements the caller supplied. The same holds for branches 16 and 22.
        14 -> OnlineStatusListFragment.onStickerListLoaded(first as OnlineStatusListFragment, second as DiffListAdapter?, (p1 as List<*>))
        15 -> WebBridgeViewHolder.resolveVisibleUrl(
            first as WebBridgeHolder,
            second as WebBridgeViewHolder,
            p1 as ListItemViewHolderBase.ViewVisibleState
        )
        16 -> CustomizedStickerFragment.updateStickerHolders(first as CustomizedStickerFragment, second as ManualListAdapter, p1 as List<*>)
        17 -> OneLineEmojiViewHolder.bindStickerFrame(first as OneLineEmojiHolder, second as Sticker, p1 as FrameLayout)
        18 -> StickerListFragmentBase.onRefreshStateChanged(first as StickerListFragmentBase, second as Context, p1 as DeprecatedLoadState)
        // Only the Tuple7 type of p1 is checked, not its seven component types.
        19 -> NotificationSettingsFragment.updateDoneButton(
            first as NotificationSettingsFragment,
            second as ProgressTextButton,
            (p1 as Tuple7<*, *, *, *, *, *, *>)
        )
        20 -> VideoPlayerFragment.onNsfwLabelClick(first as VideoPlayerFragment, second as Long?, p1 as TextView)
        // Branches 21 and 22 hold their first value as a WeakReference<*>. Only the reference type
        // is checked here, not the object it refers to.
        21 -> startPostponedTransition(first as WeakReference<*>, second as String, p1 as DeprecatedLoadState)
        22 -> updateItemHoldersAndInvoke(first as WeakReference<*>, second as Bq0hZHe4xM8Cd, p1 as List<*>)
        // Any selector outside 0 to 23, negative ones included, falls through to the else branch
        // and its RichBarItemViewHolder casts.
        23 -> ColorPickerFragment.onHexTextChanged(first as ColorPickerFragment, second as ActionBarItem, p1 as String)
        else -> RichBarItemViewHolder.onItemCheckedChanged(first as RichBarItemViewHolder, second as RichBarItemHolder, p1 as Boolean)
    }
}
