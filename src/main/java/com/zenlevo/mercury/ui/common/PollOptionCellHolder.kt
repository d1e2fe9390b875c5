/*
 * Holds the display state for one poll option in a list. It turns the shared poll flow into a
 * percentage label and a bar-fill value, picks an icon size resource, and tells list diffing
 * whether two holders are the same option and whether their content changed. The two derived
 * values recompute whenever poll emits.
 */
package com.zenlevo.mercury.ui.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.R
import com.zenlevo.mercury.model.Poll
import com.zenlevo.mercury.model.PollItem
import com.zenlevo.mercurymodel.User
import com.zenlevo.mercury.ui.chat.view.BubbleTheme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableStateFlow

class PollOptionCellHolder(
        val item: PollItem,
        val poll: MutableStateFlow<Poll>,
        val showResult: Flow<Boolean>,
        val highlight: Boolean,
        val isMessage: Boolean,
        val actionReceiver: PollPanelActionReceiver?,
        val loggedInUser: LiveData<User>,
        val messageId: Long?,
        val showVotedUsers: MutableStateFlow<Boolean>,
        val isBackgroundLight: Boolean,
        val forceShowResult: MutableStateFlow<Boolean>,
        val theme: BubbleTheme? = null
) : ListItemHolder() {
    /**
     * Divides this holder's fixed item.votesCount by the current poll's voteSum on every emission.
     */
    val percent = poll.map { "${PollBindingAdapter.calcVotePercent(it.voteSum,item.votesCount)}%" }.asLiveData()
    val backgroundPercent = poll.map { PollBindingAdapter.calcVoteBackgroundPercent(it.voteSum,item.votesCount) }.asLiveData()
    /**
     * Holds a dimension resource id rather than a pixel size.
     */
    val height = if (isMessage) {
        R.dimen.child_comment_user_icon_size
    } else {
        R.dimen.small_user_card_icon_mini_width
    }

    override fun areContentsTheSame(other: ListItemHolder): Boolean {
        // Properties compared between both holders to decide whether the content changed
        val properties = arrayOf<PollOptionCellHolder.() -> Any?>(
                { item },
                { highlight },
                { isMessage },
                { messageId },
                { isBackgroundLight },
                { theme }
        )
        if (other !is PollOptionCellHolder) {
            return false
        }
        // Content matches only when all six listed properties are equal. Flows, loggedInUser and
        // actionReceiver are not compared, so their changes do not count as a content change.
        return properties.all {
            it.invoke(other) == it.invoke(this)
        }
    }

    /**
     * Identity depends only on pollItemId, so the same option with new counts is treated as the
     * same row.
     */
    override fun areItemsTheSame(other: ListItemHolder): Boolean {
        val itemIdOf: PollOptionCellHolder.() -> Any? = { item.pollItemId }
        if (other !is PollOptionCellHolder) {
            return false
        }
        return itemIdOf.invoke(other) == itemIdOf.invoke(this)
    }
}
