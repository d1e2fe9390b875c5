package com.zenlevo.mercury.ui.video

import android.view.View
import android.widget.TextView
import com.zenlevo.mercury.model.Blog

// Shows the blog's title, falling back to its content; hidden when that text is missing or empty.
fun TextView.binding_setDetail(blog: Blog?) {
    // An empty but non-null title hides the view; content is used only when title is null.
    val detail: CharSequence? = blog?.title ?: blog?.content
    if (detail.isNullOrEmpty()) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        text = blog?.title ?: blog?.content
    }
}
