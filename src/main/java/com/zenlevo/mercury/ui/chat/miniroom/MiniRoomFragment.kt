/*
 * Base for mini room fragments: the thread id comes from the arguments bundle, view creation
 * subscribes to RTM and member-online events for that thread, and subclasses supply quit for
 * leaving the thread.
 */
package com.zenlevo.mercury.ui.chat.miniroom

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.zenlevo.hermes.utils.ThreadSafeArgsLazy
import com.zenlevo.mercury.rtc.subscribeMemberOnline
import com.zenlevo.mercury.rtc.subscribeRtm
import com.zenlevo.mercury.ui.common.requireRtmVMStore

abstract class MiniRoomFragment(@LayoutRes layoutResId: Int): Fragment(layoutResId) {
    /**
     * Missing arguments fall back to an empty Bundle.
     */
    val safeArgs: MiniRoomFragmentArgs by ThreadSafeArgsLazy(MiniRoomFragmentArgs::class) {
        arguments ?: Bundle()
    }
    
    val threadId
        get() = safeArgs.threadId

    /**
     * Null when the thread's chat view model holds no value yet.
     */
    fun getChatType(): Int? = requireRtmVMStore()
        .requireChatViewModel(threadId).value?.type
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        subscribeRtm(threadId)
        subscribeMemberOnline(threadId)
    }

    /**
     * need to unsubscribeThread()
     */
    abstract suspend fun quit()

    interface ActionReceiver {
        fun onMiniRoomClose()
    }

    companion object {
        /**
         * Same string the controller uses to add and find the window.
         */
        const val TAG = "MiniRoomFragment_TAG"
    }
}
