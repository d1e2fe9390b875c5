/*
 * Wraps FragmentStageBinding.bind as a (View) -> FragmentStageBinding function object for callers
 * that take a binder.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import com.zenlevo.mercury.databinding.FragmentStageBinding

object StageFragmentBinding : (View) -> FragmentStageBinding {
    override fun invoke(p0: View): FragmentStageBinding = FragmentStageBinding.bind(p0)
}
