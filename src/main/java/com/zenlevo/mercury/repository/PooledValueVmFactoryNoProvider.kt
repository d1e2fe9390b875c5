package com.zenlevo.mercury.repository

/**
 * Like PooledValueVmFactory, but the id always comes from DefaultPooledValueVmIdProvider.
 */
public class PooledValueVmFactoryNoProvider(private val refreshesOnInit: Boolean) : ((RepoDep) -> PooledValueViewModel) {
  public override operator fun invoke(dep: RepoDep): PooledValueViewModel =
      PooledValueViewModel(dep.valuePool, refreshesOnInit = refreshesOnInit, DefaultPooledValueVmIdProvider)
}
