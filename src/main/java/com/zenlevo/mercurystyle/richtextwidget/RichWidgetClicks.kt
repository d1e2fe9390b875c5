package com.zenlevo.mercurystyle.richtextwidget

import android.view.View
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.hermes.viewmodel.onClickImpl

/**
 * The widget lists build each holder with its click in one call.
 */
internal fun <H : ListItemHolder> onClickImpl(holder: H, listener: (H, View) -> Unit): H = holder.onClickImpl(listener)
