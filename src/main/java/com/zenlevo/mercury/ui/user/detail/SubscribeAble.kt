/*
 * Gives a fragment-hosting class shared subscription UI: a notification-settings bottom sheet, a
 * settings toast sheet, a system-push prompt and a bubble tip anchored under a bell view.
 * Implementers supply the bell LiveData, root view, subscribe type, object id and the NavFragment
 * whose fragment manager and lifecycle scopes host every dialog and coroutine.
 * showSubscribeTipIfNeed throttles showSubscribeTip with a timestamp in the logged-in user's pref
 * store. showSubscribePushEnableToast suspends on turnOnSystemPushAlert before opening system
 * settings. NotificationKey and the companion hold the pref keys, fragment tags and gap times
 * these calls share.
 */
package com.zenlevo.mercury.ui.user.detail

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.BottomSheetOptions
import com.zenlevo.hermes.nav.NavBottomSheetDialogFragment
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.PrefStore.Key
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.hermes.utils.show
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.SubscribeTipBubbleUpsideDownLayoutBinding
import com.zenlevo.mercury.model.SubscribeObjectUpdateModel
import com.zenlevo.mercury.ui.common.MercuryAlert
import com.zenlevo.mercury.ui.common.PushNoticeFragment
import com.zenlevo.mercury.ui.common.clockTick
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.requireLoggedInUserPrefStore
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

interface SubscribeAble {

    /**
     * showSubscribeTip casts this value to View?; when it is null the popup is built but never
     * shown or timed out.
     */
    var bellView: LiveData<*>
    val rootView: ViewGroup

    val subscribeType: Int

    val subscribeObjectId: Long

    val subscribeParentFragment: NavFragment

