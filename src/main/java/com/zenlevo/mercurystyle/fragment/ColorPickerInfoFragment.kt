/*
 * Shows a read-only info screen whose text and optional title come from navigation arguments. In
 * onCreate the action bar gets the title and a close button that navigates back, and the body text
 * is filled in later, once the view exists.
 */
package com.zenlevo.mercurystyle.fragment

import android.os.Bundle
import android.view.View
import com.zenlevo.hermes.nav.ActionBarImageButtonItem
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.hermes.utils.threadSafeArgs
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.mercurystyle.R
import com.zenlevo.mercurystyle.databinding.FragmentColorPickerInfoBinding

class ColorPickerInfoFragment : NavFragment(R.layout.fragment_color_picker_info) {
    private val safeArgs by threadSafeArgs<ColorPickerInfoFragmentArgs>()
    private val binding by viewBinding(FragmentColorPickerInfoBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // infoTextTitle defaults to null, so the action bar title is null when the caller passes
        // only infoText.
        actionBarContents.title.value = safeArgs.infoTextTitle

        actionBarContents.endItems.value =
            listOf(
                ActionBarImageButtonItem(
                    R.drawable.ic_middle_close
                )
                    .onClick { onCloseClicked(this@ColorPickerInfoFragment, this) }
            )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The binding wraps the fragment's view through FragmentColorPickerInfoBinding::bind, so
        // the text can only be set here, not in onCreate where the view does not exist yet.
        binding.infoText.setText(safeArgs.infoText)
    }

    companion object {
        @JvmStatic
        fun onCloseClicked(fragment: ColorPickerInfoFragment, sender: View) = fragment.performBack()
    }
}
