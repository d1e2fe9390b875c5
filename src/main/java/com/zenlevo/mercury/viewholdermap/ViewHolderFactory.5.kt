package com.zenlevo.mercury.viewholdermap

import android.view.View
import androidx.fragment.app.Fragment
import com.zenlevo.mercury.databinding.BottomSheetOptionItemBinding
import com.zenlevo.mercury.databinding.CellRoleSelectionBinding
import com.zenlevo.mercury.databinding.ChatRoleItemBinding
import com.zenlevo.mercury.databinding.ChatTakeRoleItemBinding
import com.zenlevo.mercury.databinding.LiveOnlineMemberNewBinding
import com.zenlevo.mercury.databinding.RoleDetailPageBinding
import com.zenlevo.mercury.databinding.SelectUserIconViewBinding
import com.zenlevo.mercury.databinding.ViewHolderTopUpPaymentBinding
import com.zenlevo.mercury.ui.chat.detail.AllRolesFragment
import com.zenlevo.mercury.ui.chat.detail.DividerLineWithMarginViewHolder
import com.zenlevo.mercury.ui.chat.detail.FreeTalkItemViewHolder
import com.zenlevo.mercury.ui.chat.detail.RoleDetailViewHolder
import com.zenlevo.mercury.ui.chat.detail.RoleEditViewHolder
import com.zenlevo.mercury.ui.chat.detail.RoleItemViewHolder
import com.zenlevo.mercury.ui.chat.detail.RoleMemberItemViewHolder
import com.zenlevo.mercury.ui.chat.detail.RoleSwitchFragment
import com.zenlevo.mercury.ui.chat.detail.TakeRoleItemViewHolder
import com.zenlevo.mercury.ui.chat.detail.message_holder.GuideLineMessageViewHolder
import com.zenlevo.mercury.ui.chat.detail.message_holder.ShareObjectMessageViewHolder
import com.zenlevo.mercury.ui.chat.detail.message_holder.TemplateMessageViewHolder
import com.zenlevo.mercury.ui.common.BottomSheetOptionFragment
import com.zenlevo.mercury.ui.common.SheetViewHolder
import com.zenlevo.mercury.ui.common.TitleCellViewHolder
import com.zenlevo.mercury.ui.common.view.SpacePlaceViewHolder
import com.zenlevo.mercury.ui.common.view.TableCellCheckmarkViewHolder
import com.zenlevo.mercury.ui.common.view.TableCellDoubleLineViewHolder
import com.zenlevo.mercury.ui.common.view.TableCellSubTitleNotNullViewHolder
import com.zenlevo.mercury.ui.common.view.TableCellViewHolder
import com.zenlevo.mercury.ui.common.view.TableSectionHeaderViewHolder
import com.zenlevo.mercury.ui.common.view.TableSectionImageHeaderViewHolder
import com.zenlevo.mercury.ui.common.view.TableSectionLiveHeaderViewHolder
import com.zenlevo.mercury.ui.common.view.TableSelectionCellViewHolder
import com.zenlevo.mercury.ui.common.view.TableSelectionDoubleLineCellViewHolder
import com.zenlevo.mercury.ui.common.view.TableStatusViewHolder
import com.zenlevo.mercury.ui.common.view.TableSwitchCellViewHolder2
import com.zenlevo.mercury.ui.common.view.TaskTwoButtonViewHolder
import com.zenlevo.mercury.ui.common.view.TaskVerticalTwoButtonViewHolder
import com.zenlevo.mercury.ui.push.SimpleAppPushViewHolder
import com.zenlevo.mercury.ui.richtext.BlockLinkViewHolder
import com.zenlevo.mercury.ui.sticker.OneLineEmojiViewHolder
import com.zenlevo.mercury.ui.user.UserIconCellViewHolder
import com.zenlevo.mercury.ui.user.list.SelectableUserViewHolder
import com.zenlevo.mercury.ui.user.list.SelectedUserIconViewHolder
import com.zenlevo.mercury.ui.user.list.UsersPickerFragment
import com.zenlevo.mercury.ui.wallet.ConsumableBillingFragment
import com.zenlevo.mercury.ui.wallet.TopUpPaymentHeaderViewHolder
import com.zenlevo.mercury.utils.viewmodel.LoadStateViewHolder
import com.bumptech.glide.y0SGlw6E0ptmdNw

/**
 * Entry point for view-holder clicks. Public bind* functions forward to per-type handlers; some
 * handlers find a host fragment of a specific type and call it before notifying the holder.
 */
object ViewHolderFactory {

