/*
 * Shows an info screen for the activity running in a chat thread. When the view is created, it
 * looks up the thread's model in the RTM view-model store, using the threadId from the navigation
 * arguments, and reads the model's activity type. From that type it fills in the action bar title,
 * a close button, an image loaded by Glide and an intro text. The type is read only at this point,
 * so the screen does not change if the type changes later.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import android.view.View
import com.zenlevo.hermes.nav.ActionBarImageButtonItem
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.ThreadSafeArgsLazy
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.ChatroomActivityInfoDialogBinding
import com.zenlevo.mercury.model.isScreeningRoom
import com.zenlevo.mercury.rtc.RtmThreadModel
import com.zenlevo.mercury.ui.common.requireRtmVMStore
import com.bumptech.glide.Glide

class ChatroomActivityInfoDialog(): NavFragment(R.layout.chatroom_activity_info_dialog){
    /**
     * When the fragment has no arguments, an empty Bundle is passed instead of null, and that
     * Bundle holds no threadId.
     */
    private val safeArgs: ChatroomActivityInfoDialogArgs by ThreadSafeArgsLazy(ChatroomActivityInfoDialogArgs::class) {
        arguments ?: Bundle()
    }

    private val binding by viewBinding(ChatroomActivityInfoDialogBinding::bind)

    /**
     * This is a getter, not a cached field, so every read goes back to the store and each
     * condition in the when below looks the model up again.
     */
    private val rtmThreadModel: RtmThreadModel get() = requireRtmVMStore().requireRtmThreadModel(safeArgs.threadId)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Activity types 4 and 2 show the role-play intro, 1 and 3 the free-talk intro.
        when {
            // Branches are tried in order, so types 1 to 4 are settled here and below before
            // isScreeningRoom is ever asked about them.
            rtmThreadModel.activityType.value == 4 || rtmThreadModel.activityType.value == 2 -> {
                actionBarContents.title.value = getString(R.string.roleplay)
                actionBarContents.endItems.value =
                    listOf(
                        ActionBarImageButtonItem(R.drawable.ic_middle_close)
                            .onClick { performBack() }
                    )
                Glide.with(this@ChatroomActivityInfoDialog)
                    .load(R.raw.roleplay)
                    .into(binding.imageInfo)
                binding.textInfo.setText(R.string.party_on_role_play_intro)
            }

            rtmThreadModel.activityType.value == 1 || rtmThreadModel.activityType.value == 3 -> {
                actionBarContents.title.value = getString(R.string.party_free_talk)
                actionBarContents.endItems.value =
                    listOf(
                        ActionBarImageButtonItem(R.drawable.ic_middle_close)
                            .onClick { performBack() }
                    )
                Glide.with(this@ChatroomActivityInfoDialog)
                    .load(R.raw.voice_chat)
                    .into(binding.imageInfo)
                binding.textInfo.setText(R.string.party_on_voice_chat_intro)
            }
            // A null type skips this check through the safe call and falls to else, as does any
            // type for which isScreeningRoom is false; the title, image and text then stay as the
            // layout defines them.
            rtmThreadModel.activityType.value?.isScreeningRoom() == true ->{
                actionBarContents.title.value = getString(R.string.screening_room_name)
                actionBarContents.endItems.value =
                    listOf(
                        ActionBarImageButtonItem(R.drawable.ic_middle_close)
                            .onClick { performBack() }
                    )
                Glide.with(this@ChatroomActivityInfoDialog)
                    .load(R.raw.screening_room)
                    .into(binding.imageInfo)
                binding.textInfo.setText(R.string.screening_room_card_intro)
            }
            else -> {}
        }
    }
}
