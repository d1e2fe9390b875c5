/*
 * Fragment-bound saved-state ViewModel factory for loaders keyed by a single Long ID, with an
 * initialLoad flag, a repository dependency and the fragment's arguments as handle defaults.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.AbstractSavedStateViewModelFactory

/**
 * The ID is held as a producer, so it is read only when called.
 */
public class KeyedObjectViewModelFactoryWithInitialLoad<
  T : Any>(
  owner: Fragment,
  private val initialLoad: Boolean,
  private val objectIdProducer: () -> Long,
  private val dep: RepoDep,
  private val loader: suspend (RepoDep, Long) -> T,
) : AbstractSavedStateViewModelFactory(owner, owner.arguments) {
  override fun <T1 : ViewModel> create(
    key: String,
    modelClass: Class<T1>,
    handle: SavedStateHandle,
  ): T1 {
    throw NullPointerException()
  }
}
