/*
 * Builds the push notification settings screen as a fixed list of rows: a vibration switch, two
 * rows that open web pages, and, when a logged-in user is available, a privacy switch for
 * notification detail. An activity-scoped view model holds whether system notifications are
 * enabled. The fragment refreshes that value on every resume, and the same LiveData drives both a
 * warning banner and the enabled state of the link rows and the privacy switch. Flipping the
 * privacy switch sends a server request, then writes the updated user into the object pool, and
 * turns the switch back if any of that throws.
 */
package com.zenlevo.mercury.ui.settings

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.childViewBinding
import com.zenlevo.hermes.utils.dipToPx
import com.zenlevo.hermes.utils.PrefStore
import com.zenlevo.hermes.utils.safeObserver
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.hermes.viewmodel.ManualListAdapter
import com.zenlevo.hermes.viewmodel.activityConstructVM
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.AlertBannerBinding
import com.zenlevo.mercury.databinding.FragmentCommonListBinding
import com.zenlevo.mercury.ui.app.isVibrateEnabled
import com.zenlevo.mercury.ui.common.NotificationSettingsViewModel
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.openWebBridge
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.requireLoggedInUser
import com.zenlevo.mercury.ui.common.requireLoggedInUserId
import com.zenlevo.mercury.ui.common.requireLoggedInUserPrefStore
import com.zenlevo.mercury.ui.common.requireObjectPool
import com.zenlevo.mercury.ui.common.view.SpacePlaceHolder
import com.zenlevo.mercury.ui.common.view.TableCellHolder
import com.zenlevo.mercury.ui.common.view.TableSectionHeaderHolder
import com.zenlevo.mercury.ui.common.view.TableSwitchCellHolder
import com.zenlevo.mercury.ui.common.view.showSpinner
import com.zenlevo.mercury.ui.user.detail.goToSystemNotificationSetting
import com.zenlevo.mercurymodel.User
import kotlinx.coroutines.launch