    /**
     * Thin public wrapper, so callers never reach the private handler directly.
     */
    fun bindBlockLinkClick(holder: BlockLinkViewHolder, view: View) {
        blockLinkClick(holder, view)
    }

    fun bindDividerLineClick(holder: DividerLineWithMarginViewHolder, view: View) {
        dividerLineClick(holder, view)
    }

    fun bindFreeTalkItemClick(binding: LiveOnlineMemberNewBinding, holder: FreeTalkItemViewHolder, view: View) {
        freeTalkItemClick(binding, holder, view)
    }

    fun bindGuideLineMessageClick(holder: GuideLineMessageViewHolder, view: View) {
        guideLineMessageClick(holder, view)
    }

    fun bindLoadStateClick(holder: LoadStateViewHolder, view: View) {
        loadStateClick(holder, view)
    }

    fun bindOneLineEmojiClick(holder: OneLineEmojiViewHolder, view: View) {
        oneLineEmojiClick(holder, view)
    }

    fun bindRoleDetailClick(binding: RoleDetailPageBinding, holder: RoleDetailViewHolder, view: View) {
        roleDetailClick(binding, holder, view)
    }

    /**
     * Always returns true, whether or not an AllRolesFragment was found or its callback ran.
     */
    private fun roleEditClick(binding: CellRoleSelectionBinding, holder: RoleEditViewHolder, view: View): Boolean {
        var fragment: AllRolesFragment? = null
        var result: Any? = null
        var viewFragment: Fragment? = null
        // Any exception from the lookup is swallowed and viewFragment stays null, so the click
        // then reaches no fragment.
        try {
            viewFragment = y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(view)
        } catch (e: Exception) { }
        if (viewFragment != null) {
            // Walk up the parent fragments, then fall back to the hosting activity
            var current: Fragment? = viewFragment
            while (true) {
                if (current != null) {
                    // Only an exact type match ends the walk, so the nearest matching ancestor
                    // wins over any further up.
                    fragment = if (current is AllRolesFragment) current else null
                    if (fragment != null) {
                        result = fragment
                        break
                    } else {
                        current = current.parentFragment
                        continue
                    }
                } else {
                    // The fallback casts the activity of the starting fragment, not of the last
                    // ancestor visited; a failed cast leaves result null.
                    val activity: Any? = viewFragment.activity
                    fragment = activity as? AllRolesFragment
                    result = fragment
                    break
                }
            }
        }

        // The callback runs only when the walk found a match; result and fragment are then the
        // same object.
        if (result != null) {
            val root = binding.root
            // The root view is passed, not the clicked view, so the fragment cannot tell which
            // child was tapped.
            fragment?.onRoleClick(root, holder.itemHolder)
        }
        return true
    }

