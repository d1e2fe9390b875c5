/*
 * Returns the fragment it was built with, so the fragment itself acts as the ViewModel owner.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class CustomizeRoleFragmentViewModelsSelfProducer(private val thisViewModels: Fragment) :
  Lambda<Fragment>(0), Function0<Fragment> {
  override fun invoke(): Fragment {
    return thisViewModels
  }
}
