/*
 * Saved-state ViewModel factory tied to a fragment: the fragment's arguments become the default
 * values of the SavedStateHandle given to create, next to a stored ID producer, repository
 * dependency and suspend loader.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.AbstractSavedStateViewModelFactory

/**
 * owner is not kept as a property; it only goes to the superclass, which uses its saved-state
 * registry.
 */
public class KeyedObjectViewModelFactory<
  T : Any,
  ObjIdType : Any>(
  owner: Fragment,
  private val objectIdProducer: () -> ObjIdType,
  private val dep: RepoDep,
  private val loader: suspend (RepoDep, ObjIdType) -> T,
) : AbstractSavedStateViewModelFactory(owner, owner.arguments) {
  override fun <T1 : ViewModel> create(
    key: String,
    modelClass: Class<T1>,
    handle: SavedStateHandle,
  ): T1 {
    throw NullPointerException()
  }
}
