/*
 * Builds the settings screen for an activity running in a chat thread, using the thread id and
 * activity type from the fragment arguments. When the view is created it looks up the chat in the
 * object pool, styles the page background from that chat, and fills a manual list adapter with
 * navigation rows. Role-play activities also get a microphone switch. Toggling it calls
 * setMicEnabled, which sends the change through the client on the view lifecycle scope, writes it
 * into the pooled chat, and flips the switch back if the request throws.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.pushOnClick
import com.zenlevo.hermes.utils.getColorCompat
import com.zenlevo.hermes.utils.getIntColor
import com.zenlevo.hermes.utils.ThreadSafeArgsLazy
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.hermes.viewmodel.ManualListAdapter
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.FragmentCommonListBinding
import com.zenlevo.mercury.db.toEditingMedia
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.ChatType
import com.zenlevo.mercury.model.RtmActivityType
import com.zenlevo.mercury.model.isRolePlay
import com.zenlevo.mercury.ui.chat.getUserLevelCompat
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.requireLoggedInUserId
import com.zenlevo.mercury.ui.common.requireObjectPool
import com.zenlevo.mercury.ui.common.view.showSpinner
import com.zenlevo.mercury.ui.common.view.TableCellHolder
import com.zenlevo.mercury.ui.common.view.TableSwitchCellHolder
import com.zenlevo.mercury.utils.updateBackgroundColor
import com.zenlevo.mercury.utils.updateEditingBackground
import kotlinx.coroutines.launch

class ActivitySettingsFragment : NavFragment(R.layout.fragment_common_list) {
  /**
   * Falls back to an empty Bundle when the fragment has no arguments, so the lazy parsing always
   * receives a bundle.
   */
  private val safeArgs: ActivitySettingsFragmentArgs by ThreadSafeArgsLazy(ActivitySettingsFragmentArgs::class) {
    arguments ?: Bundle()
  }

  private val binding by viewBinding(FragmentCommonListBinding::bind)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Set in onCreate so the back button and title are configured before the view exists.
    actionBarContents.hidesBackButton.value = false
    actionBarContents.title.value = getString(R.string.activity_settings)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val pool = requireObjectPool()
    // If the chat is missing from the pool, the page gets no background styling and no list
    // adapter.
    val chat = pool.get(Chat::class, safeArgs.threadId, null).value
    if (chat != null) {
      val userLevel = getUserLevelCompat(chat, requireLoggedInUserId())

      // && binds tighter than ||, so the dimmer shows for a disabled or deleted chat, or for
      // disabled content only when the user's level is 1.
      if (chat.isObjectDisabledOrDeleted || chat.isContentDisabled && userLevel == 1) {
        binding.backgroundDimmer.isVisible = true
      } else {
        // Background precedence is the chat's background media, then its stored color, then the
        // default page color.
        chat.background
            ?.let {
              binding.updateEditingBackground(it.toEditingMedia())
            }
            ?: chat.backgroundColor
                ?.let { binding.updateBackgroundColor(getIntColor(it)) }
            ?: binding.updateBackgroundColor(getColorCompat(R.color.page_default_background))
      }

      val listAdapter = ManualListAdapter(viewLifecycleOwner)
      binding.listView.adapter = listAdapter

      val threadId = safeArgs.threadId
      val listItemHolders = mutableListOf<ListItemHolder>()
      // Rows are built only when status is not 9; otherwise the adapter stays empty.
      if (chat.status != 9) {
        if (safeArgs.activityType == RtmActivityType.SCREENING_ROOM) {
          listItemHolders += TableCellHolder(
              getString(R.string.screening_room_manage_playlist)
          ).pushOnClick(R.id.navigation_manage_play_list, ManagePlayListFragmentArgs(threadId).toBundle())
        }
        if (safeArgs.activityType.isRolePlay()) {
          // For ROLE_PLAY the switch starts on when rolePlayMode is 2. For other role-play types
          // it follows rolePlayMicEnable, and missing extensions count as off.
          val isOpen =
              if (safeArgs.activityType == RtmActivityType.ROLE_PLAY) MutableLiveData(
                  chat.extensions?.rolePlayMode == 2
              )
              else MutableLiveData(chat.extensions?.rolePlayMicEnable ?: false)
          // The whole holder is passed along so that a failed request can reset the switch state.
          listItemHolders += TableSwitchCellHolder(getString(R.string.enable_mic), isOpen = isOpen).onCheck { itemHolder, checked ->
            setMicEnabled(chat.threadId, safeArgs.activityType, itemHolder, checked)
          }
          listItemHolders += TableCellHolder(
              getString(R.string.party_manage_roles_title)
          ).pushOnClick(R.id.navigation_all_roles, AllRolesFragmentArgs(threadId).toBundle())
        }
        if (chat.type == ChatType.GROUP || chat.type == ChatType.PUBLIC) {
          listItemHolders += TableCellHolder(
              getString(R.string.activity_permission)
          ).pushOnClick(R.id.navigation_activity_permission_settings, ActivityPermissionFragmentArgs(threadId, safeArgs.activityType).toBundle())
        }
        // Rows appear in reverse of insertion order. For example, a GROUP chat with a screening
        // room lists the permission row above the playlist row.
        listAdapter.updateItemHolders(listItemHolders.asReversed())
      }
    }
  }

  private fun setMicEnabled(
    threadId: Long,
    activityType: Int,
    itemHolder: TableSwitchCellHolder,
    checked: Boolean,
  ) {
    // Runs on the view lifecycle scope, so the coroutine is cancelled when the view is destroyed.
    viewLifecycleOwner.lifecycleScope.launch {
      val pool = requireObjectPool()
      val spinner = showSpinner(timeoutMs = 1000L)
      try {
        // Activity type 2 toggles the role-play mode, other types toggle the microphone directly.
        if (checked) {
          if (activityType == RtmActivityType.ROLE_PLAY) requireClient().switchRolePlayMode(
              threadId,
              2
          )
          else requireClient().enableMic(threadId)
        } else {
          if (activityType == RtmActivityType.ROLE_PLAY) requireClient().switchRolePlayMode(
              threadId,
              1
          )
          else requireClient().disableMic(threadId)
        }
        // Runs only after the client call returns without throwing. It writes both rolePlayMode (2
        // when checked, 1 otherwise) and rolePlayMicEnable, whatever the activity type, and
        // creates default extensions when none exist.
        pool.get(Chat::class, threadId, null).value?.let { chat ->
          pool.update(
              Chat::class, chat.copy(
              extensions = (chat.extensions ?: Chat.Extensions()).copy(
                  rolePlayMode = if (checked) 2 else 1,
                  rolePlayMicEnable = checked
              )
          ), false)
        }
      } catch (e: Exception) {
        handleError(e)
        // Restores the switch to its previous position, since the change did not go through.
        itemHolder.isOpen.value = !checked
      } finally {
        // Ends the spinner after both success and failure.
        spinner.end()
      }
    }
  }
}
