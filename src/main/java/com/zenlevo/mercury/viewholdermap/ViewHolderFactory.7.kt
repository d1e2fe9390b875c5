package com.zenlevo.mercury.viewholdermap

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.requireInflatedViewsCache
import com.zenlevo.hermes.viewholdermap.ViewHolderClickListener
import com.zenlevo.hermes.viewmodel.ListItemViewHolderBase
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.ActionPanelItemBinding
import com.zenlevo.mercury.databinding.AlertBannerCellBinding
import com.zenlevo.mercury.databinding.CellAddRoleBinding
import com.zenlevo.mercury.databinding.CellPaymentWayBinding
import com.zenlevo.mercury.databinding.CellPurchaseProductBinding
import com.zenlevo.mercury.databinding.CellRoleSelectionBinding
import com.zenlevo.mercury.databinding.ChatRoleItemBinding
import com.zenlevo.mercury.databinding.MessageAlertBinding
import com.zenlevo.mercury.databinding.TableCellBinding
import com.zenlevo.mercury.databinding.VoiceChatAllPlayersBinding
import com.zenlevo.mercury.ui.chat.detail.AddRoleViewHolder
import com.zenlevo.mercury.ui.chat.detail.BubbleImageStartMessageViewHolder
import com.zenlevo.mercury.ui.chat.detail.BubblePollStartMessageViewHolder
import com.zenlevo.mercury.ui.chat.detail.BubblePredictionStartMessageViewHolder
import com.zenlevo.mercury.ui.chat.detail.ChatMenuItemViewHolder
import com.zenlevo.mercury.ui.chat.detail.LiveMemberInviteItemViewHolder
import com.zenlevo.mercury.ui.chat.detail.LiveMemberItemViewHolder
import com.zenlevo.mercury.ui.chat.detail.ReactionViewHolder
import com.zenlevo.mercury.ui.chat.detail.RoleEditViewHolder
import com.zenlevo.mercury.ui.chat.detail.RoleMemberItemViewHolder
import com.zenlevo.mercury.ui.chat.detail.message_holder.AlertMessageViewHolder
import com.zenlevo.mercury.ui.chat.detail.message_holder.MessageTimeViewHolder
import com.zenlevo.mercury.ui.chat.detail.message_holder.TemplateMessageViewHolder
import com.zenlevo.mercury.ui.chat.detail.message_holder.WelcomeMessageViewHolder
import com.zenlevo.mercury.ui.chat.list.InviteViewHolder
import com.zenlevo.mercury.ui.chat.list.PlayerViewHolder
import com.zenlevo.mercury.ui.common.ActionViewHolder
import com.zenlevo.mercury.ui.common.FlagEntryViewHolder
import com.zenlevo.mercury.ui.common.LockedStatusImageViewHolder
import com.zenlevo.mercury.ui.common.MediaTabViewHolder
import com.zenlevo.mercury.ui.common.OptionCellViewHolder
import com.zenlevo.mercury.ui.common.TitleCellViewHolder
import com.zenlevo.mercury.ui.common.view.AlertBannerViewHolder
import com.zenlevo.mercury.ui.common.view.DividerLineItemViewHolder
import com.zenlevo.mercury.ui.common.view.TableCellSubTitleNotNullViewHolder
import com.zenlevo.mercury.ui.common.view.TableSectionHeaderViewHolder
import com.zenlevo.mercury.ui.common.view.TableSectionImageHeaderViewHolder
import com.zenlevo.mercury.ui.common.view.TableSwitchCellViewHolder2
import com.zenlevo.mercury.ui.common.view.TaskVerticalTwoButtonViewHolder
import com.zenlevo.mercury.ui.post.detail.MediaViewHolder
import com.zenlevo.mercury.ui.richtext.VoiceCellViewHolder
import com.zenlevo.mercury.ui.user.AppIconCellViewHolder
import com.zenlevo.mercury.ui.user.ImageCellViewHolder
import com.zenlevo.mercury.ui.user.UserProfileCellViewHolder
import com.zenlevo.mercury.ui.user.UserTableCellViewHolder
import com.zenlevo.mercury.ui.wallet.InAppProductViewHolder
import com.zenlevo.mercury.ui.wallet.PaymentWayViewHolder
import com.bumptech.glide.y0SGlw6E0ptmdNw

