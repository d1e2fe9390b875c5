/*
 * Image-only action bar button whose selected state follows a LiveData while the given lifecycle
 * owner is active, and which dims to half opacity when disabled.
 */
package com.zenlevo.hermes.nav

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

class ActionBarStateButtonItem(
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

        // Each build adds a new observer tied to that owner, so updates stop once the owner is
        // destroyed.
        isSelected.observe(lifecycleOwner) { view.isSelected = it }

        return view
    }

    override fun onEnabledOrNotChanged(view: View) {
        view.alpha = if (enabled) 1f else 0.5f
    }
}
