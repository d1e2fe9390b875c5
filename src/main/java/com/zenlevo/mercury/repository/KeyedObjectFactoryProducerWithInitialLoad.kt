/*
 * Holds a fragment, an initialLoad flag, a Long object-ID producer and a suspend loader as a
 * zero-argument function whose declared result is a ViewModelProvider.Factory.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

public class KeyedObjectFactoryProducerWithInitialLoad<
  T : Any>(
  private val fragment: Fragment,
  private val initialLoad: Boolean,
  private val objectIdProducer: () -> Long,
  private val loader: suspend (RepoDep, Long) -> T,
) : Function0<ViewModelProvider.Factory> {
  override public operator fun invoke(): ViewModelProvider.Factory {
    // Looked up from the fragment on every invoke.
    val repositoryDep = fragment.getRepoDep()
    throw NullPointerException()
  }
}