    private fun roleItemClick(holder: RoleItemViewHolder, view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * Same lookup as roleEditClick but targeting RoleSwitchFragment; the fragment is told first,
     * then the holder.
     */
    private fun roleMemberRemoveClick(binding: ChatRoleItemBinding, holder: RoleMemberItemViewHolder, view: View) {
        var fragment: RoleSwitchFragment? = null
        var result: Any? = null
        var viewFragment: Fragment? = null
        try {
            viewFragment = y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(view)
        } catch (e: Exception) { }
        if (viewFragment != null) {
            // Walk up the parent fragments, then fall back to the hosting activity
            var current: Fragment? = viewFragment
            while (true) {
                if (current != null) {
                    fragment = if (current is RoleSwitchFragment) current else null
                    if (fragment != null) {
                        result = fragment
                        break
                    } else {
                        current = current.parentFragment
                        continue
                    }
                } else {
                    val activity: Any? = viewFragment.activity
                    fragment = activity as? RoleSwitchFragment
                    result = fragment
                    break
                }
            }
        }

        if (result != null) {
            val removeButton = binding.removeButton
            // Receives removeButton rather than the clicked view, even when the click came from
            // elsewhere in the row.
            fragment?.shouldRemoveMember(removeButton, holder.itemHolder)
        }
        // The list always contains binding.root, so the condition is always true and the holder is
        // notified on every call, found fragment or not.
        if (listOf(binding.removeButton, binding.root).contains(binding.root)) {
            holder.notifyOnViewClick()
        }
    }

    /**
     * Shares its lookup and notify step with roleMemberRemoveClick and differs only in the
     * fragment callback.
     */
    private fun roleMemberTakeClick(binding: ChatRoleItemBinding, holder: RoleMemberItemViewHolder, view: View) {
        var fragment: RoleSwitchFragment? = null
        var result: Any? = null
        var viewFragment: Fragment? = null
        try {
            viewFragment = y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(view)
        } catch (e: Exception) { }
        if (viewFragment != null) {
            // Walk up the parent fragments, then fall back to the hosting activity
            var current: Fragment? = viewFragment
            while (true) {
                if (current != null) {
                    fragment = if (current is RoleSwitchFragment) current else null
                    if (fragment != null) {
                        result = fragment
                        break
                    } else {
                        current = current.parentFragment
                        continue
                    }
                } else {
                    val activity: Any? = viewFragment.activity
                    fragment = activity as? RoleSwitchFragment
                    result = fragment
                    break
                }
            }
        }

        if (result != null) {
            val root = binding.root
            // Takes the row root where the remove path passes removeButton.
            fragment?.shouldTakeRole(root, holder.itemHolder)
        }
        // Always true because binding.root is in the list, so notifyOnViewClick always runs after
        // the optional fragment callback.
        if (listOf(binding.removeButton, binding.root).contains(binding.root)) {
            holder.notifyOnViewClick()
        }
    }

    private fun selectableUserClick(holder: SelectableUserViewHolder, view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * Looks up UsersPickerFragment and, if found, reports the tapped selected icon before
     * notifying the holder.
     */
    private fun selectedUserIconClick(binding: SelectUserIconViewBinding, holder: SelectedUserIconViewHolder, view: View) {
        var fragment: UsersPickerFragment? = null
        var result: Any? = null
        var viewFragment: Fragment? = null
        try {
            viewFragment = y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(view)
        } catch (e: Exception) { }
        if (viewFragment != null) {
            // Walk up the parent fragments, then fall back to the hosting activity
            var current: Fragment? = viewFragment
            while (true) {
                if (current != null) {
                    fragment = if (current is UsersPickerFragment) current else null
                    if (fragment != null) {
                        result = fragment
                        break
                    } else {
                        current = current.parentFragment
                        continue
                    }
                } else {
                    val activity: Any? = viewFragment.activity
                    fragment = activity as? UsersPickerFragment
                    result = fragment
                    break
                }
            }
        }

        if (result != null) {
            val root = binding.root
            fragment?.onClickSelectedIcon(root, holder.itemHolder)
        }
        // A single-element list holding binding.root, so the check always passes.
        if (listOf(binding.root).contains(binding.root)) {
            holder.notifyOnViewClick()
        }
    }

    fun bindShareObjectMessageClick(holder: ShareObjectMessageViewHolder, view: View) {
        shareObjectMessageClick(holder, view)
    }

    private fun shareObjectMessageClick(holder: ShareObjectMessageViewHolder, view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * Looks up BottomSheetOptionFragment, calls back with the row and item, then always notifies
     * the holder.
     */
    private fun sheetViewHolderClick(binding: BottomSheetOptionItemBinding, holder: SheetViewHolder, view: View) {
        var fragment: BottomSheetOptionFragment? = null
        var result: Any? = null
        var viewFragment: Fragment? = null
        try {
            viewFragment = y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(view)
        } catch (e: Exception) { }
        if (viewFragment != null) {
            // Walk up the parent fragments, then fall back to the hosting activity
            var current: Fragment? = viewFragment
            while (true) {
                if (current != null) {
                    fragment = if (current is BottomSheetOptionFragment) current else null
                    if (fragment != null) {
                        result = fragment
                        break
                    } else {
                        current = current.parentFragment
                        continue
                    }
                } else {
                    val activity: Any? = viewFragment.activity
                    fragment = activity as? BottomSheetOptionFragment
                    result = fragment
                    break
                }
            }
        }

        if (result != null) {
            val root = binding.root
            // The fragment gets the item holder first; notifyOnViewClick below runs afterwards
            // regardless of outcome.
            fragment?.back(root, holder.itemHolder)
        }
        if (listOf(binding.root).contains(binding.root)) {
            holder.notifyOnViewClick()
        }
    }

    private fun simpleAppPushClick(holder: SimpleAppPushViewHolder, view: View) {
        holder.notifyOnViewClick()
    }

    private fun spacePlaceClick(holder: SpacePlaceViewHolder, view: View) {
        holder.notifyOnViewClick()
    }

    private fun tableCellCheckmarkClick(holder: TableCellCheckmarkViewHolder, view: View) {
        holder.notifyOnViewClick()
    }

    private fun tableCellDoubleLineClick(holder: TableCellDoubleLineViewHolder, view: View) {
        holder.notifyOnViewClick()
    }

    private fun tableCellSubTitleNotNullClick(holder: TableCellSubTitleNotNullViewHolder, view: View) {
        holder.notifyOnViewClick()
    }

    private fun tableCellClick(holder: TableCellViewHolder, view: View) {
        holder.notifyOnViewClick()
    }

    private fun tableSectionHeaderClick(holder: TableSectionHeaderViewHolder, view: View) {
        holder.notifyOnViewClick()
    }

    private fun tableSectionImageHeaderClick(holder: TableSectionImageHeaderViewHolder, view: View) {
        holder.notifyOnViewClick()
    }

    private fun tableSectionLiveHeaderClick(holder: TableSectionLiveHeaderViewHolder, view: View) {
        holder.notifyOnViewClick()
    }

    private fun tableSelectionCellClick(holder: TableSelectionCellViewHolder, view: View) {
        holder.notifyOnViewClick()
    }

    private fun tableSelectionDoubleLineCellClick(holder: TableSelectionDoubleLineCellViewHolder, view: View) {
        holder.notifyOnViewClick()
    }

    private fun tableStatusClick(holder: TableStatusViewHolder, view: View) {
        holder.notifyOnViewClick()
    }

    private fun tableSwitchCell2Click(holder: TableSwitchCellViewHolder2, view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * Unlike the other role handlers, the fragment callback here receives only the button and no
     * item holder.
     */
    private fun takeRoleClick(binding: ChatTakeRoleItemBinding, holder: TakeRoleItemViewHolder, view: View) {
        var fragment: RoleSwitchFragment? = null
        var result: Any? = null
        var viewFragment: Fragment? = null
        try {
            viewFragment = y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(view)
        } catch (e: Exception) { }
        if (viewFragment != null) {
            // Walk up the parent fragments, then fall back to the hosting activity
            var current: Fragment? = viewFragment
            while (true) {
                if (current != null) {
                    fragment = if (current is RoleSwitchFragment) current else null
                    if (fragment != null) {
                        result = fragment
                        break
                    } else {
                        current = current.parentFragment
                        continue
                    }
                } else {
                    val activity: Any? = viewFragment.activity
                    fragment = activity as? RoleSwitchFragment
                    result = fragment
                    break
                }
            }
        }

        if (result != null) {
            val takeButton = binding.takeButton
            fragment?.shouldSelectRole(takeButton)
        }
        // The list holds only takeButton, so notifyOnViewClick runs only when binding.root equals
        // binding.takeButton.
        if (listOf(binding.takeButton).contains(binding.root)) {
            holder.notifyOnViewClick()
        }
    }

    private fun takeRoleItemClick(holder: TakeRoleItemViewHolder, view: View) {
        holder.notifyOnViewClick()
    }

    private fun taskTwoButtonClick(holder: TaskTwoButtonViewHolder, view: View) {
        holder.notifyOnViewClick()
    }

    private fun taskVerticalTwoButtonClick(holder: TaskVerticalTwoButtonViewHolder, view: View) {
        holder.notifyOnViewClick()
    }

    private fun templateMessageClick(holder: TemplateMessageViewHolder, view: View) {
        holder.notifyOnViewClick()
    }

    private fun titleCellClick(holder: TitleCellViewHolder, view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * Looks up ConsumableBillingFragment and toggles the tapped payment header before the holder
     * is notified.
     */
    private fun topUpPaymentHeaderClick(binding: ViewHolderTopUpPaymentBinding, holder: TopUpPaymentHeaderViewHolder, view: View) {
        var fragment: ConsumableBillingFragment? = null
        var result: Any? = null
        var viewFragment: Fragment? = null
        try {
            viewFragment = y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(view)
        } catch (e: Exception) { }
        if (viewFragment != null) {
            // Walk up the parent fragments, then fall back to the hosting activity
            var current: Fragment? = viewFragment
            while (true) {
                if (current != null) {
                    fragment = if (current is ConsumableBillingFragment) current else null
                    if (fragment != null) {
                        result = fragment
                        break
                    } else {
                        current = current.parentFragment
                        continue
                    }
                } else {
                    val activity: Any? = viewFragment.activity
                    fragment = activity as? ConsumableBillingFragment
                    result = fragment
                    break
                }
            }
        }

        if (result != null) {
            val root = binding.root
            // toggle is reached only when a ConsumableBillingFragment ancestor exists; otherwise
            // only the holder hears the click.
            fragment?.toggle(root, holder.itemHolder)
        }
        // Always true because the list holds binding.root itself.
        if (listOf(binding.root).contains(binding.root)) {
            holder.notifyOnViewClick()
        }
    }

    fun bindUserIconCellClick(holder: UserIconCellViewHolder, view: View) {
        userIconCellClick(holder, view)
    }

}
