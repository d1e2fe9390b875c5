/*
 * Backs the activity input panel of a chat. Taps on the voice and screening room panels go to
 * launcher objects that are given this fragment, and the start methods run suspend launch
 * functions in the view's lifecycle scope. Chat state comes from the ChatViewModel shared with the
 * parent. The RTM thread model and the sender id are resolved lazily from the store, the threadId
 * argument and the logged-in user.
 */
package com.zenlevo.mercury.ui.chat

import android.os.Bundle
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

class ActivityInputFragment : NavFragment(
  R.layout.panel_activity_input
) {

  val binding by viewBinding(PanelActivityInputBinding::bind)

  val chatViewModel by parentViewModels<ChatViewModel>()

  internal val safeArgs: ActivityInputFragmentArgs by threadSafeArgs()

  // Resolved lazily on first access.
  private val rtmThreadModel: RtmThreadModel by lazy { rtmVMStore.requireRtmThreadModel(safeArgs.threadId) }
  /**
   * Read first from inside rtmThreadModel's initializer, so the store is only required once the
   * thread model is first used.
   */
  private val rtmVMStore: RtmViewModelStore by lazy { requireRtmVMStore() }

  /**
   * Lazy, so requireLoggedInUserId runs on first use rather than at construction.
   */
  val senderId: Long by lazy { requireLoggedInUserId() }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Each tap passes the tapped panel view on, and each handler builds a fresh launcher per tap.
    binding.voicePanel.setOnClick { didClickVoiceChatView(binding.voicePanel) }
    binding.screeningRoomPanel.setOnClick { didClickScreeningRoom(binding.screeningRoomPanel) }
  }

  // Runs onVerified with the current chat once the activity input permission check passes.
  internal fun checkActivityPermission(
    view: View,
    onDenied: suspend () -> Unit = {},
    onVerified: suspend (Chat) -> Unit,
  ) {
    // If no chat is loaded yet, this returns without calling either onVerified or onDenied.
    val chat = chatViewModel.chat.value ?: return
    checkActionInputPermission(
      sender = view,
      senderId = senderId,
      chat = chat,
      rtmThreadModel = rtmThreadModel,
      action = ChatAction.Activity,
      onVerified = { onVerified(chat) },
      onDenied = onDenied
    )
  }

  internal fun didClickRolePlayView(view: View) {
    // Lifecycle.State ranks only DESTROYED below INITIALIZED, so this gate blocks only a destroyed
    // fragment.
    if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
      DidClickRolePlayLaunch(this, view, this).invoke()
    }
  }

  internal fun startRolePlayV2() {
    if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
      // With no view, the value is null and nothing launches; the coroutine is cancelled when the
      // view's lifecycle is destroyed.
      viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
        startRolePlayV2Launch()
      }
    }
  }

  internal fun startScreeningRoom() {
    if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
      viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
        startScreeningRoomLaunch()
      }
    }
  }

  internal fun startToFreeTalk() {
    if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
      viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
        startToFreeTalkLaunch()
      }
    }
  }

  internal fun didClickScreeningRoom(view: View) {
    if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
      DidClickScreeningRoomLaunch(this, view, this).invoke()
    }
  }

  internal fun didClickVoiceChatView(view: View) {
    if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
      DidClickVoiceChatLaunch(this, view, this).invoke()
    }
  }
}
