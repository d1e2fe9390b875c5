package com.zenlevo.mercury.repository

/**
 * Builds the view model from the dependency's value pool; valueIdProvider is passed on without
 * being called here.
 */
public class PooledValueVmFactory(
  private val refreshesOnInit: Boolean,
  private val valueIdProvider: (() -> String)
) : ((RepoDep) -> PooledValueViewModel) {
  public override operator fun invoke(dep: RepoDep): PooledValueViewModel =
      PooledValueViewModel(dep.valuePool, refreshesOnInit, valueIdProvider)
}
