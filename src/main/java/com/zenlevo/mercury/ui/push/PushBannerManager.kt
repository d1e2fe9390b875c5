/*
 * Hosts the in-app push banner list for one NavActivity and reacts when a fragment view is
 * created. setUpInAppPushUI gives the adapter and layout manager made here to the activity, and
 * they are used again when a banner is dismissed. On each fragment-view-created event, if a chat
 * banner is playing voice and the new fragment is the conversation for that message's thread,
 * playback moves to the fragment's view lifecycle and the banner fades out.
 */
package com.zenlevo.mercury.ui.push

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlevo.hermes.nav.NavActivity
import com.zenlevo.hermes.viewmodel.ManualListAdapter
import com.zenlevo.mercury.R
import com.zenlevo.mercury.ui.chat.ConversationContainer
import com.zenlevo.mercury.utils.view.ExclusionRecycleView
import kotlinx.coroutines.launch
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

class PushBannerManager(
    val activity: NavActivity,
) {

    internal val listAdapter = ManualListAdapter(activity)
    internal val layoutManager = LinearLayoutManager(activity)

    init {
        // The activity is registered as owner. The event payload is cast to WeakReference, so a
        // payload of any other type throws here.
        activity.broadcaster.addEventListener(
            NavActivity.ON_FRAGMENT_VIEW_CREATED,
            activity,
        ) { onFragmentViewCreated(this, it as WeakReference<*>) }
    }

    fun setUpInAppPushUI(appPushList: ExclusionRecycleView) {
        activity.setUpInAppPushUI(
            appPushList, listAdapter, layoutManager
        )
    }

    companion object {
        /**
         * A fragment's view was created: a voice playing in a chat banner moves over to that
         * conversation, and its banner goes. This is the form the lambda stand-in PushViewBinder
         * calls.
         */
        @JvmStatic
        fun onFragmentViewCreated(self: PushBannerManager, fragmentRef: WeakReference<*>): Any = with(self) {
            val manager = this
            // Only the first holder that is still playing is used, even when several match.
            val playingVoice = manager.listAdapter.currentItemHolders.filterIsInstance<ChatMessageAppPushHolder>()
                .firstOrNull {
                    it.isPlayingVoice()
                }
            if (playingVoice != null) {
                val currentSessionId = playingVoice.voicePlaySessionId ?: return@with Unit
                // The position is read now, before the coroutine runs, and is then passed to
                // dismissBanner.
                val index = manager.listAdapter.positionOfItem(playingVoice)
                // A cleared reference gives null, which fails the check below, so nothing is
                // handed over or dismissed.
                @Suppress("UNCHECKED_CAST")
                val fragment = (fragmentRef as WeakReference<Fragment>).get()
                // Hand the playing voice over to the conversation that was just opened
                if (fragment is ConversationContainer &&
                    fragment.threadId == playingVoice.rawInfo.message.threadId
                ) {
                    playingVoice.audioPlayer.replaceLifecycleOwner(fragment.viewLifecycleOwner, currentSessionId)
                    manager.activity.lifecycleScope.launch {
                        dismissBanner(
                            pushManager = manager.listAdapter,
                            manager.layoutManager,
                            index,
                            animResId = R.anim.fade_out,
                            false,
                        )
                    }
                }
            }
            Unit
        }
    }
}
