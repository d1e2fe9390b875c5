package com.zenlevo.mercury.ui.common

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives a host access to a page's background, list and dimmer views.
 */
interface PageInterface {
    val pageBackground: ImageView
    val listView: RecyclerView
    val backgroundDimmer: View
}
