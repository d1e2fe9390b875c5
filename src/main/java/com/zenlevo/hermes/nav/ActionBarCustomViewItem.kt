/*
 * An action-bar item that inflates a fixed layout resource for the bar without attaching it to the
 * parent, and does nothing when its enabled state changes.
 */
package com.zenlevo.hermes.nav

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner

class ActionBarCustomViewItem(@LayoutRes private val layoutId: Int) : ActionBarItem() {
    override fun buildViewImpl(context: Context, layoutInflater: LayoutInflater, parent: ViewGroup, lifecycleOwner: LifecycleOwner): View = layoutInflater.inflate(layoutId, parent, false)

    override fun onEnabledOrNotChanged(view: View) {
    }
}
