/*
 * Returns the fragment it was built with, unchanged, on every call.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment

internal class FragmentOwnerProvider(private val owner: Fragment) : Function0<Fragment> {
  override fun invoke() = owner
}
