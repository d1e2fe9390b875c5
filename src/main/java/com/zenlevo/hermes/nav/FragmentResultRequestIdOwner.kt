package com.zenlevo.hermes.nav

/**
 * Provides the values identifying a [Fragment] for result requests
 */
interface FragmentResultRequestIdOwner {
  /**
   * The unique id of the [Fragment]
   */
  val fragmentUniqueId: String

  /**
   * The creation time of the [Fragment]
   */
  val fragmentCreatedTime: Long
}