/**
 * Holds the view holder builders and the click entry points for each holder type; every entry
 * point forwards its arguments to a matching function unchanged and adds no logic of its own.
 */
object ViewHolderFactory {
    fun onTableSectionHeaderClick(holder: TableSectionHeaderViewHolder, view: View) {
        TableSectionHeaderViewHolderBuilderLambda185Lambda184(holder, view)
    }

    /**
     * Takes the row's binding as well as the holder, unlike most entry points here, and shares
     * that binding type with onRoleEditLongClick.
     */
    fun onRoleEditClick2(
        binding: CellRoleSelectionBinding,
        holder: RoleEditViewHolder,
        view: View,
    ) {
        RoleEditViewHolderBuilderLambda38Lambda35(binding, holder, view)
    }

    fun onPlayerClick(
        binding: VoiceChatAllPlayersBinding,
        holder: PlayerViewHolder,
        view: View,
    ) {
        PlayerViewHolderBuilderLambda114Lambda111(binding, holder, view)
    }

    fun onChatMenuItemClick(holder: ChatMenuItemViewHolder, view: View) {
        ChatMenuItemViewHolderBuilderLambda104Lambda103(holder, view)
    }

    fun onUserTableCellClick(holder: UserTableCellViewHolder, view: View) {
        UserTableCellViewHolderBuilderLambda137Lambda136(holder, view)
    }

    fun onWelcomeMessageClick(holder: WelcomeMessageViewHolder, view: View) {
        WelcomeMessageViewHolderBuilderLambda25Lambda24(holder, view)
    }

    fun onMediaClick(holder: MediaViewHolder, view: View) {
        MediaViewHolderBuilderLambda5Lambda4(holder, view)
    }

    fun onBubblePredictionStartMessageClick(
        holder: BubblePredictionStartMessageViewHolder,
        view: View,
    ) {
        BubblePredictionStartMessageViewHolderBuilderLambda47Lambda46(holder, view)
    }

    fun onReactionClick(holder: ReactionViewHolder, view: View) {
        ReactionViewHolderBuilderLambda71Lambda70(holder, view)
    }

    fun onTableSwitchCell2Click(holder: TableSwitchCellViewHolder2, view: View) {
        TableSwitchCellViewHolder2BuilderLambda187Lambda186(holder, view)
    }

    fun onImageCellClick(holder: ImageCellViewHolder, view: View) {
        ImageCellViewHolderBuilderLambda145Lambda144(holder, view)
    }

    fun onTaskVerticalTwoButtonClick(holder: TaskVerticalTwoButtonViewHolder, view: View) {
        TaskVerticalTwoButtonViewHolderBuilderLambda201Lambda200(holder, view)
    }

    fun onOptionCellClick(holder: OptionCellViewHolder, view: View) {
        OptionCellViewHolderBuilderLambda173Lambda172(holder, view)
    }

    /**
     * Returns the delegate's Boolean unchanged, so the delegate alone decides whether the long
     * click counts as handled.
     */
    fun onRoleEditLongClick(
        binding: CellRoleSelectionBinding,
        holder: RoleEditViewHolder,
        view: View,
    ): Boolean {
        return RoleEditViewHolderBuilderLambda38Lambda37(binding, holder, view)
    }

    fun onLockedStatusImageClick(holder: LockedStatusImageViewHolder, view: View) {
        LockedStatusImageViewHolderBuilderLambda171Lambda170(holder, view)
    }

