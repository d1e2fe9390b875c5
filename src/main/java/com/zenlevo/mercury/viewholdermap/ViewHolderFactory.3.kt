package com.zenlevo.mercury.viewholdermap

import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.y0SGlw6E0ptmdNw
import com.zenlevo.mercury.databinding.CellPaymentWayBinding
import com.zenlevo.mercury.databinding.CommonReactionDetailUserBinding
import com.zenlevo.mercury.databinding.LiveTalkingMemberBinding
import com.zenlevo.mercury.databinding.PlayListItemBinding
import com.zenlevo.mercury.databinding.PlayListPlaceholderItemBinding
import com.zenlevo.mercury.databinding.PlayerWaitingListViewBinding
import com.zenlevo.mercury.databinding.ReactionDetailHeaderBinding
import com.zenlevo.mercury.databinding.VoiceChatAllPlayersBinding
import com.zenlevo.mercury.ui.chat.detail.BubbleTextStartMessageViewHolder
import com.zenlevo.mercury.ui.chat.detail.BubbleVideoStartMessageViewHolder
import com.zenlevo.mercury.ui.chat.detail.CommonReactionViewHolder
import com.zenlevo.mercury.ui.chat.detail.CommonReactorViewHolder
import com.zenlevo.mercury.ui.chat.detail.LiveMemberViewHolder
import com.zenlevo.mercury.ui.chat.detail.LiveTalkingMemberViewHolder
import com.zenlevo.mercury.ui.chat.detail.ManagePlayListFragment
import com.zenlevo.mercury.ui.chat.detail.PlayListPlaceholderViewHolder
import com.zenlevo.mercury.ui.chat.detail.PlayListViewHolder
import com.zenlevo.mercury.ui.chat.detail.RoleDetailViewHolder
import com.zenlevo.mercury.ui.chat.detail.message_holder.MessageTimeViewHolder
import com.zenlevo.mercury.ui.chat.list.ChatroomAllPlayersFragment
import com.zenlevo.mercury.ui.chat.list.ChatroomWaitingListFragment
import com.zenlevo.mercury.ui.chat.list.PlayerApplyViewHolder
import com.zenlevo.mercury.ui.chat.list.PlayerViewHolder
import com.zenlevo.mercury.ui.common.CustomizeStatusImageViewHolder
import com.zenlevo.mercury.ui.common.OptionAddViewHolder
import com.zenlevo.mercury.ui.common.OptionCellViewHolder
import com.zenlevo.mercury.ui.common.PollOptionCellViewHolder
import com.zenlevo.mercury.ui.common.view.SpacePlaceViewHolder
import com.zenlevo.mercury.ui.post.detail.MediaTileViewHolder
import com.zenlevo.mercury.ui.post.detail.NSFWLandscapeViewHolder
import com.zenlevo.mercury.ui.richtext.PollViewHolder
import com.zenlevo.mercury.ui.richtext.WebBridgeViewHolder
import com.zenlevo.mercury.ui.sticker.OneLineEmojiViewHolder
import com.zenlevo.mercury.ui.wallet.InAppProductViewHolder
import com.zenlevo.mercury.ui.wallet.PaymentWayViewHolder
import com.zenlevo.mercury.ui.wallet.SelectPaymentWayDialog

// Click handlers that route view holder clicks to their owning fragments or to the holder's own notification.
object ViewHolderFactory {

    /**
     * view is unused; the parameter keeps the (holder, view) shape shared by every handler here.
     * The holder handles the click itself, with no fragment lookup.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun messageTimeClick(holder: MessageTimeViewHolder, view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * The public entry points forward their arguments unchanged to the ...Click function of the
     * same stem and add no checks of their own.
     */
    fun onMessageTextClick(holder: BubbleTextStartMessageViewHolder, view: View) {
        bubbleTextStartClick(holder, view)
    }

