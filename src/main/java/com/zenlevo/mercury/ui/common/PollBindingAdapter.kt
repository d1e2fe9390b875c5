/*
 * Data-binding helpers for poll views. They build a subtitle from the vote count and expiry hint,
 * size each option's background bar by layout weight, and look up voter icons. The two percent
 * helpers compute the value that setVoteBackgroundPercent applies as a weight.
 */
package com.zenlevo.mercury.ui.common

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.databinding.BindingAdapter
import com.zenlevo.mercury.R
import com.zenlevo.mercury.model.Poll
import com.zenlevo.mercurymodel.Media

object PollBindingAdapter {

    /**
     * Also returns null for an out-of-range index or any missing link in the chain.
     */
    @JvmStatic
    fun getVotedUserIcon(cell: PollOptionCellHolder?, index: Int): Media? {
        // Users with content status 9 or 10 show no icon
        if (cell?.item?.votedUsers?.getOrNull(index)?.extensions?.contentStatus == 9) {
            return null
        }
        if (cell?.item?.votedUsers?.getOrNull(index)?.extensions?.contentStatus == 10) {
            return null
        }
        return cell?.item?.votedUsers?.getOrNull(index)?.icon
    }

    @BindingAdapter("poll_subtitle")
    @JvmStatic
    fun setPollSubtitle(view: TextView, poll: Poll?) {
        // A null poll leaves the view's text and visibility untouched.
        if (poll != null) {
            val subtitles = mutableListOf<String>()
            // voteSum serves as both the plural quantity and the format argument; zero votes adds
            // no entry.
            if (poll.voteSum > 0) {
                val votesCount =
                        view.resources.getQuantityString(
                                R.plurals.poll_count,
                                poll.voteSum,
                                poll.voteSum
                        )
                subtitles.add(votesCount)
            }
            if (poll.expireTime != null) {
                //poll expire
                subtitles.add(
                        view.resources.getPollExpireHintString(poll.expireTime!!)
                )
            }
            // Example: 3 votes plus an expiry give "count | hint", while a poll with neither hides
            // the view.
            if (subtitles.isNotEmpty()) {
                view.text = subtitles.joinToString(" | ")
                view.isVisible = true
            } else {
                view.isVisible = false
            }

        }
    }
    @BindingAdapter("poll_background_percent")
    @JvmStatic
    fun setVoteBackgroundPercent(view: View, percent: Float?) {
        // The parent must use LinearLayout params. A null percent gives weight 0, so the bar takes
        // no share beside its siblings.
        view.updateLayoutParams<LinearLayout.LayoutParams> {
            weight = percent ?: 0f
        }
    }

    /**
     * Non-zero shares under 10 are raised to 10 so that small counts stay visible. Examples: 2 of
     * 40 votes is 5% and becomes 10, 0 votes stays 0, and 12 of 40 stays 30.
     */
    fun calcVoteBackgroundPercent(voteSum: Int, itemVotesCount: Int): Float {
        val percent = calcVotePercent(voteSum, itemVotesCount)
        return if (percent == 0f) {
            0f
        } else if (percent < 10) {
            10f
        } else {
            percent
        }
    }

    fun calcVotePercent(voteSum: Int, itemVotesCount: Int): Float {
        // A zero total returns 0 instead of dividing by zero. Otherwise the result is the share
        // out of 100, e.g. 3 of 4 votes gives 75.
        return if (voteSum == 0) {
            0f
        } else {
            (itemVotesCount / voteSum.toFloat()) * 100.0f
        }
    }
}
