/*
 * Builds a text-only action-bar button from a string resource, a size in sp and a color, wrapped
 * in a FrameLayout; the companion offers three presets. Disabling fades the text to half alpha
 * through the wrapper's first child.
 */
package com.zenlevo.mercury.utils.navitem

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import androidx.core.graphics.ColorUtils
import com.zenlevo.hermes.nav.ActionBarItem
import com.zenlevo.mercury.databinding.ActionBarTextButtonItemBinding
import kotlin.math.roundToInt

class ActionBarTextButtonItem(
    @StringRes private val strId: Int,
    private val textSizeSP: Float,
    private val textColor: Int
) : ActionBarItem() {
    companion object {
        /**
         * The presets differ only in size (20, 14 and 12 sp); all share one color, -1 with its
         * alpha set to 153 of 255.
         */
        fun large(@StringRes strId: Int) = ActionBarTextButtonItem(
            strId, 20f, ColorUtils.setAlphaComponent(-1, 153.0.roundToInt())
        )

        fun default(@StringRes strId: Int) = ActionBarTextButtonItem(
            strId, 14f, ColorUtils.setAlphaComponent(-1, 153.0.roundToInt())
        )

        fun small(@StringRes strId: Int) = ActionBarTextButtonItem(
            strId, 12f, ColorUtils.setAlphaComponent(-1, 153.0.roundToInt())
        )
    }

    override fun buildViewImpl(
        context: Context, layoutInflater: LayoutInflater, parent: ViewGroup,
        lifecycleOwner: LifecycleOwner
    ): View {
        val rootView = FrameLayout(context).apply { clipChildren = false }
        // Inflated against parent without attaching, then given FrameLayout params because it
        // actually goes into rootView.
        val binding = ActionBarTextButtonItemBinding.inflate(
            layoutInflater, parent, false
        )

        binding.root.also {
            it.text = context.getString(strId)
            // SP units make the size follow the user's font scale setting.
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSP)
            it.setTextColor(textColor)

            it.layoutParams = FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            )
        }

        rootView.addView(binding.root)
        return rootView
    }

    override fun onEnabledOrNotChanged(view: View) {
        // Index 0 is the TextView added in buildViewImpl.
        val viewAlpha = if (enabled) 1.0f else 0.5f
        (view as? ViewGroup)?.getChildAt(0)?.alpha = viewAlpha
    }
}
