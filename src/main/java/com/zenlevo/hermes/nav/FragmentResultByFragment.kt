package com.zenlevo.hermes.nav

import androidx.fragment.app.Fragment

/**
 * A result attached to a fragment
 */
data class FragmentResultByFragment(
  /*
   * The result to submit to a fragment
   */
  val result: FragmentResult,
  // The fragment getting the result.
  val fragment: Fragment
)
