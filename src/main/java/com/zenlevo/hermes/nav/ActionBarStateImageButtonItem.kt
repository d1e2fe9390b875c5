/*
 * Action bar item that shows one image resource, mirrors a LiveData Boolean into the view's
 * selected state, and fades to 0.5 alpha while disabled.
 */
package com.zenlevo.hermes.nav

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

class ActionBarStateImageButtonItem(
    private val resId: Int,
    val isSelected: LiveData<Boolean>
) : ActionBarItem() {

    override fun buildViewImpl(
        context: Context, layoutInflater: LayoutInflater,
        parent: ViewGroup, lifecycleOwner: LifecycleOwner
    ): View {
        val view = ImageView(context).apply {
            setImageResource(resId)
        }

        isSelected.observe(lifecycleOwner) { view.isSelected = it }

        return view
    }

    override fun onEnabledOrNotChanged(view: View) {
        // The base class updates the enabled value before calling this, so the alpha matches the
        // new state.
        view.alpha = if (enabled) 1f else 0.5f
    }
}
