package com.zenlevo.mercury.ui.common

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.WnGSXUOuIX7ku1Rz
import kotlin.jvm.internal.N0QalRwvMRpmaMUlxduNzzx9
import yV26qKl1C1eJhZmIbEEHtYmT.o43KZijfztc

/**
 * Holds everything onChangeVoteClick needs so the call can run later, when the view is clicked.
 */
class PollPanelClickListener(
    val liveData: WnGSXUOuIX7ku1Rz,
    val pollStateA: o43KZijfztc,
    val lifecycleOwner: LifecycleOwner,
    val coroutineScope: N0QalRwvMRpmaMUlxduNzzx9,
    val pollStateB: o43KZijfztc,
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
