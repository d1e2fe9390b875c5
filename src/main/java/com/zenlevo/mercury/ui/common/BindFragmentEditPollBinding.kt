/*
 * Binds an already inflated view to FragmentEditPollBinding, so the object can be passed wherever
 * a view-to-binding function is expected.
 */
package com.zenlevo.mercury.ui.common

import android.view.View
import com.zenlevo.mercury.databinding.FragmentEditPollBinding

internal object BindFragmentEditPollBinding : (View) -> FragmentEditPollBinding
{
  override fun invoke(p1: View): FragmentEditPollBinding = FragmentEditPollBinding.bind(p1)
}