    fun onVoiceCellClick(holder: VoiceCellViewHolder, view: View) {
        VoiceCellViewHolderBuilderLambda242Lambda241(holder, view)
    }

    fun onFlagEntryClick(
        binding: TableCellBinding,
        holder: FlagEntryViewHolder,
        view: View,
    ) {
        FlagEntryViewHolderBuilderLambda181Lambda180(binding, holder, view)
    }

    fun onTableCellSubTitleNotNullClick(holder: TableCellSubTitleNotNullViewHolder, view: View) {
        TableCellSubTitleNotNullViewHolderBuilderLambda191Lambda190(holder, view)
    }

    fun onMediaTabClick(holder: MediaTabViewHolder, view: View) {
        MediaTabViewHolderBuilderLambda169Lambda168(holder, view)
    }

    fun onRoleMemberItemClick2(
        binding: ChatRoleItemBinding,
        holder: RoleMemberItemViewHolder,
        view: View,
    ) {
        RoleMemberItemViewHolderBuilderLambda83Lambda81(binding, holder, view)
    }

    fun onLiveMemberInviteItemClick(holder: LiveMemberInviteItemViewHolder, view: View) {
        LiveMemberInviteItemViewHolderBuilderLambda97Lambda96(holder, view)
    }

    fun onAppIconCellClick(holder: AppIconCellViewHolder, view: View) {
        AppIconCellViewHolderBuilderLambda131Lambda130(holder, view)
    }

    fun onPaymentWayClick(
        binding: CellPaymentWayBinding,
        holder: PaymentWayViewHolder,
        view: View,
    ) {
        PaymentWayViewHolderBuilderLambda230Lambda229(binding, holder, view)
    }

    fun onUserProfileCellClick(holder: UserProfileCellViewHolder, view: View) {
        UserProfileCellViewHolderBuilderLambda139Lambda138(holder, view)
    }

    fun onTableSectionImageHeaderClick(holder: TableSectionImageHeaderViewHolder, view: View) {
        TableSectionImageHeaderViewHolderBuilderLambda189Lambda188(holder, view)
    }

    fun onInAppProductClick(
        binding: CellPurchaseProductBinding,
        holder: InAppProductViewHolder,
        view: View,
    ) {
        InAppProductViewHolderBuilderLambda228Lambda226(binding, holder, view)
    }

    fun onMessageTimeClick(holder: MessageTimeViewHolder, view: View) {
        MessageTimeViewHolderBuilderLambda13Lambda12(holder, view)
    }

    fun onTitleCellClick(holder: TitleCellViewHolder, view: View) {
        TitleCellViewHolderBuilderLambda175Lambda174(holder, view)
    }

    fun onInviteClick(holder: InviteViewHolder, view: View) {
        InviteViewHolderBuilderLambda110Lambda109(holder, view)
    }

    fun onDividerLineItemClick(holder: DividerLineItemViewHolder, view: View) {
        DividerLineItemViewHolderBuilderLambda203Lambda202(holder, view)
    }

    fun onBubblePollStartMessageClick(holder: BubblePollStartMessageViewHolder, view: View) {
        BubblePollStartMessageViewHolderBuilderLambda89Lambda88(holder, view)
    }

    fun onTemplateMessageClick(holder: TemplateMessageViewHolder, view: View) {
        TemplateMessageViewHolderBuilderLambda11Lambda10(holder, view)
    }

    fun onLiveMemberItemClick(holder: LiveMemberItemViewHolder, view: View) {
        LiveMemberItemViewHolderBuilderLambda91Lambda90(holder, view)
    }

    fun onBubbleImageStartMessageClick(holder: BubbleImageStartMessageViewHolder, view: View) {
        BubbleImageStartMessageViewHolderBuilderLambda108Lambda107(holder, view)
    }

