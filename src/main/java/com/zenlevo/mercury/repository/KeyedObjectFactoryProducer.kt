/*
 * Bundles a fragment, an object-ID producer and a suspend loader as a zero-argument function whose
 * declared result is a ViewModelProvider.Factory.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

public class KeyedObjectFactoryProducer<
  T : Any,
  ObjIdType : Any>(
  private val fragment: Fragment,
  private val objectIdProducer: () -> ObjIdType,
  private val loader: suspend (RepoDep, ObjIdType) -> T,
) : Function0<ViewModelProvider.Factory> {
  override public operator fun invoke(): ViewModelProvider.Factory {
    // Read from the fragment on every invoke, not at construction.
    val repositoryDep = fragment.getRepoDep()
    throw NullPointerException()
  }
}
