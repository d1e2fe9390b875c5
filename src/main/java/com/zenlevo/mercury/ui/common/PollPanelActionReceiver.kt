/*
 * Defines callbacks for poll panel interactions; each method has an empty default body, so
 * implementers override only the events they handle.
 */
package com.zenlevo.mercury.ui.common

import android.view.View
import android.widget.ImageView
import com.zenlevo.mercury.model.Poll
import com.zenlevo.mercury.model.PollItem
import com.zenlevo.mercurymodel.Media

interface PollPanelActionReceiver {
    fun onVoted(poll: Poll, item: PollItem) {}
    fun onVoteCanceled(poll: Poll) {}
    fun onLongClickPollPanel(sender: View, poll: Poll) {}
    fun onClickVotedOption(sender: View, poll: Poll, item: PollItem) {}
    /**
     * Passes the tapped ImageView together with the option's Media.
     */
    fun onClickPollOptionHeadImage(imageView: ImageView, media: Media) {}
}
