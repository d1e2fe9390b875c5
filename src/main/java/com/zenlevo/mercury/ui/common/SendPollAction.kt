/*
 * Sends the poll being edited in EditPollFragment, or hands it back to the caller, while a
 * progress HUD stays on screen. If the poll's parentType is not 7, the view models' duration,
 * title and options are copied into the editPoll and returned as a fragment result. Otherwise,
 * option head images are uploaded first, PollItems are built from the option list, and the poll is
 * either updated or sent as new. A new poll is also posted as a chat message to its thread. Errors
 * are routed through handleError, and the HUD is dismissed in every case.
 */
package com.zenlevo.mercury.ui.common

import com.zenlevo.hermes.utils.performBack
import com.zenlevo.mercury.R
import com.zenlevo.mercury.db.toEditingMedia
import com.zenlevo.mercury.model.EditPoll
import com.zenlevo.mercury.model.Poll
import com.zenlevo.mercury.model.PollItem
import com.zenlevo.mercury.model.ResultOption
import com.zenlevo.mercury.repository.isAPIError
import com.zenlevo.mercury.ui.common.view.showProgress
import com.zenlevo.mercury.ui.common.view.toImageProvider
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayList

internal class SendPollAction(
  private val fragment: EditPollFragment,
) {
  /**
   * The HUD is dismissed in finally, so it closes after the early return, after success and after
   * any exception.
   */
  suspend operator fun invoke(scope: CoroutineScope) {
    val hud = fragment.showProgress(R.string.sending_ellipsis)
    try {
      if (fragment.safeArgs.editPoll.parentType != 7) {
        // Hand the edited poll back to the caller instead of sending it
        val editPoll = fragment.safeArgs.editPoll
        val duration = fragment.pollViewModel.stateDuration.value
        val title = fragment.pollViewModel.stateTitle.value
        val options =
          fragment.optionListViewModel.list.value?.map { holder ->
            ResultOption(
              holder.option.pollItemId.value,
              holder.option.optionDesc.value,
              holder.option.headImage.value,
            )
          }
        fragment.setFragmentResult(
          EditPollFragment.RESULT_TYPE,
          editPoll.copy(duration = duration, title = title, pollItemList = options),
        )
        fragment.performBack()
        return
      }

      // Upload option head images first; the map links each upload job to its option index
      val uploadJobs = ArrayList<MediaUploadJob>()
      // Keys are positions in uploadJobs and values are positions in the option list; for example,
      // if only options 0 and 2 have images, the map is {0→0, 1→2}.
      val pollItemIdxMap = mutableMapOf<Int, Int>()

      fragment.optionListViewModel.list.value?.forEachIndexed { index, holder ->
        holder.option.headImage.value?.let {
          uploadJobs += MediaUploadJob(it, "chat_msg") {}
          pollItemIdxMap[uploadJobs.size - 1] = index
        }
      }

      if (uploadJobs.isNotEmpty()) {
        // The last callback writes each uploaded media back into its option's headImage, and the
        // PollItem mapping below reads uploadedMedia from that value.
        fragment.sendMedia(
          uploadJobs,
          { index, _, media ->
            hud.updateImageProvider(media.toImageProvider())
            // The count is 1-based; the second of three jobs shows 2 and 3.
            hud.updateTitle(
              fragment.getString(R.string.uploading_media_count)
                .format(index + 1, uploadJobs.size)
            )
          },
          { _, progress -> hud.updateProgress(progress) },
          { index, media ->
            fragment.optionListViewModel.list.value?.get(pollItemIdxMap[index]!!)?.option?.headImage?.value =
              media.toEditingMedia()
          },
        )
      }

      // Votes start at 0, and descriptions are trimmed here but not in the hand-back branch.
      val pollItems =
        fragment.optionListViewModel.list.value?.map { holder ->
          PollItem(
            pollId = fragment.safeArgs.editPoll.pollId,
            pollItemId = holder.option.pollItemId.value,
            icon = holder.option.headImage.value?.uploadedMedia,
            content = holder.option.optionDesc.value?.trim(),
            votesCount = 0,
          )
        }

      val poll = Poll(
        pollId = fragment.safeArgs.editPoll.pollId,
        parentId = fragment.safeArgs.editPoll.parentId,
        parentType = fragment.safeArgs.editPoll.parentType,
        extensions = fragment.safeArgs.editPoll.extensions,
        duration = fragment.pollViewModel.stateDuration.value,
        title = fragment.pollViewModel.stateTitle.value?.trim(),
        pollItemList = pollItems
      )

      val pollId = fragment.safeArgs.editPoll.pollId
      // A null or zero pollId marks a new poll, which sendPoll creates; any other id is edited
      // through updatePoll.
      if (pollId != null && pollId != 0L) {
        fragment.safeArgs.editPoll.pollId?.let {
          fragment.requireClient().updatePoll(it, poll)
        }
      } else {
        val result = fragment.requireClient().sendPoll(poll)

        val role = fragment.rtmThreadModel.currentActiveRole
        // The thread id falls back to 0 when the returned poll has no extensions.
        val chat = fragment.ensureFullChat(
          result.extensions?.threadId ?: 0L
        )

        // An active role's bubble color takes precedence over the chat's current bubble color.
        val senderColor =
          if (role != null) role.extensions?.bubbleColor else chat?.currentBubbleColor
        val senderBubble = chat?.currentMemberInfo?.chatBubble

        fragment.rtmVMStore
          .sendPollMessage(
            threadId = result.extensions?.threadId ?: 0L,
            role = role,
            poll = result,
            senderChatColor = senderColor,
            chatBubble = senderBubble,
          )
      }

      // After a send or update, an empty EditPoll is returned as the result rather than the edited
      // poll.
      fragment.setFragmentResult(EditPollFragment.RESULT_TYPE, EditPoll())
      fragment.performBack()
    } catch (e: Exception) {
      handleError(e)
    } finally {
      hud.dismiss()
    }
  }

  private fun handleError(e: Exception) {
    // API error code 1501 shows the poll_edit_tip text as an info HUD; every other exception goes
    // to the fragment's general error handler.
    if (e.isAPIError(code = 1501))
      fragment.infoHud(fragment.getString(R.string.poll_edit_tip))
    else
      fragment.handleError(e)
  }
}
