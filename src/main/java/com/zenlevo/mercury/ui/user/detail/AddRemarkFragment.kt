package com.zenlevo.mercury.ui.user.detail

import android.view.View
import android.widget.TextView
import com.zenlevo.mercury.R

fun TextView.binding_setRemark(remark: String?) {
    // The text is formatted even when the remark is null, and the view then hides it.
    setText(context.getString(
        R.string.add_remark_display,
        remark
    ))
    // Null, empty and whitespace-only remarks all hide the view.
    visibility = if (remark != null && !remark.isBlank()) {
        View.VISIBLE
    } else {
        View.GONE
    }
}
