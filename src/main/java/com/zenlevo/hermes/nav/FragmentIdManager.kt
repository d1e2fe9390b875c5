/*
 * Keeps one shared TypeIndexer over Fragment classes, visible only within this module.
 */
package com.zenlevo.hermes.nav

import androidx.fragment.app.Fragment
import com.zenlevo.hermes.utils.TypeIndexer
import kotlin.reflect.KClass

/**
 * Indexer of [Fragment] classes
 */
internal object FragmentIdManager {
  /**
   * Built once, when the object is first accessed, then shared by every caller.
   */
  val indexer = TypeIndexer<KClass<out Fragment>>()
}