    fun onMessageVideoClick(holder: BubbleVideoStartMessageViewHolder, view: View) {
        bubbleVideoStartClick(holder, view)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun nsfwLandscapeClick(holder: NSFWLandscapeViewHolder, view: View) {
        holder.notifyOnViewClick()
    }

    fun onSpacePlaceClick(holder: SpacePlaceViewHolder, view: View) {
        spacePlaceClick(holder, view)
    }

    fun onMediaTileClick(holder: MediaTileViewHolder, view: View) {
        mediaTileClick(holder, view)
    }

    fun onCommonReactionClick(binding: ReactionDetailHeaderBinding, holder: CommonReactionViewHolder, view: View) {
        commonReactionClick(binding, holder, view)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun oneLineEmojiClick(holder: OneLineEmojiViewHolder, view: View) {
        holder.notifyOnViewClick()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun optionAddClick(holder: OptionAddViewHolder, view: View) {
        holder.notifyOnViewClick()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun optionCellClick(holder: OptionCellViewHolder, view: View) {
        holder.notifyOnViewClick()
    }

    fun onRoleDetailClick(holder: RoleDetailViewHolder, view: View) {
        roleDetailClick(holder, view)
    }

    fun onLiveMemberClick(holder: LiveMemberViewHolder, view: View) {
        liveMemberClick(holder, view)
    }

    /**
     * Routes a payment-way cell click to the nearest enclosing SelectPaymentWayDialog, then
     * notifies the holder. The view argument is used only for the fragment lookup. The callback
     * receives binding.root and holder.itemHolder, not the clicked view.
     */
    private fun paymentWayClick(binding: CellPaymentWayBinding, holder: PaymentWayViewHolder, view: View) {
        // Any exception from the lookup is swallowed and treated as no fragment. A click on a view
        // outside a fragment therefore skips the dispatch but still reaches the holder
        // notification below.
        val ktxFragment = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(view)
        } catch (e: Exception) {
            null
        }

        if (null != ktxFragment) {
            // The walk starts at the view's own fragment, so that fragment is checked before any
            // ancestor.
            var parentFragment: Fragment? = ktxFragment
            var finalTarget: SelectPaymentWayDialog? = null

            // Traverse parents. stop at SelectPaymentWayDialog
            do {
                // The parent chain ran out without a match. The host activity of the starting
                // fragment is then tried with the same cast; if that also fails, finalTarget stays
                // null.
                if (null == parentFragment) {
                    val activityTarget = ktxFragment.activity as? SelectPaymentWayDialog
                    finalTarget = activityTarget
                    break
                }
                // The nearest match wins. For a cell in a child fragment of the dialog, the first
                // pass checks the child and the second checks its parent, which matches and stops
                // the walk.
                val target = parentFragment as? SelectPaymentWayDialog
                if (null != target) {
                    finalTarget = target
                    break
                } else {
                    // Each pass moves one level up, and a top-level fragment's parentFragment is
                    // null, so the loop always reaches one of the two breaks.
                    parentFragment = parentFragment.parentFragment
                }
            } while (true)

            // With no target, the callback is skipped silently and no error is raised.
            if (null != finalTarget) {
                // The fragment callback runs before the holder's own notification.
                finalTarget.onClickPaymentWay(binding.root, holder.itemHolder)
            }
        }

        if (listOf(binding.root).contains(binding.root)) {
            holder.notifyOnViewClick()
        }
    }

    /**
     * This uses the same walk as paymentWayClick, stopping at ManagePlayListFragment. Only the
     * root view is passed to onMenuSelect; the holder's item is not.
     */
    private fun playListPlaceholderClick(binding: PlayListPlaceholderItemBinding, holder: PlayListPlaceholderViewHolder, view: View) {
        val ktxFragment = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(view)
        } catch (e: Exception) {
            null
        }

        if (null != ktxFragment) {
            var parentFragment: Fragment? = ktxFragment
            var finalTarget: ManagePlayListFragment? = null

            // Traverse parents. stop at ManagePlayListFragment
            do {
                if (null == parentFragment) {
                    val activityTarget = ktxFragment.activity as? ManagePlayListFragment
                    finalTarget = activityTarget
                    break
                }
                val target = parentFragment as? ManagePlayListFragment
                if (null != target) {
                    finalTarget = target
                    break
                } else {
                    parentFragment = parentFragment.parentFragment
                }
            } while (true)

            if (null != finalTarget) {
                finalTarget.onMenuSelect(binding.root)
            }
        }

        if (listOf(binding.root).contains(binding.root)) {
            holder.notifyOnViewClick()
        }
    }

    /**
     * This uses the same walk as playListPlaceholderClick, but it calls onItemSelect and passes
     * holder.itemHolder along with the root view.
     */
    private fun playListClick(binding: PlayListItemBinding, holder: PlayListViewHolder, view: View) {
        val ktxFragment = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(view)
        } catch (e: Exception) {
            null
        }

        if (null != ktxFragment) {
            var parentFragment: Fragment? = ktxFragment
            var finalTarget: ManagePlayListFragment? = null

            // Traverse parents. stop at ManagePlayListFragment
            do {
                if (null == parentFragment) {
                    val activityTarget = ktxFragment.activity as? ManagePlayListFragment
                    finalTarget = activityTarget
                    break
                }
                val target = parentFragment as? ManagePlayListFragment
                if (null != target) {
                    finalTarget = target
                    break
                } else {
                    parentFragment = parentFragment.parentFragment
                }
            } while (true)

            if (null != finalTarget) {
                finalTarget.onItemSelect(binding.root, holder.itemHolder)
            }
        }

        if (listOf(binding.root).contains(binding.root)) {
            holder.notifyOnViewClick()
        }
    }

    /**
     * Three waiting-list handlers share one binding and the same walk to
     * ChatroomWaitingListFragment. They differ only in the view and callback: requestUser goes to
     * showUserProfile, acceptButton to clickAccept, rejectButton to clickReject.
     */
    private fun playerApplyProfileClick(binding: PlayerWaitingListViewBinding, holder: PlayerApplyViewHolder, view: View) {
        val ktxFragment = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(view)
        } catch (e: Exception) {
            null
        }

        if (null != ktxFragment) {
            var parentFragment: Fragment? = ktxFragment
            var finalTarget: ChatroomWaitingListFragment? = null

            // Traverse parents. stop at ChatroomWaitingListFragment
            do {
                if (null == parentFragment) {
                    val activityTarget = ktxFragment.activity as? ChatroomWaitingListFragment
                    finalTarget = activityTarget
                    break
                }
                val target = parentFragment as? ChatroomWaitingListFragment
                if (null != target) {
                    finalTarget = target
                    break
                } else {
                    parentFragment = parentFragment.parentFragment
                }
            } while (true)

            if (null != finalTarget) {
                // The callback gets binding.requestUser, not the view argument.
                finalTarget.showUserProfile(binding.requestUser, holder.itemHolder)
            }
        }

        if (listOf(binding.requestUser, binding.acceptButton, binding.rejectButton).contains(binding.root)) {
            holder.notifyOnViewClick()
        }
    }

