package com.zenlevo.mercury.ui.chat

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.setOnClick
import com.zenlevo.hermes.utils.threadSafeArgs
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.PanelActivityInputBinding
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.rtc.RtmThreadModel
import com.zenlevo.mercury.rtc.RtmViewModelStore
import com.zenlevo.mercury.ui.chat.detail.ChatViewModel
import com.zenlevo.mercury.ui.common.requireLoggedInUserId
import com.zenlevo.mercury.ui.common.requireRtmVMStore
import com.zenlevo.mercury.utils.viewmodel.parentViewModels
import kotlinx.coroutines.launch

/**
 * Panel that opens chat activities for the thread in safeArgs, each gated by the Activity
 * permission check.
 */
class ActivityInputFragment : NavFragment(
  R.layout.panel_activity_input
) {

  val binding by viewBinding(PanelActivityInputBinding::bind)

  val chatViewModel by parentViewModels<ChatViewModel>()

  internal val safeArgs: ActivityInputFragmentArgs by threadSafeArgs()

  // Resolved lazily on first access.
  private val rtmThreadModel: RtmThreadModel by lazy { rtmVMStore.requireRtmThreadModel(safeArgs.threadId) }
  private val rtmVMStore: RtmViewModelStore by lazy { requireRtmVMStore() }

  val senderId: Long by lazy { requireLoggedInUserId() }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // The tapped panel is handed on as the view for the permission check.
    binding.voicePanel setOnClick { didClickVoiceChatView(binding.voicePanel) }
    binding.screeningRoomPanel setOnClick { didClickScreeningRoom(binding.screeningRoomPanel) }
  }

  // Runs onVerified with the current chat once the activity input permission check passes.
  internal fun checkActivityPermission(
    view: View,
    onDenied: suspend () -> Unit = {},
    onVerified: suspend (Chat) -> Unit,
  ) {
    // With no chat loaded yet, this returns quietly, so neither onVerified nor onDenied runs.
    val chat = chatViewModel.chat.value ?: return
    // The check is always made for ChatAction.Activity, whichever panel was tapped.
    checkActionInputPermission(
      view = view,
      senderId = senderId,
      chat = chat,
      threadModel = rtmThreadModel,
      chatAction = ChatAction.Activity,
      onVerified = { onVerified(chat) },
      onDenied = onDenied
    )
  }

  private fun didClickRolePlayView(view: View) {
    // Lifecycle states are ordered, so this passes in every state except DESTROYED.
    if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
      // Work runs in the view lifecycle scope, so it is cancelled when the view is destroyed; with
      // no view yet, the value is null and nothing launches.
      viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
        // Both priority fields use the Realtime level, and the participant cap comes from the
        // checked chat.
        checkActivityPermission(view) { chat ->
          val activityPrioritySetting = RoleplayPrioritySetting(
            ActivityPriority.Realtime.LEVEL,
            ActivityPriority.Realtime.LEVEL
          )
          safeNavigate(
            ActivityInputFragmentDirections.roleplaySetActivity(
              threadId = safeArgs.threadId,
              activityType = ActivityType.ROLEPLAY.value,
              activityPrioritySetting = activityPrioritySetting,
              maxParticipation = Config.getRoleplayMaxParticipants(chat),
            )
          )
        }
      }
    }
  }

  internal fun startRolePlayV2() {
    if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
      viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
        // A new bridge is built on each call and tied to this fragment.
        val serviceBridge = ServiceBridge(this@ActivityInputFragment)
        // On success, a null thread or activity still navigates, using the orEmpty fallback as the
        // activity id.
        performSafeAsyncTask<Long, Throwable, RolePlayThread>(
          task = {
            serviceBridge.getBridge<AsyncAPIClient>().api.call {
              startRoleplayV2(safeArgs.threadId)
            }
          },
          onSuccess = { thread ->
            safeNavigate(
              ActivityInputFragmentDirections.roleplay(
                threadId = safeArgs.threadId,
                activityId = thread?.activity?.activityId.orEmpty()
              )
            )
          },
          onLoading = {
            alertService?.showSpinnerDialog()
          },
          onException = {
            Log.d("LOG_TAG", "check: error throw in ${it.message}")
            alertService?.showToastMessage(it)
          }
        )
      }
    }
  }

  internal fun startScreeningRoom() {
    if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
      viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
        val serviceBridge = ServiceBridge(this@ActivityInputFragment)
        // Same flow as the roleplay start: the spinner shows while loading, and errors are logged
        // and shown as a toast.
        performSafeAsyncTask<Long, Throwable, ScreeningRoomThread>(
          task = {
            serviceBridge.getBridge<AsyncAPIClient>().api.call {
              startScreeningRoom(safeArgs.threadId)
            }
          },
          onSuccess = { thread ->
            safeNavigate(
              ActivityInputFragmentDirections.screeningRoomChooseGenre(
                threadId = safeArgs.threadId,
                activityId = thread?.activity?.activityId.orEmpty()
              )
            )
          },
          onLoading = {
            alertService?.showSpinnerDialog()
          },
          onException = {
            Log.d("LOG_TAG", "check: error throw in ${it.message}")
            alertService?.showToastMessage(it)
          }
        )
      }
    }
  }

  internal fun startToFreeTalk() {
    if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
      viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
        val serviceBridge = ServiceBridge(this@ActivityInputFragment)
        performSafeAsyncTask<Long, Throwable, VoiceChatThread>(
          task = {
            serviceBridge.getBridge<AsyncAPIClient>().api.call {
              startToFreeTalk(safeArgs.threadId)
            }
          },
          onSuccess = { thread ->
            safeNavigate(thread, ChatAction.Activity)
          },
          onLoading = {
            alertService?.showSpinnerDialog()
          },
          onException = {
            Log.d("LOG_TAG", "check: error throw in ${it.message}")
            alertService?.showToastMessage(it)
          }
        )
      }
    }
  }

  internal fun didClickScreeningRoom(view: View) {
    if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
      viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
        checkActivityPermission(view) { chat ->
          safeNavigate(
            ActivityInputFragmentDirections.screeningRoomPickNumberOfParticipants()
          )
        }
      }
    }
  }

  /**
   * Only the voice chat route receives the thread id here.
   */
  internal fun didClickVoiceChatView(view: View) {
    if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
      viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
        checkActivityPermission(view) { chat ->
          safeNavigate(
            ActivityInputFragmentDirections.voiceChatV2ChoosePlatform(
              safeArgs.threadId
            )
          )
        }
      }
    }
  }
}
