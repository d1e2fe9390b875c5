/*
 * Shows the sticker pager as a bottom sheet over a dimmed backdrop. The paged content gets a
 * dialog background, 60% of screen height and bottom gravity. The alternate container is made
 * visible, screen-tall and bottom-aligned, and is filled with a tinted view whose tap goes back.
 * An insets listener sets that container's bottom margin to the sheet height, so the tinted area
 * covers only the space above the sheet.
 */
package com.zenlevo.mercury.ui.sticker

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zenlevo.hermes.nav.InsetLayout
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.hermes.utils.screenDisplay
import com.zenlevo.hermes.utils.setOnClick
import com.zenlevo.mercury.R
import com.zenlevo.mercury.utils.addWindowInsetsListener

/**
 * 給首頁feed用的sticker選單，
 * 添加了一些樣式修飾代碼，比如點背景熊關閉
 */
class StickerPickerAtFeedsFragment: StickerViewPagerFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val heightPixels = view.context.screenDisplay().heightPixels

        (binding.pagedRefreshLayout).run {
            setBackgroundResource(R.drawable.bg_bottom_dialog)
            // For example, a 2000 px tall screen gives a 1200 px sheet.
            val myHeight = (0.6f * heightPixels).toInt()
            layoutParams.height = myHeight // 設定dialog出現時長在畫面60%的位置
            // Assigning the params back applies the new height.
            layoutParams = layoutParams
            (binding.pagedRefreshLayout).apply {
                val altFragmentContainer = binding.altFragmentContainer
                altFragmentContainer.run {
                    ((binding.pagedRefreshLayout).layoutParams as FrameLayout.LayoutParams).apply {
                        gravity = Gravity.BOTTOM
                        (binding.pagedRefreshLayout).layoutParams = this
                    }
                    binding.altFragmentContainer.visibility = View.VISIBLE
                    (binding.altFragmentContainer.layoutParams as FrameLayout.LayoutParams).apply {
                        height = heightPixels
                        gravity = Gravity.BOTTOM
                        binding.altFragmentContainer.layoutParams = this
                    }
                    // Asks the shared parent to lay out again so both new sizes take effect.
                    binding.altFragmentContainer.parent?.requestLayout()
                }
                this@StickerPickerAtFeedsFragment.addWindowInsetsListener((binding.pagedRefreshLayout)) { _, insets ->
                    altFragmentContainer.layoutParams.apply {
                        if (this is ViewGroup.MarginLayoutParams) {
                            // The margin is the fixed sheet height; the inset values themselves
                            // are not read.
                            bottomMargin = myHeight
                            altFragmentContainer.layoutParams = this
                        }
                    }
                    // The insets are returned unchanged, so they still reach later handlers.
                    insets
                }
            }

            // transparent area
            val transparentArea = View(requireContext()).apply {
                setBackgroundResource(R.color.colorBlack01)
                // Tapping the dimmed area above the sheet goes back, which closes the picker.
                setOnClick { this@StickerPickerAtFeedsFragment.performBack() }
            }

            binding.altFragmentContainer.addView(transparentArea, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))

        }
    }
}
