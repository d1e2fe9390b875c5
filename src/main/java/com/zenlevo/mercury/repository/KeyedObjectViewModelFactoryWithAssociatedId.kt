/*
 * Fragment-bound saved-state ViewModel factory whose loader takes an object ID and an associated
 * ID; the associated ID comes from a nullable producer, and initialLoad, the repository dependency
 * and the fragment's arguments are passed in as well.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.AbstractSavedStateViewModelFactory

public class KeyedObjectViewModelFactoryWithAssociatedId<
  T : Any>(
  owner: Fragment,
  private val initialLoad: Boolean,
  private val objectIdProducer: () -> Long,
  private val associatedId: () -> Long?,
  private val dep: RepoDep,
  private val loader: suspend (RepoDep, Long, Long) -> T,
) : AbstractSavedStateViewModelFactory(owner, owner.arguments) {
  override fun <T1 : ViewModel> create(
    key: String,
    modelClass: Class<T1>,
    handle: SavedStateHandle,
  ): T1 {
    throw NullPointerException()
  }
}
