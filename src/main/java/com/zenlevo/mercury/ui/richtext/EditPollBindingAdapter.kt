/*
 * Data binding adapter for "editPollDuration". It either shows how long a poll runs or hides the
 * text view.
 */
package com.zenlevo.mercury.ui.richtext

import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import com.zenlevo.mercury.R
import com.zenlevo.mercury.model.EditPoll
import com.zenlevo.mercury.ui.common.getPollExpireHintString

object EditPollBindingAdapter {

    @BindingAdapter("editPollDuration")
    @JvmStatic
    fun setEditPollDuration(view: TextView, editPoll: EditPoll?) {
        // A null poll leaves both text and visibility as they were.
        if (editPoll == null) return
        // Duration takes precedence: duration 3 shows the poll_days_left plural for 3. With a null
        // duration and an expireTime set, the expiry hint is shown. Duration 0 hides the view.
        if ((editPoll.duration == 0) || (editPoll.duration == null && editPoll.expireTime == null)) {
            view.isVisible = false
        } else {
            when {
                editPoll.duration != null -> view.text = view.resources.getQuantityString(R.plurals.poll_days_left, editPoll.duration, editPoll.duration)
                editPoll.expireTime != null -> view.text = view.resources.getPollExpireHintString(editPoll.expireTime.toLong())
            }
            view.isVisible = true
        }
    }
}