    /**
     * Type and object id default to the implementer's own values. The sheet opens
     * NotificationSettingsFragment fully expanded via shouldExpand.
     */
    fun showNotificationSettingsDialog(
        type: Int = subscribeType,
        objectId: Long = subscribeObjectId,
        showSettings: Boolean = true,
        firstJoin: Boolean = false,
        style: Int = R.style.MercuryBottomSheetTransparentDialogTheme,
        launchWhenResumed: Boolean = true,
    ) {
        // A lambda, so the sheet is only created when invoked, which may be later than this call
        // in the deferred branch.
        val dialog = {
            val options = BottomSheetOptions(
                shouldExpand = true,
            )
            NavBottomSheetDialogFragment.create(
                style,
                NotificationSettingsFragment::class,
                NotificationSettingsFragmentArgs(
                    type,
                    objectId,
                    showSettings,
                    firstJoin
                ).toBundle(),
                options
            ).show(subscribeParentFragment)
        }
        if (launchWhenResumed) {
            subscribeParentFragment.apply {
                // Deferred until the view lifecycle is resumed; if the view is destroyed first,
                // the scope is cancelled and the sheet is never shown.
                viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                    dialog()
                }
            }
        } else {
            dialog()
        }
    }

    /**
     * Records the show time under LAST_TIME_ENABLE_DIALOG_SHOWTIME right after showing, in the
     * logged-in user's pref store.
     */
    private fun showSubscribePushEnableDialog() {
        val dialog = NavBottomSheetDialogFragment.create(
            R.style.MercuryBottomToastDialogTheme,
            PushNoticeFragment::class
        )
        dialog.show(subscribeParentFragment.childFragmentManager, systemPushEnableTag)
        val currentTimeMillis = System.currentTimeMillis()
        subscribeParentFragment.requireLoggedInUserPrefStore().put(
            LAST_TIME_ENABLE_DIALOG_SHOWTIME,
            currentTimeMillis
        )
    }

    /**
     * Runs in the view lifecycle scope, so destroying the view while the alert is waiting cancels
     * the coroutine and nothing opens.
     */
    fun showSubscribePushEnableToast() {
        subscribeParentFragment.viewLifecycleOwner.lifecycleScope.launch {
            val result = turnOnSystemPushAlert()
            // Only the "turn on" action yields true; cancel leaves system settings closed.
            if (result) {
                subscribeParentFragment.goToSystemNotificationSetting()
            }
        }
    }

    fun showSubscribeSettingsToast(
        type: Int = subscribeType,
        objectId: Long = subscribeObjectId,
        callback: ((Boolean) -> Unit)? = null,
    ) {
        // Any sheet already under toastTag gets performBack before the new one is shown under the
        // same tag, so repeated calls do not leave earlier toasts stacked.
        val toast = subscribeParentFragment.childFragmentManager.findFragmentByTag(toastTag)
        toast?.performBack()
        NavBottomSheetDialogFragment.create(
            R.style.MercuryBottomToastDialogTheme,
            SubscribeButtonToastFragment::class,
            SubscribeButtonToastFragmentArgs(type, objectId).toBundle()
        ).show(subscribeParentFragment.childFragmentManager, toastTag)
    }

    fun showSubscribeTip(type: Int = subscribeType) {
        val binding = SubscribeTipBubbleUpsideDownLayoutBinding.inflate(
            LayoutInflater.from(subscribeParentFragment.context), rootView, false
        )
        val window = PopupWindow(binding.root, WRAP_CONTENT, WRAP_CONTENT, false)
        // Types 2, 19, 4, 5 and 26 each pick a tip string; any other type keeps whatever text the
        // layout itself declares.
        when (type) {
            2 -> {
                binding.content.text = binding.root.resources.getString(R.string.tip_post_subscribe_enable)
            }
            19 -> {
                binding.content.text = binding.root.resources.getString(R.string.tip_wall_subscribe_enable)
            }
            4 -> {
                binding.content.text = binding.root.resources.getString(R.string.tip_user_subscribe_enable)
            }
            5 -> {
                binding.content.text = binding.root.resources.getString(R.string.tip_circle_subscribe_enable)
            }
            26 -> {
                binding.content.text = binding.root.resources.getString(R.string.tip_announcement_subscribe_enable)
            }
        }

        // Outside touches do not dismiss the popup; it closes only through the timer below or a
        // click on the bubble.
        window.isOutsideTouchable = false

        val bell = bellView.value as View?
        bell?.let {
            val location = IntArray(2)
            it.getLocationOnScreen(location)
            // UNSPECIFIED mode lets the bubble and its arrow measure at their natural size before
            // the popup is shown.
            val measureSpec = View.MeasureSpec.makeMeasureSpec(
                View.MeasureSpec.getSize(WRAP_CONTENT), View.MeasureSpec.UNSPECIFIED
            )
            binding.root.measure(measureSpec, measureSpec)
            binding.bubbleTop.measure(measureSpec, measureSpec)
            val bubbleWidth = binding.bubbleTop.measuredWidth
            val popupWidth = binding.root.measuredWidth
            // Left edge for the popup so its right edge sits one default horizontal margin inside
            // the window, e.g. width 1080, popup 600, margin 48 gives 432.
            val locationRight =
                it.rootView.width - popupWidth - it.resources.getDimension(R.dimen.default_content_horizontal_margin).toInt()
            val x = location[0] - locationRight
            // Offset of the arrow inside the popup so it centres under the bell: bell at x 900,
            // width 96, arrow 40 gives 468 + 48 - 20 = 496.
            val marginStart = x + it.width / 2 - bubbleWidth / 2
            val params = LinearLayout.LayoutParams(
                WRAP_CONTENT, WRAP_CONTENT
            )
            params.setMargins(marginStart, 0, 0, 0)
            binding.bubbleTop.layoutParams = params
            // The popup's top is placed at the bell's bottom edge in screen coordinates.
            val y = location[1] + it.height
            window.showAtLocation(it, Gravity.NO_GRAVITY, locationRight, y)
            it.clockTick()

            //auto dismiss window in 5 seconds
            val secondParentFragment = subscribeParentFragment
            // The finally block dismisses the window whether the delay completes or the scope is
            // cancelled when the view goes away.
            secondParentFragment.viewLifecycleOwner.lifecycleScope.launch {
                try {
                    delay(5_000)
                } catch (e: Exception) {
                    // cancelled before the timeout; the window is dismissed below anyway
                } finally {
                    window.dismiss()
                }
            }
        }

        // The click opens the settings sheet with its default deferral, then closes the tip
        // immediately.
        binding.root.setOnClickListener {
            //wall subscribe uses the user dialog
            if (type == 19) {
                showNotificationSettingsDialog(4)
            } else {
                showNotificationSettingsDialog(type)
            }
            window.dismiss()
        }
    }

    /**
     * Uses the fragment's own lifecycleScope, not the view's, and waits until resumed before
     * reading the pref store.
     */
    fun showSubscribeTipIfNeed(type: Int = subscribeType) {
        val parentFragment = subscribeParentFragment
        parentFragment.lifecycleScope.launchWhenResumed {
            try {
                val userPrefStore = parentFragment.requireLoggedInUserPrefStore()
                val lastTimeEnableTipShowTime = userPrefStore
                    .get(
                        LAST_TIME_ENABLE_TIP_SHOWTIME,
                        0L
                    )
                val currentTimeMillis = System.currentTimeMillis()
                val passTime = currentTimeMillis - lastTimeEnableTipShowTime
                // With no stored time the default 0 makes passTime huge, so the first call always
                // shows the tip; afterwards it shows again only after 432,000,000 ms.
                if (passTime > NOTIFICATION_ENABLE_TIP_SHOW_GAP_TIME) {
                    showSubscribeTip(type)
                    // The timestamp is written only after the tip is shown, so a skipped call does
                    // not push the next window back.
                    parentFragment.requireLoggedInUserPrefStore().put(
                        LAST_TIME_ENABLE_TIP_SHOWTIME,
                        currentTimeMillis
                    )
                }
            } catch (e: Exception) {
                Timber.d("Failed to prompt subscribe tip $e")
                parentFragment.handleError(e)
            }
        }
    }

    /**
     * Suspends until one alert action completes the deferred: turn on gives true and cancel gives
     * false.
     */
    suspend fun turnOnSystemPushAlert(): Boolean {
        val result = CompletableDeferred<Boolean>()
        val alert = MercuryAlert(subscribeParentFragment.requireContext(), R.id.system_push_enable).apply {
            setMessageRes(R.string.toast_system_push_setting)
            addPreferredAction(R.string.turn_on) {
                result.complete(true)
            }
            addCancelAction(R.string.cancel) {
                result.complete(false)
            }
        }
        alert.show()
        return result.await()
    }

    /**
     * Typed pref keys for per-kind default notification settings, plus a Boolean flag for showing
     * circles in the profile.
     */
    object NotificationKey {
        val USER_DEFAULT_SETTINGS =
            Key<SubscribeObjectUpdateModel>("notification.user.defaultSettings")
        val USER_WALL_DEFAULT_SETTINGS =
            Key<SubscribeObjectUpdateModel>("notification.userwall.defaultSettings")
        val CIRCLE_DEFAULT_SETTINGS =
            Key<SubscribeObjectUpdateModel>("notification.circle.defaultSettings")
        val Collectible_DEFAULT_SETTINGS =
            Key<SubscribeObjectUpdateModel>("notification.collectible.defaultSettings")
        val POST_DEFAULT_SETTINGS =
            Key<SubscribeObjectUpdateModel>("notification.post.defaultSettings")
        val ANNOUNCEMENT_DEFAULT_SETTINGS =
            Key<SubscribeObjectUpdateModel>("notification.announcement.defaultSettings")
        val SHOW_CIRCLE_IN_PROFILE =
            Key<Boolean>("memberTitle_show_in_profile")
    }

    companion object {
        /**
         * Fragment tags used to find or show the push prompt and the settings toast in the
         * parent's child fragment manager.
         */
        const val systemPushEnableTag = "systemPushEnableDialog"
        const val toastTag = "subscribeSettingsToast"

        /**
         * An Int millisecond count: 24 * 5 * 60 * 60 * 1000 = 432,000,000, still within Int range;
         * compared against Long differences.
         */
        const val NOTIFICATION_ENABLE_DIALOG_SHOW_GAP_TIME = 24 * 5 * 60 * 60 * 1000  // 5 days
        val LAST_TIME_ENABLE_DIALOG_SHOWTIME =
            Key<Long>("notification.lastTimeEnableDialogShowTime")

        const val NOTIFICATION_ENABLE_TIP_SHOW_GAP_TIME = 24 * 5 * 60 * 60 * 1000  // 5 days
        val LAST_TIME_ENABLE_TIP_SHOWTIME =
            Key<Long>("notification.lastTimeEnableTipShowTime")

    }
}
