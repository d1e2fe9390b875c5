/*
 * Supplier that always returns the fragment it was constructed with.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment

class ListViewModelOwner3(private val fragment: Fragment): Function0<Fragment> {
  override fun invoke(): Fragment = fragment
}
