/*
 * Singleton function that binds an already inflated view to FragmentCommonListBinding, for callers
 * expecting a view-to-binding lambda.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import com.zenlevo.mercury.databinding.FragmentCommonListBinding

object BindCommonListBinding : (View) -> FragmentCommonListBinding {
    override fun invoke(p1: View): FragmentCommonListBinding {
        return FragmentCommonListBinding.bind(p1)
    }
}
