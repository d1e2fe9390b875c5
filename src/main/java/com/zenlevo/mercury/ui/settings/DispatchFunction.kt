/*
 * Packs a receiver and a branch number into one (Any?) -> Any? object. Each invoke casts the
 * receiver and argument to the types the chosen branch expects and forwards to it, so a mismatched
 * pairing fails with ClassCastException only when called.
 */
package com.zenlevo.mercury.ui.settings

import com.zenlevo.hermes.utils.performBack
import com.zenlevo.hermes.view.ProgressTextButton
import com.zenlevo.mercury.databinding.ProgressBarButtonBinding
import com.zenlevo.mercury.ui.sticker.AnimatedStickerListFragment
import com.zenlevo.mercury.ui.sticker.StickerListFragmentBase
import com.zenlevo.mercury.ui.sticker.StickerPickerAtFeedsFragment
import com.zenlevo.mercury.ui.user.detail.NotificationSettingsLikesInfoFragment
import com.zenlevo.mercury.utils.navitem.ActionBarSolidButtonItem
import com.zenlevo.mercurystyle.fragment.ColorPickerInfoFragment
import android.view.View
import kotlin.collections.AbstractCollection
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

// One function object that routes invoke() to the handler selected by id.
class DispatchFunction(target: Any?, id: Int): (Any?) -> Any? {
    @JvmField
    val id: Int
    @JvmField
    val target: Any?
    init {
        this.id = id
        this.target = target
    }
    /**
     * Ids 0 to 7 pick fixed handlers, and every other id, negatives included, falls through to the
     * type-projection formatter.
     */
    override operator fun invoke(p: Any?): Any? = when (id) {
        0 -> PushNotificationsSettingsFragment.onNotificationEnabledChanged(target as PushNotificationsSettingsFragment, p as kotlin.Boolean)
        1 -> AnimatedStickerListFragment.onRateUsClick(target as AnimatedStickerListFragment, p as ProgressTextButton)
        2 -> StickerListFragmentBase.onStickersLoaded(target as StickerListFragmentBase, p as List<*>)
        3 -> (target as StickerPickerAtFeedsFragment).performBack()
        4 -> NotificationSettingsLikesInfoFragment.onBackClick(target as NotificationSettingsLikesInfoFragment, p as View)
        5 -> ActionBarSolidButtonItem.applySpinnerState(target as ProgressBarButtonBinding, p as kotlin.Boolean)
        6 -> ColorPickerInfoFragment.onCloseClicked(target as ColorPickerInfoFragment, p as View)
        // Prints a placeholder when the collection holds itself, so formatting it doesn't recurse;
        // a null p gives "null".
        7 -> (if (p === target as AbstractCollection<*>) "(this Collection)" else p.toString())
        else -> {
            // The cast only checks the receiver's type, and the value itself goes unused here.
            target as TypeReference
            val projection = p as KTypeProjection
            // A null variance marks a star projection; otherwise, for example, an IN projection of
            // type T renders as "in T".
            when (projection.variance) {
                null -> "*"
                else -> projection.type.toString().run {
                    when (projection.variance) {
                        KVariance.INVARIANT -> this
                        KVariance.IN -> "in $this"
                        KVariance.OUT -> "out $this"
                        // This can't be reached because the outer when already handled null; it
                        // only makes the when exhaustive.
                        null -> throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
    }
}
