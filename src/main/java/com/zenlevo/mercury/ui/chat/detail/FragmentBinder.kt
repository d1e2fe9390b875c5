package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import com.zenlevo.mercury.databinding.FragmentCommonListBinding

// Binds the fragment's root view to its generated view binding.
internal object FragmentBinder : (View) -> FragmentCommonListBinding {
    /**
     * As a function object it can be passed wherever a (View) -> binding factory is expected.
     */
    override fun invoke(view: View): FragmentCommonListBinding = FragmentCommonListBinding.bind(view)
}
