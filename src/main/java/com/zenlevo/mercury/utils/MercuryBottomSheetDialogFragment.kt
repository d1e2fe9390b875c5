/*
 * Bottom sheet base that defaults to the Mercury bottom sheet theme, supplies fixed sheet options,
 * and gives the root view a 24dp top padding once it is created.
 */
package com.zenlevo.mercury.utils

import timber.log.Timber
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import com.zenlevo.hermes.nav.BottomSheetOptions
import com.zenlevo.hermes.nav.HermesBottomSheetDialogFragment
import com.zenlevo.mercury.R

open class MercuryBottomSheetDialogFragment(
    layoutId: Int,
    @StyleRes bottomTheme: Int = R.style.MercuryBottomSheetDialogTheme
) : HermesBottomSheetDialogFragment(layoutId, bottomTheme) {

    override val bottomSheetOptions: BottomSheetOptions
        get() {
            // Every subclass gets these same options unless it overrides this getter.
            return BottomSheetOptions(0f, false)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any exception here is logged and swallowed, so view creation still completes.
        try {
            (view as? ViewGroup)?.run {
                // Converts 24dp to pixels using the system density; for example, a density of 2.0
                // gives 48px.
                val px = (24 * Resources.getSystem().displayMetrics.density).toInt()
                // Only the top padding changes; start, end and bottom keep their current values.
                setPaddingRelative(paddingStart, px, paddingEnd, paddingBottom)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
