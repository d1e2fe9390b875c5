/*
 * A click listener that stores its constructor values as public properties and, on each click,
 * hands all of them plus the clicked view to changeVote. changingVote is a Ref.BooleanRef, a
 * mutable box passed by reference, so any write to it is seen by every holder of the same
 * instance, as are emissions on the two state flows.
 */
package com.zenlevo.mercury.ui.common

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.zenlevo.mercury.model.Poll
import com.zenlevo.mercurymodel.User
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds everything changeVote needs so the call can run later, when the view is clicked.
 */
class PollPanelClickListener(
    val liveData: LiveData<User>,
    val pollStateA: MutableStateFlow<Poll>,
    val lifecycleOwner: LifecycleOwner,
    val changingVote: Ref.BooleanRef,
    val pollStateB: MutableStateFlow<Boolean>,
    val actionReceiver: PollPanelActionReceiver,
    val pollId: Long?
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Arguments follow the constructor order, with the clicked view last.
        changeVote(
            this@PollPanelClickListener.liveData,
            this@PollPanelClickListener.pollStateA,
            this@PollPanelClickListener.lifecycleOwner,
            this@PollPanelClickListener.changingVote,
            this@PollPanelClickListener.pollStateB,
            this@PollPanelClickListener.actionReceiver,
            this@PollPanelClickListener.pollId,
            v
        )
    }

}
