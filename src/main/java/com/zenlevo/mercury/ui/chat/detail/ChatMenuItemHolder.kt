/*
 * Holds the list row data for one chat menu entry: its icon resource, label and text color.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.graphics.Color
import com.zenlevo.hermes.viewmodel.ListItemHolder

class ChatMenuItemHolder(
    val resId: Int,
    val title: String,
    val color: Int = Color.WHITE,
) : ListItemHolder()