    /**
     * Same build sequence as the other builders: find the hosting NavFragment, take a cached view
     * or inflate a new one, set the lifecycle owner, wrap the binding in a holder, then attach the
     * click listener. viewType plays no part in which layout is built.
     */
    fun ActionViewHolderBuilder(
        parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        // Any exception from this lookup is swallowed and treated as "no fragment", and a result
        // that is not a NavFragment also becomes null, so the builder then always falls back to a
        // fresh inflate instead of failing.
        val navFragment: NavFragment? = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // Reuse a pre-inflated view from the fragment's cache when one is available.
        val cache = navFragment?.requireInflatedViewsCache()
        // The layout id passed here must match the binding class used below, because bind()
        // expects the view tree of that exact layout.
        val reused = cache?.acquire(R.layout.action_panel_item, parent)
        // A cached view is bound in place rather than inflated again; with no fragment, no cache
        // or no cached view, a new one is inflated.
        val binding = if (reused != null) {
            ActionPanelItemBinding.bind(reused)
        } else {
            // attachToParent is false: parent only supplies layout params, and the returned root
            // is not yet added to it, which the list expects of a holder's view.
            ActionPanelItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        }

        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        // The holder is built before the listener, because the listener receives the holder
        // itself.
        val viewHolder = ActionViewHolder(binding)

        // setOnClickListener replaces any listener already on the root, so a view taken from the
        // cache never keeps a handler from its earlier holder.
        binding.root.setOnClickListener(ViewHolderActionClickListener(viewHolder, 6))
        return viewHolder
    }

    fun AddRoleViewHolderBuilder(
        parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        // As in ActionViewHolderBuilder, a failed lookup only disables reuse of cached views.
        val navFragment: NavFragment? = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // Reuse a pre-inflated view from the fragment's cache when one is available.
        val cache = navFragment?.requireInflatedViewsCache()
        val reused = cache?.acquire(R.layout.cell_add_role, parent)
        val binding = if (reused != null) {
            CellAddRoleBinding.bind(reused)
        } else {
            CellAddRoleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        }

        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val viewHolder = AddRoleViewHolder(binding)

        // Uses ViewHolderClickListener, not the Action or Position variant used by the other
        // builders.
        binding.root.setOnClickListener(ViewHolderClickListener(viewHolder, 26))
        return viewHolder
    }

    /**
     * Same sequence as ActionViewHolderBuilder, with the alert_banner_cell layout.
     */
    fun AlertBannerViewHolderBuilder(
        parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val navFragment: NavFragment? = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // Reuse a pre-inflated view from the fragment's cache when one is available.
        val cache = navFragment?.requireInflatedViewsCache()
        val reused = cache?.acquire(R.layout.alert_banner_cell, parent)
        val binding = if (reused != null) {
            AlertBannerCellBinding.bind(reused)
        } else {
            AlertBannerCellBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        }

        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val viewHolder = AlertBannerViewHolder(binding)

        // Uses the position-based listener, as AlertMessageViewHolderBuilder does, with its own
        // integer argument.
        binding.root.setOnClickListener(ViewHolderPositionClickListener(viewHolder, 1))
        return viewHolder
    }

    /**
     * Same sequence as ActionViewHolderBuilder, with the message_alert layout.
     */
    fun AlertMessageViewHolderBuilder(
        parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val navFragment: NavFragment? = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // Reuse a pre-inflated view from the fragment's cache when one is available.
        val cache = navFragment?.requireInflatedViewsCache()
        val reused = cache?.acquire(R.layout.message_alert, parent)
        val binding = if (reused != null) {
            MessageAlertBinding.bind(reused)
        } else {
            MessageAlertBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        }

        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val viewHolder = AlertMessageViewHolder(binding)

        // The integer here differs from the one in AlertBannerViewHolderBuilder even though the
        // listener class is the same.
        binding.root.setOnClickListener(ViewHolderPositionClickListener(viewHolder, 20))
        return viewHolder
    }
}
