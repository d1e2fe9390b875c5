package com.zenlevo.mercury.repository

import com.zenlevo.hermes.utils.TypedValue
import kotlin.reflect.KClass

/**
 * Builds the view model from the dependency's value pool; valueIdProvider is called each time a
 * view model is built, and its id keys the value in the pool.
 */
public class PooledValueVmFactory<ValueT : Any>(
  private val refreshesOnInit: Boolean,
  private val valueCls: KClass<ValueT>,
  private val valueIdProvider: (() -> String)
) : ((RepoDep) -> PooledValueViewModel<ValueT, String>) {
  public override operator fun invoke(dep: RepoDep): PooledValueViewModel<ValueT, String> =
      PooledValueViewModel(dep.valuePool, refreshesOnInit, valueCls, TypedValue.make(valueIdProvider()))
}
