/*
 * Builds an action-bar button inside a FrameLayout together with a red dot, then keeps both in
 * sync with LiveData: showsRedDot toggles the dot and showsSpinner switches the button's progress
 * state through applySpinnerState. Observers are bound to the lifecycleOwner passed to
 * buildViewImpl. The button is the wrapper's first child, which onEnabledOrNotChanged relies on to
 * dim it.
 */
package com.zenlevo.mercury.utils.navitem

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenlevo.hermes.nav.ActionBarItem
import com.zenlevo.hermes.utils.makeGoneIf
import com.zenlevo.mercury.databinding.ProgressBarButtonBinding
import com.zenlevo.mercury.ui.common.view.ShadowInfo

class ActionBarSolidButtonItem(@DrawableRes private val backgroundResId: Int,
                               private val title: String,
                               val showsRedDot: LiveData<Boolean> = MutableLiveData(false),
                               val showsSpinner: LiveData<Boolean> = MutableLiveData(false),
                               val color: Int? = null,
                               val showShadow: Boolean? = null,
                               private val shadowInfo: ShadowInfo = ShadowInfo(0, 1, "#0088A8", 8)): ActionBarItem() {
    override fun buildViewImpl(context: Context, layoutInflater: LayoutInflater, parent: ViewGroup, lifecycleOwner: LifecycleOwner): View {
        // With clipping off, children may draw outside their own bounds.
        val view = FrameLayout(context).also { it.clipChildren = false }
        val binding = ProgressBarButtonBinding.inflate(layoutInflater, parent, false)
        binding.button.setBackgroundResource(backgroundResId)
        binding.button.text = title

        // A null color keeps the text color from the inflated layout.
        color?.let {
            binding.button.setTextColor(it)
        }

        // Null counts as off; the shadow takes shadowInfo's radius, offsets and parsed color.
        if (showShadow == true) {
            binding.button.setShadowLayer(
                shadowInfo.radius.toFloat(),
                shadowInfo.x.toFloat(),
                shadowInfo.y.toFloat(),
                Color.parseColor(shadowInfo.color)
            )
        }

        val redDot = buildRedDot(context)
        // Hidden until showsRedDot delivers a value; the default LiveData starts at false.
        redDot.visibility = View.GONE

        // Order matters: the button must be child 0 for onEnabledOrNotChanged, and the dot, added
        // later, draws on top of it.
        view.addView(binding.button)
        view.addView(redDot)
        showsRedDot.observe(lifecycleOwner) {
            redDot.makeGoneIf(!it)
        }

        showsSpinner.observe(lifecycleOwner) { applySpinnerState(binding, it) }

        return view
    }

    /**
     * Only the button fades to half alpha; the red dot keeps full opacity.
     */
    override fun onEnabledOrNotChanged(view: View) {
        (view as? ViewGroup)?.getChildAt(0)?.alpha = if (enabled) 1.0f else 0.5f
    }

    companion object {
        @JvmStatic
        fun applySpinnerState(binding: ProgressBarButtonBinding, showsSpinner: Boolean) {
            if (showsSpinner) binding.button.showProgress()
            else binding.button.hideProgress()
        }
    }
}
