/*
 * A function object that binds an inflated view to the generated FragmentWebviewBinding.
 */
package com.zenlevo.mercury.ui.chat.view

import android.view.View
import com.zenlevo.mercury.databinding.FragmentWebviewBinding

object WebViewFragmentBinding : (View) -> FragmentWebviewBinding {
    override fun invoke(p1: View) = FragmentWebviewBinding.bind(p1)
}
