package com.zenlevo.mercury.viewholdermap

import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.y0SGlw6E0ptmdNw
import com.zenlevo.mercury.databinding.ChatSearchItemBinding
import com.zenlevo.mercury.databinding.CommonReactionDetailUserBinding
import com.zenlevo.mercury.databinding.ReactionDetailHeaderBinding
import com.zenlevo.mercury.databinding.StageEmptyLayoutBinding
import com.zenlevo.mercury.ui.chat.detail.AddRoleViewHolder
import com.zenlevo.mercury.ui.chat.detail.BubbleAnnouncementCardMessageViewHolder
import com.zenlevo.mercury.ui.chat.detail.BubbleDiceStartMessageViewHolder
import com.zenlevo.mercury.ui.chat.detail.BubbleImageStartMessageViewHolder
import com.zenlevo.mercury.ui.chat.detail.BubblePollStartMessageViewHolder
import com.zenlevo.mercury.ui.chat.detail.BubblePredictionStartMessageViewHolder
import com.zenlevo.mercury.ui.chat.detail.BubbleStickerStartMessageViewHolder
import com.zenlevo.mercury.ui.chat.detail.BubbleTextStartMessageViewHolder
import com.zenlevo.mercury.ui.chat.detail.BubbleVideoStartMessageViewHolder
import com.zenlevo.mercury.ui.chat.detail.ChatMenuItemViewHolder
import com.zenlevo.mercury.ui.chat.detail.ChatMenuStickersViewHolder
import com.zenlevo.mercury.ui.chat.detail.CommonReactionDetailFragment
import com.zenlevo.mercury.ui.chat.detail.CommonReactionViewHolder
import com.zenlevo.mercury.ui.chat.detail.CommonReactorViewHolder
import com.zenlevo.mercury.ui.chat.detail.DiceViewHolder
import com.zenlevo.mercury.ui.chat.detail.DividerLineViewHolder
import com.zenlevo.mercury.ui.chat.detail.DividerLineWithMarginViewHolder
import com.zenlevo.mercury.ui.chat.detail.EmptyStageViewHolder
import com.zenlevo.mercury.ui.chat.detail.StageFragment
import com.zenlevo.mercury.ui.chat.detail.message_holder.AlertMessageViewHolder
import com.zenlevo.mercury.ui.chat.list.ChatSearchViewHolder
import com.zenlevo.mercury.ui.chat.list.MyChatSearchFragment
import com.zenlevo.mercury.ui.chat.view.AtMentionAllViewHolder
import com.zenlevo.mercury.ui.chat.view.AtMentionListTitleViewHolder
import com.zenlevo.mercury.ui.chat.view.AtMentionResultViewHolder
import com.zenlevo.mercury.ui.chat.view.AtMentionViewHolder
import com.zenlevo.mercury.ui.common.ActionViewHolder
import com.zenlevo.mercury.ui.common.CommonTextViewHolder
import com.zenlevo.mercury.ui.common.CustomizeStatusImageViewHolder
import com.zenlevo.mercury.ui.common.view.AlertBannerViewHolder
import com.zenlevo.mercury.ui.common.view.DividerLineItemViewHolder
import com.zenlevo.mercury.ui.push.ChatMessageAppPushViewHolder
import com.zenlevo.mercury.ui.richtext.BlockLinkViewHolder
import com.zenlevo.mercury.ui.richtext.EditPollOptionCellViewHolder
import com.zenlevo.mercury.ui.user.AppIconCellViewHolder
import com.zenlevo.mercury.ui.user.BlogBackgroundCellViewHolder
import com.zenlevo.mercury.utils.viewmodel.EmptyListViewHolder

// Click handlers that forward view-holder clicks to the holders and their hosting fragments.
object ViewHolderFactory {

