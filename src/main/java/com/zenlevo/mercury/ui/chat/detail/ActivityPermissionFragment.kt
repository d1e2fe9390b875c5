/*
 * A settings screen that chooses whether a chat activity is open to anyone or needs approval. It
 * reads the chat from the object pool by the thread id in the args, paints or dims the page from
 * that chat's state, and builds a two-row selection list for the activity type in the args. Each
 * row's checked state is mapped from the chat's extensions. Tapping a row runs open (mode 2) or
 * approvalRequest (mode 1): each sends the mode to the client, then writes an updated Chat copy
 * back into the same pool entry that the rows are mapped from.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.getColorCompat
import com.zenlevo.hermes.utils.getIntColor
import com.zenlevo.hermes.utils.threadSafeArgs
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.hermes.viewmodel.ManualListAdapter
import com.zenlevo.hermes.viewmodel.onItemClick
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.FragmentCommonListBinding
import com.zenlevo.mercury.db.toEditingMedia
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.ui.chat.getUserLevelCompat
import com.zenlevo.mercury.ui.common.ensureFullChat
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.requireLoggedInUserId
import com.zenlevo.mercury.ui.common.requireObjectPool
import com.zenlevo.mercury.ui.common.view.TableSelectionDoubleLineCellHolder
import com.zenlevo.mercury.ui.common.view.showSpinner
import com.zenlevo.mercury.utils.updateBackgroundColor
import com.zenlevo.mercury.utils.updateEditingBackground
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ActivityPermissionFragment : NavFragment(R.layout.fragment_common_list) {

    private val binding by viewBinding(FragmentCommonListBinding::bind)
    private val safeArgs by threadSafeArgs<ActivityPermissionFragmentArgs>()

    /**
     * Created on first access in onViewCreated. The row mappings and both click handlers work on
     * this same pool entry for the thread id.
     */
    private val chatLiveData by lazy {
        requireObjectPool().get(Chat::class, safeArgs.threadId, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activityType = safeArgs.activityType

        actionBarContents.title.value = getString(R.string.activity_settings)
        actionBarContents.hidesBackButton.value = false

        val loggedInUserId = requireLoggedInUserId()
        // Without a loaded chat the user level falls back to 1
        val userLevel = chatLiveData.value?.let {
            getUserLevelCompat(it, loggedInUserId)
        } ?: 1

        // && binds tighter than ||, so content-disabled only dims when userLevel is 1, while
        // disabled or deleted always dim. With no loaded chat every clause compares null to true
        // and is false, so the page is not dimmed.
        if (chatLiveData.value?.isObjectDisabled == true ||
            chatLiveData.value?.isContentDisabled == true && userLevel == 1 ||
            chatLiveData.value?.isObjectDeleted == true
        ) {
            binding.backgroundDimmer.isVisible = true
        } else run {
            // A background media takes priority over backgroundColor, and the default colour is
            // used only when neither is set. For example, with no loaded chat both checks see null
            // and the default page colour is applied. The value is read once here, so later
            // changes to the chat do not repaint the page.
            if (chatLiveData.value?.background != null) {
                binding.updateEditingBackground(chatLiveData.value?.background?.toEditingMedia())
            } else if (chatLiveData.value?.backgroundColor != null) {
                binding.updateBackgroundColor(getIntColor(chatLiveData.value?.backgroundColor))
            } else {
                binding.updateBackgroundColor(
                    getColorCompat(R.color.page_default_background)
                )
            }
        }


        // Types 2 and 4 share the role-play field, 1 uses the free-talk field and 5 the
        // screening-room field. Any other type gives null, so no adapter is set and the list stays
        // empty.
        when (activityType) {
            2, 4 -> listOf(
                TableSelectionDoubleLineCellHolder(
                    getString(R.string.open_as_adj),
                    getString(R.string.anyone_can_join),
                    chatLiveData.map { it.extensions?.rolePlayActivityPermissionMode == 2 }
                ).onItemClick(ActivityPermissionFragment::open),
                TableSelectionDoubleLineCellHolder(
                    getString(R.string.approval_required),
                    getString(R.string.approval_required_description_for_chat),
                    chatLiveData.map { it.extensions?.rolePlayActivityPermissionMode == 1 }
                ).onItemClick(ActivityPermissionFragment::approvalRequest)
            )
            1 -> listOf(
                TableSelectionDoubleLineCellHolder(
                    getString(R.string.open_as_adj),
                    getString(R.string.anyone_can_join),
                    chatLiveData.map { it.extensions?.freeTalkActivityPermissionMode == 2 }
                ).onItemClick(ActivityPermissionFragment::open),
                TableSelectionDoubleLineCellHolder(
                    getString(R.string.approval_required),
                    getString(R.string.approval_required_description_for_chat),
                    chatLiveData.map { it.extensions?.freeTalkActivityPermissionMode == 1 }
                ).onItemClick(ActivityPermissionFragment::approvalRequest)
            )
            5 -> listOf(
                TableSelectionDoubleLineCellHolder(
                    getString(R.string.open_as_adj),
                    getString(R.string.anyone_can_join),
                    chatLiveData.map { it.extensions?.screenRoomActivityPermissionMode == 2 }
                ).onItemClick(ActivityPermissionFragment::open),
                TableSelectionDoubleLineCellHolder(
                    getString(R.string.approval_required),
                    getString(R.string.approval_required_description_for_chat),
                    chatLiveData.map { it.extensions?.screenRoomActivityPermissionMode == 1 }
                ).onItemClick(ActivityPermissionFragment::approvalRequest)
            )
            else -> null
        }?.also {
            // The adapter is bound to the view lifecycle, so the mapped LiveData rows are observed
            // only while the view exists.
            binding.listView.adapter = ManualListAdapter(viewLifecycleOwner, it)
        }
    }

    /**
     * Runs in the view's lifecycle scope, so it is cancelled when the view is destroyed. If
     * ensureFullChat returns null the coroutine returns early, and finally still ends the spinner.
     */
    fun approvalRequest(view: View) = viewLifecycleOwner.lifecycleScope.launch {
        val spin = showSpinner()
        try {
            val threadId = safeArgs.threadId
            val chat = ensureFullChat(threadId) ?: return@launch

            val activityType = safeArgs.activityType

            // The client call comes before the local copy. If it throws, the pool is not updated
            // and handleError runs instead. An unknown type makes no request and no update.
            val newChatExtension = when (activityType) {
                1 -> {
                    requireClient().freeTalkActivityPermissionMode(threadId, 1)
                    // When the chat has no extensions, a new Extensions is built that sets only
                    // this field.
                    chat.extensions?.copy(freeTalkActivityPermissionMode = 1)
                        ?: Chat.Extensions(freeTalkActivityPermissionMode = 1)
                }
                2, 4 -> {
                    requireClient().rolePlayActivityPermissionMode(threadId, 1)
                    chat.extensions?.copy(rolePlayActivityPermissionMode = 1)
                        ?: Chat.Extensions(rolePlayActivityPermissionMode = 1)
                }
                5 -> {
                    requireClient().screeningRoomActivityPermissionMode(threadId, 1)
                    chat.extensions?.copy(screenRoomActivityPermissionMode = 1)
                        ?: Chat.Extensions(screenRoomActivityPermissionMode = 1)
                }
                else -> null
            }

            newChatExtension?.let {
                val newChat = chat.copy(extensions = it)
                requireObjectPool().update(Chat::class, newChat, false)
            }

            // After the update, this keeps the spinner up for another 200 ms before finally ends
            // it.
            delay(200L)
        } catch (e: Exception) {
            handleError(e)
        } finally {
            spin.end()
        }
    }

    /**
     * Mirrors approvalRequest step for step with mode 2, so a change to one branch or activity
     * type must be made in both.
     */
    fun open(view: View) = viewLifecycleOwner.lifecycleScope.launch {
        val spin = showSpinner()
        try {
            val threadId = safeArgs.threadId
            val chat = ensureFullChat(threadId) ?: return@launch

            val activityType = safeArgs.activityType

            // Types map to client calls and extension fields exactly as in approvalRequest and in
            // the row mappings built in onViewCreated.
            val newChatExtension = when (activityType) {
                1 -> {
                    requireClient().freeTalkActivityPermissionMode(threadId, 2)
                    chat.extensions?.copy(freeTalkActivityPermissionMode = 2)
                        ?: Chat.Extensions(freeTalkActivityPermissionMode = 2)
                }
                2, 4 -> {
                    requireClient().rolePlayActivityPermissionMode(threadId, 2)
                    chat.extensions?.copy(rolePlayActivityPermissionMode = 2)
                        ?: Chat.Extensions(rolePlayActivityPermissionMode = 2)
                }
                5 -> {
                    requireClient().screeningRoomActivityPermissionMode(threadId, 2)
                    chat.extensions?.copy(screenRoomActivityPermissionMode = 2)
                        ?: Chat.Extensions(screenRoomActivityPermissionMode = 2)
                }
                else -> null
            }

            newChatExtension?.let {
                val newChat = chat.copy(extensions = it)
                requireObjectPool().update(Chat::class, newChat, false)
            }

            delay(200L)
        } catch (e: Exception) {
            handleError(e)
        } finally {
            spin.end()
        }
    }
}