    private fun playerApplyAcceptClick(binding: PlayerWaitingListViewBinding, holder: PlayerApplyViewHolder, view: View) {
        val ktxFragment = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(view)
        } catch (e: Exception) {
            null
        }

        if (null != ktxFragment) {
            var parentFragment: Fragment? = ktxFragment
            var finalTarget: ChatroomWaitingListFragment? = null

            // Traverse parents. stop at ChatroomWaitingListFragment
            do {
                if (null == parentFragment) {
                    val activityTarget = ktxFragment.activity as? ChatroomWaitingListFragment
                    finalTarget = activityTarget
                    break
                }
                val target = parentFragment as? ChatroomWaitingListFragment
                if (null != target) {
                    finalTarget = target
                    break
                } else {
                    parentFragment = parentFragment.parentFragment
                }
            } while (true)

            if (null != finalTarget) {
                // The callback gets binding.acceptButton, not the view argument.
                finalTarget.clickAccept(binding.acceptButton, holder.itemHolder)
            }
        }

        if (listOf(binding.requestUser, binding.acceptButton, binding.rejectButton).contains(binding.root)) {
            holder.notifyOnViewClick()
        }
    }

    private fun playerApplyRejectClick(binding: PlayerWaitingListViewBinding, holder: PlayerApplyViewHolder, view: View) {
        val ktxFragment = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(view)
        } catch (e: Exception) {
            null
        }

        if (null != ktxFragment) {
            var parentFragment: Fragment? = ktxFragment
            var finalTarget: ChatroomWaitingListFragment? = null

            // Traverse parents. stop at ChatroomWaitingListFragment
            do {
                if (null == parentFragment) {
                    val activityTarget = ktxFragment.activity as? ChatroomWaitingListFragment
                    finalTarget = activityTarget
                    break
                }
                val target = parentFragment as? ChatroomWaitingListFragment
                if (null != target) {
                    finalTarget = target
                    break
                } else {
                    parentFragment = parentFragment.parentFragment
                }
            } while (true)

            if (null != finalTarget) {
                // The callback gets binding.rejectButton, not the view argument.
                finalTarget.clickReject(binding.rejectButton, holder.itemHolder)
            }
        }

        if (listOf(binding.requestUser, binding.acceptButton, binding.rejectButton).contains(binding.root)) {
            holder.notifyOnViewClick()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun playerApplyClick(holder: PlayerApplyViewHolder, view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * Two player-row handlers share the walk to ChatroomAllPlayersFragment. showMenu goes to
     * showMenuOption and rolePlayer goes to showUserProfile, each with holder.itemHolder.
     */
    private fun playerShowMenuClick(binding: VoiceChatAllPlayersBinding, holder: PlayerViewHolder, view: View) {
        val ktxFragment = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(view)
        } catch (e: Exception) {
            null
        }

        if (null != ktxFragment) {
            var parentFragment: Fragment? = ktxFragment
            var finalTarget: ChatroomAllPlayersFragment? = null

            // Traverse parents. stop at ChatroomAllPlayersFragment
            do {
                if (null == parentFragment) {
                    val activityTarget = ktxFragment.activity as? ChatroomAllPlayersFragment
                    finalTarget = activityTarget
                    break
                }
                val target = parentFragment as? ChatroomAllPlayersFragment
                if (null != target) {
                    finalTarget = target
                    break
                } else {
                    parentFragment = parentFragment.parentFragment
                }
            } while (true)

            if (null != finalTarget) {
                finalTarget.showMenuOption(binding.showMenu, holder.itemHolder)
            }
        }

        if (listOf(binding.showMenu, binding.rolePlayer).contains(binding.root)) {
            holder.notifyOnViewClick()
        }
    }

    private fun playerRolePlayerClick(binding: VoiceChatAllPlayersBinding, holder: PlayerViewHolder, view: View) {
        val ktxFragment = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(view)
        } catch (e: Exception) {
            null
        }

        if (null != ktxFragment) {
            var parentFragment: Fragment? = ktxFragment
            var finalTarget: ChatroomAllPlayersFragment? = null

            // Traverse parents. stop at ChatroomAllPlayersFragment
            do {
                if (null == parentFragment) {
                    val activityTarget = ktxFragment.activity as? ChatroomAllPlayersFragment
                    finalTarget = activityTarget
                    break
                }
                val target = parentFragment as? ChatroomAllPlayersFragment
                if (null != target) {
                    finalTarget = target
                    break
                } else {
                    parentFragment = parentFragment.parentFragment
                }
            } while (true)

            if (null != finalTarget) {
                finalTarget.showUserProfile(binding.rolePlayer, holder.itemHolder)
            }
        }

        if (listOf(binding.showMenu, binding.rolePlayer).contains(binding.root)) {
            holder.notifyOnViewClick()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun playerClick(holder: PlayerViewHolder, view: View) {
        holder.notifyOnViewClick()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun pollOptionCellClick(holder: PollOptionCellViewHolder, view: View) {
        holder.notifyOnViewClick()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun pollClick(holder: PollViewHolder, view: View) {
        holder.notifyOnViewClick()
    }

    fun onCustomizeStatusImageClick(holder: CustomizeStatusImageViewHolder, view: View) {
        customizeStatusImageClick(holder, view)
    }

    fun onInAppProductClick(holder: InAppProductViewHolder, view: View) {
        inAppProductClick(holder, view)
    }

    fun onWebBridgeClick(holder: WebBridgeViewHolder, view: View) {
        webBridgeClick(holder, view)
    }

    fun onLiveTalkingMemberClick(binding: LiveTalkingMemberBinding, holder: LiveTalkingMemberViewHolder, view: View) {
        liveTalkingMemberClick(binding, holder, view)
    }

    /**
     * Unlike the other entry points, this one returns the handler's Boolean result to its caller.
     */
    fun onCommonReactorClick(binding: CommonReactionDetailUserBinding, holder: CommonReactorViewHolder, view: View): Boolean {
        return commonReactorClick(binding, holder, view)
    }

}
