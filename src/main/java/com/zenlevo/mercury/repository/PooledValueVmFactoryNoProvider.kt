/*
 * Builds a PooledValueViewModel over the dependency's value pool without any caller-supplied id
 * provider.
 */
package com.zenlevo.mercury.repository

import com.zenlevo.hermes.utils.TypedValue
import kotlin.reflect.KClass

public class PooledValueVmFactoryNoProvider<ValueT : Any>(private val refreshesOnInit: Boolean, private val valueCls: KClass<ValueT>) : ((RepoDep) -> PooledValueViewModel<ValueT, String>) {
  /**
   * The id is always DefaultPooledValueVmIdProvider's class name, so it is the same for every view
   * model built here.
   */
  public override operator fun invoke(dep: RepoDep): PooledValueViewModel<ValueT, String> =
      PooledValueViewModel(dep.valuePool, refreshesOnInit = refreshesOnInit, valueCls, TypedValue.make(DefaultPooledValueVmIdProvider()))
}
