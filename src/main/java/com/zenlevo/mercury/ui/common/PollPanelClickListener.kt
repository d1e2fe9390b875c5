package com.zenlevo.mercury.ui.common

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds everything onChangeVoteClick needs so the call can run later, when the view is clicked.
 */
class PollPanelClickListener(
    val liveData: LiveData,
    val pollStateA: MutableStateFlow,
    val lifecycleOwner: LifecycleOwner,
    val coroutineScope: CoroutineScope,
    val pollStateB: MutableStateFlow,
    val actionReceiver: PollPanelActionReceiver,
    val pollId: Long?
) : View.OnClickListener {

    override fun onClick(v: View) {
        // pollStateA and pollStateB share a type, so swapping their positions would still compile.
        onChangeVoteClick(
            this@PollPanelClickListener.liveData,
            this@PollPanelClickListener.pollStateA,
            this@PollPanelClickListener.lifecycleOwner,
            this@PollPanelClickListener.coroutineScope,
            this@PollPanelClickListener.pollStateB,
            this@PollPanelClickListener.actionReceiver,
            this@PollPanelClickListener.pollId,
            v
        )
    }

}