    /**
     * These single-call handlers never look at the clicked view and never search for a fragment.
     * Every click on the holder goes straight to notifyOnViewClick.
     */
    private fun actionViewHolderBuilderLambda163Lambda162(
        holder: ActionViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    private fun addRoleViewHolderBuilderLambda80Lambda79(
        holder: AddRoleViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    private fun alertBannerViewHolderBuilderLambda193Lambda192(
        holder: AlertBannerViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    private fun alertMessageViewHolderBuilderLambda19Lambda18(
        holder: AlertMessageViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    private fun appIconCellViewHolderBuilderLambda131Lambda130(
        holder: AppIconCellViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    private fun atMentionAllViewHolderBuilderLambda129Lambda128(
        holder: AtMentionAllViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    private fun atMentionListTitleViewHolderBuilderLambda123Lambda122(
        holder: AtMentionListTitleViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    private fun atMentionResultViewHolderBuilderLambda125Lambda124(
        holder: AtMentionResultViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    private fun atMentionViewHolderBuilderLambda127Lambda126(
        holder: AtMentionViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    private fun blockLinkViewHolderBuilderLambda234Lambda233(
        holder: BlockLinkViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    private fun blogBackgroundCellViewHolderBuilderLambda133Lambda132(
        holder: BlogBackgroundCellViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    private fun bubbleAnnouncementCardMessageViewHolderBuilderLambda57Lambda56(
        holder: BubbleAnnouncementCardMessageViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    private fun bubbleDiceStartMessageViewHolderBuilderLambda29Lambda28(
        holder: BubbleDiceStartMessageViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    private fun bubbleImageStartMessageViewHolderBuilderLambda108Lambda107(
        holder: BubbleImageStartMessageViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    private fun bubblePollStartMessageViewHolderBuilderLambda89Lambda88(
        holder: BubblePollStartMessageViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    private fun bubblePredictionStartMessageViewHolderBuilderLambda47Lambda46(
        holder: BubblePredictionStartMessageViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    private fun bubbleStickerStartMessageViewHolderBuilderLambda59Lambda58(
        holder: BubbleStickerStartMessageViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    private fun bubbleTextStartMessageViewHolderBuilderLambda68Lambda67(
        holder: BubbleTextStartMessageViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    private fun bubbleVideoStartMessageViewHolderBuilderLambda45Lambda44(
        holder: BubbleVideoStartMessageViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    private fun chatMenuItemViewHolderBuilderLambda104Lambda103(
        holder: ChatMenuItemViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    private fun chatMenuStickersViewHolderBuilderLambda106Lambda105(
        holder: ChatMenuStickersViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    private fun chatMessageAppPushViewHolderBuilderLambda161Lambda160(
        holder: ChatMessageAppPushViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    /**
     * Chat search row click. It first calls the nearest MyChatSearchFragment with the row root and
     * holder.itemHolder, then notifies the holder.
     */
    private fun chatSearchViewHolderBuilderLambda116Lambda115(
        binding: ChatSearchItemBinding,
        holder: ChatSearchViewHolder,
        view: View,
    ) {
        // Walk up from the view's fragment to the nearest matching one, else try its activity.
        var target: MyChatSearchFragment? = null
        // Any exception from the lookup counts as no fragment. The click then never throws from
        // here, and only the fragment callback is skipped.
        val found: Fragment? = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(view)
        } catch (e: Exception) {
            null
        }
        // With no starting fragment, target stays null and the safe call below does nothing.
        if (found != null) {
            var current: Fragment? = found
            // Climbs parentFragment links nearest first, so the closest enclosing match wins. The
            // loop ends at the first match or when a fragment has no parent.
            while (true) {
                if (current == null) {
                    // The cast uses found rather than current, because current is null at this
                    // point.
                    target = found.activity as? MyChatSearchFragment
                    break
                }
                val match = current as? MyChatSearchFragment
                if (match != null) {
                    target = match
                    break
                }
                current = current.parentFragment
            }
        }
        // The fragment callback runs before the holder is notified, so the fragment sees the click
        // first. It gets the binding root, not the view passed in.
        target?.onClickChat(binding.root, holder.itemHolder)

        // listOf(x).contains(x) is always true. The holder is therefore notified on every click,
        // whether or not a fragment was found.
        if (listOf(binding.root).contains(binding.root)) {
            holder.notifyOnViewClick()
        }
    }

    /**
     * Reaction header clear-all click. It routes to the nearest CommonReactionDetailFragment and
     * passes clearAllButton as the source view.
     */
    private fun commonReactionViewHolderBuilderLambda100Lambda98(
        binding: ReactionDetailHeaderBinding,
        holder: CommonReactionViewHolder,
        view: View,
    ) {
        // Walk up from the view's fragment to the nearest matching one, else try its activity.
        var target: CommonReactionDetailFragment? = null
        val found: Fragment? = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(view)
        } catch (e: Exception) {
            null
        }
        if (found != null) {
            var current: Fragment? = found
            while (true) {
                if (current == null) {
                    target = found.activity as? CommonReactionDetailFragment
                    break
                }
                val match = current as? CommonReactionDetailFragment
                if (match != null) {
                    target = match
                    break
                }
                current = current.parentFragment
            }
        }
        target?.onClearAllReaction(binding.clearAllButton)

        // List contains compares with equals, which for views is identity. The holder is notified
        // only when clearAllButton is the same view as the binding root.
        if (listOf(binding.clearAllButton).contains(binding.root)) {
            holder.notifyOnViewClick()
        }
    }

    /**
     * Plain forwarding handler for the same holder type, with no fragment lookup.
     */
    private fun commonReactionViewHolderBuilderLambda100Lambda99(
        holder: CommonReactionViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    /**
     * Reactor row click. It routes the row root and holder.itemHolder to the nearest
     * CommonReactionDetailFragment before notifying the holder.
     */
    private fun commonReactorViewHolderBuilderLambda34Lambda32(
        binding: CommonReactionDetailUserBinding,
        holder: CommonReactorViewHolder,
        view: View,
    ) {
        // Walk up from the view's fragment to the nearest matching one, else try its activity.
        var target: CommonReactionDetailFragment? = null
        val found: Fragment? = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(view)
        } catch (e: Exception) {
            null
        }
        if (found != null) {
            var current: Fragment? = found
            while (true) {
                if (current == null) {
                    target = found.activity as? CommonReactionDetailFragment
                    break
                }
                val match = current as? CommonReactionDetailFragment
                if (match != null) {
                    target = match
                    break
                }
                current = current.parentFragment
            }
        }
        target?.onReactorClick(binding.root, holder.itemHolder)

        // Always true, as in the chat search handler, so the holder is notified after every
        // reactor click.
        if (listOf(binding.root).contains(binding.root)) {
            holder.notifyOnViewClick()
        }
    }

    /**
     * Long-click counterpart of the reactor handler. It calls onReactorLongClick and does not
     * notify the holder.
     */
    private fun commonReactorViewHolderBuilderLambda34Lambda33(
        binding: CommonReactionDetailUserBinding,
        holder: CommonReactorViewHolder,
        view: View,
    ): Boolean {
        // Walk up from the view's fragment to the nearest matching one, else try its activity.
        var target: CommonReactionDetailFragment? = null
        val found: Fragment? = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(view)
        } catch (e: Exception) {
            null
        }
        if (found != null) {
            var current: Fragment? = found
            while (true) {
                if (current == null) {
                    target = found.activity as? CommonReactionDetailFragment
                    break
                }
                val match = current as? CommonReactionDetailFragment
                if (match != null) {
                    target = match
                    break
                }
                current = current.parentFragment
            }
        }
        target?.onReactorLongClick(binding.root, holder.itemHolder)

        // Returning true marks the long click as consumed, so Android does not also deliver a
        // normal click for the same press. This holds even when no fragment was found.
        return true
    }

    private fun commonTextViewHolderBuilderLambda179Lambda178(
        holder: CommonTextViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    private fun customizeStatusImageViewHolderBuilderLambda167Lambda166(
        holder: CustomizeStatusImageViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    private fun diceViewHolderBuilderLambda27Lambda26(
        holder: DiceViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    private fun dividerLineItemViewHolderBuilderLambda203Lambda202(
        holder: DividerLineItemViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    private fun dividerLineViewHolderBuilderLambda53Lambda52(
        holder: DividerLineViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    private fun dividerLineWithMarginViewHolderBuilderLambda55Lambda54(
        holder: DividerLineWithMarginViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    private fun editPollOptionCellViewHolderBuilderLambda240Lambda239(
        holder: EditPollOptionCellViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    private fun emptyListViewHolderBuilderLambda248Lambda247(
        holder: EmptyListViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    /**
     * Empty stage setup click. It routes to the nearest StageFragment and passes setupButton as
     * the source view.
     */
    private fun emptyStageViewHolderBuilderLambda41Lambda39(
        binding: StageEmptyLayoutBinding,
        holder: EmptyStageViewHolder,
        view: View,
    ) {
        // Walk up from the view's fragment to the nearest matching one, else try its activity.
        var target: StageFragment? = null
        val found: Fragment? = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(view)
        } catch (e: Exception) {
            null
        }
        if (found != null) {
            var current: Fragment? = found
            while (true) {
                if (current == null) {
                    target = found.activity as? StageFragment
                    break
                }
                val match = current as? StageFragment
                if (match != null) {
                    target = match
                    break
                }
                current = current.parentFragment
            }
        }
        target?.onSetUpClick(binding.setupButton)

        // The holder is notified only when setupButton is the same view as the binding root, by
        // identity.
        if (listOf(binding.setupButton).contains(binding.root)) {
            holder.notifyOnViewClick()
        }
    }

    /**
     * Plain forwarding handler for the empty stage holder, with no fragment lookup.
     */
    private fun emptyStageViewHolderBuilderLambda41Lambda40(
        holder: EmptyStageViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }
}