class PushNotificationsSettingsFragment : NavFragment(R.layout.fragment_common_list) {
    private val binding by viewBinding(FragmentCommonListBinding::bind)
    private val bannerBinding by childViewBinding(AlertBannerBinding::inflate)
    /**
     * Scoped to the activity, so other fragments in the same activity that use this view model
     * share its notification state; it is built from the logged-in user's pref store and the
     * context.
     */
    private val notificationSettingsViewModel by activityConstructVM(
        { requireLoggedInUserPrefStore() },
        { requireContext() }
    ) { prefStore: PrefStore, context: Context ->
        NotificationSettingsViewModel(prefStore, context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        actionBarContents.title.value = getString(R.string.push_notifications)
    }

    override fun onResume() {
        super.onResume()
        // Re-reading the state on each resume picks up a change the user made in system settings
        // after leaving through the banner.
        notificationSettingsViewModel.updateNotificationEnabled(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, so the banner is only touched while the view exists; each
        // emission rebuilds the header.
        notificationSettingsViewModel.notificationEnabled.safeObserver(
            viewLifecycleOwner
        ) { enabled -> onNotificationEnabledChanged(this, enabled) }

        val prefStore = requireLoggedInUserPrefStore()
        val listAdapter = ManualListAdapter(viewLifecycleOwner)
        binding.listView.adapter = listAdapter
        // Rows appear in this order. The privacy section, when present, is appended after the two
        // link rows.
        val itemHolders = mutableListOf<ListItemHolder>(
            SpacePlaceHolder(dipToPx(20f)),
            TableSectionHeaderHolder(
                getString(R.string.in_app_notification),
                height = dipToPx(34f),
                background = R.color.colorWhite08
            ),
            TableSwitchCellHolder(
                getString(R.string.vibration),
                isOpen = MutableLiveData(prefStore.isVibrateEnabled())
            ).onCheck { _, open ->
                notificationSettingsViewModel.setVibrationEnabled(prefStore, open)
            },
            TableSectionHeaderHolder(
                getString(R.string.notifications),
                height = dipToPx(34f),
                background = R.color.colorWhite08
            ),
            TableCellHolder(getString(R.string.users)).apply {
                // Bound to the same LiveData as the banner, so these rows follow the system
                // notification state without the list being rebuilt.
                enable = notificationSettingsViewModel.notificationEnabled
                onClickListener = { holder, sender -> openUserSettingsLink(this@PushNotificationsSettingsFragment, holder, sender) }
            },
            TableCellHolder(getString(R.string.clover2_posts_and_messages)).apply {
                enable = notificationSettingsViewModel.notificationEnabled
                onClickListener = { holder, sender -> openPostSettingsLink(this@PushNotificationsSettingsFragment, holder, sender) }
            }
        )
        // The list is built once here. If the user LiveData has no value yet, the privacy section
        // is left out and is not added later.
        requireLoggedInUser().value?.let { user ->
            itemHolders.add(
                TableSectionHeaderHolder(
                    getString(R.string.privacy),
                    height = dipToPx(34f),
                    background = R.color.colorWhite08
                )
            )
            // The switch is the inverse of the stored flag: it is on unless hidePushDetail is
            // true, so null extensions or a null flag count as showing detail.
            itemHolders.add(
                TableSwitchCellHolder(
                    getString(R.string.show_notification_detail),
                    getString(R.string.notification_off_description),
                    isOpen = MutableLiveData(user.extensions?.hidePushDetail != true),
                    isEnabled = notificationSettingsViewModel.notificationEnabled
                ).onCheck { itemHolder, open ->
                    updateShowNotificationDetail(user, itemHolder, open)
                }
            )
        }
        // toList hands the adapter a copy, so later changes to itemHolders do not reach it.
        listAdapter.updateItemHolders(itemHolders.toList())
    }

    private fun updateShowNotificationDetail(user: User, itemHolder: TableSwitchCellHolder, open: Boolean) {
        // Read synchronously, before the coroutine starts, while the fragment is known to be
        // attached.
        val userId = requireLoggedInUserId()
        val objectPool = requireObjectPool()
        viewLifecycleOwner.lifecycleScope.launch {
            // The spinner is ended in finally, so it closes on both success and failure.
            val spinnerLifetime = showSpinner(timeoutMs = 1000L)
            try {
                // open means show detail, so turning the switch on disables hiding and turning it
                // off enables hiding.
                if (open)
                    requireClient().pushHideDetailDisable(userId)
                else
                    requireClient().pushHideDetailEnable(userId)
                // Stores hidePushDetail as !open. If the user has no extensions, a new Extensions
                // is created that carries only this flag.
                objectPool.update(
                    User::class,
                    user.copy(
                        extensions = user.extensions?.copy(hidePushDetail = !open)
                            ?: User.Extensions(hidePushDetail = !open)
                    ),
                    false
                )
            }
            catch (ex: Exception) {
                // The pool update is inside the try too, so a failure there also reverts the
                // switch. Example: turning it off gives open = false; if pushHideDetailEnable
                // throws, isOpen is set back to true.
                handleError(ex)
                // Revert the switch when the request fails
                itemHolder.isOpen.value = !open
            }
            finally {
                spinnerLifetime.end()
            }
        }
    }

    companion object {
        @JvmStatic
        fun openUserSettingsLink(fragment: PushNotificationsSettingsFragment, holder: ListItemHolder, sender: View): Any {
            fragment.openWebBridge("push-settings/user")
            return Unit
        }

        @JvmStatic
        fun openPostSettingsLink(fragment: PushNotificationsSettingsFragment, holder: ListItemHolder, sender: View): Any {
            fragment.openWebBridge("push-settings/post")
            return Unit
        }

        @JvmStatic
        fun onPushSettingClick(fragment: PushNotificationsSettingsFragment, sender: View) =
            fragment.goToSystemNotificationSetting()

        /**
         * The banner shows while system notifications are off.
         */
        @JvmStatic
        fun onNotificationEnabledChanged(fragment: PushNotificationsSettingsFragment, enabled: Boolean) = with(fragment) {
            // Clearing first keeps the banner from being added twice when false is emitted again,
            // and removes it when true arrives. Any other views in the header container are
            // cleared as well.
            binding.headerContainer.removeAllViews()
            if (!enabled) {
                binding.headerContainer.addView(bannerBinding.root)
                bannerBinding.title.text =
                    getString(R.string.enable_push_notification_description)
                bannerBinding.root.setOnClickListener {
                    onPushSettingClick(this, it) }
            }
        }
    }
}
