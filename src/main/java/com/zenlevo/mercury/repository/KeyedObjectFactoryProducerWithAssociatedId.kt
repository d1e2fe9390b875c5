/*
 * Holds what an object view model factory for a fragment takes: whether to load at start,
 * producers of the object id and associated id, and a loader given the RepoDep and both ids.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

public class KeyedObjectFactoryProducerWithAssociatedId<
  T : Any>(
  private val fragment: Fragment,
  private val initialLoad: Boolean,
  private val objectIdProducer: () -> Long,
  private val associatedId: () -> Long?,
  private val loader: suspend (RepoDep, Long, Long) -> T,
) : Function0<ViewModelProvider.Factory> {
  override public operator fun invoke(): ViewModelProvider.Factory {
    val repositoryDep = fragment.getRepoDep()
    throw NullPointerException()
  }
}
