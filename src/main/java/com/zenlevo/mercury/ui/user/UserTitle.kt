/*
 * Resizes the views of a user title and a user preview row to a preset picked by an integer from
 * UserTitleViewDimension. The preview extension changes only the small preset: it shrinks every
 * icon and pulls later icons left with negative start margins. The title extension first sets
 * fallback line spacing on API 28 and above, then sets text size, icon size and container spacing
 * for the preset. Both change each view's existing layout params in place and assign them back, so
 * the view picks up the new size.
 */
package com.zenlevo.mercury.ui.user

import android.os.Build
import android.view.ViewGroup
import com.zenlevo.mercury.databinding.UserPreviewBinding
import com.zenlevo.mercury.databinding.UserTitleViewBinding
import com.zenlevo.mercury.utils.getPx

/**
 * Presets other than small leave the icons at their layout sizes. For example, the large and
 * middle presets keep the overlap margins defined in the layout.
 */
fun UserPreviewBinding.flash(dimension: Int) {
    val iconList = listOf(
        userIcon0,
        userIcon1,
        userIcon2,
        userIcon3,
        userIcon3Pure,
    )
    // every icon after the first overlaps its predecessor
    val initialSize = iconList.subList(1, iconList.size)
    if (dimension == UserTitleViewDimension.small) {
        val size = getPx(18)
        val margin = getPx(5)
        iconList.forEach {
            with(it.root) {
                val layoutParams = layoutParams
                layoutParams.width = size
                layoutParams.height = size
                // Assigning the same params object back is what makes the view request a new
                // layout; changing width and height alone does not.
                setLayoutParams(layoutParams)
            }
        }
        initialSize.forEach {
            with(it.root) {
                val layoutParams = layoutParams
                // Params that cannot hold margins are skipped, so those icons keep their spacing
                // and do not overlap.
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.marginStart = -margin
                    setLayoutParams(layoutParams)
                }
            }
        }
    }
}

/**
 * With the default skip preset, no branch below matches, so only the line spacing changes.
 */
fun UserTitleViewBinding.flash(dimension: Int = UserTitleViewDimension.skip, useFallback: Boolean = false) {
    when {
        // setFallbackLineSpacing exists only from API 28, so older devices keep their default line
        // spacing.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
            userNameView.setFallbackLineSpacing(useFallback)
        }
    }

    when (dimension) {
        UserTitleViewDimension.tiny -> {
            with (titleContainer) {
                spacing = getPx(3)
            }
            // The single-argument setTextSize reads its value in scaled pixels, so the text
            // follows the user's font scale.
            userNameView.setTextSize(
                11F
            )

            val size = getPx(12)
            with (primeIcon) {
                val layoutParams = layoutParams
                layoutParams.width = size
                layoutParams.height = size
                setLayoutParams(layoutParams)
            }
        }
        UserTitleViewDimension.small -> {
            userNameView.setTextSize(
                12f
            )
            val size = getPx(12)
            with (primeIcon) {
                val layoutParams = layoutParams
                layoutParams.width = size
                layoutParams.height = size
                setLayoutParams(layoutParams)
            }
        }
        UserTitleViewDimension.middle -> {
            userNameView.setTextSize(
                15f
            )
            val size = getPx(16)
            val spacingSize = getPx(18)
            with (primeIcon) {
                val layoutParams = layoutParams
                layoutParams.width = size
                layoutParams.height = size
                setLayoutParams(layoutParams)
            }
            titleContainer.spacing = spacingSize
        }
        // The big preset changes only the text size; the icon size and spacing stay as the layout
        // sets them.
        UserTitleViewDimension.big -> {
            userNameView.setTextSize(
                20f
            )
        }
    }
}
