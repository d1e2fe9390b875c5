/*
 * Forwards each call to the wrapped function and returns its result unchanged.
 */
package com.zenlevo.mercury.repository

public class PooledValueVmIdProvider(private val valueIdProvider: (() -> String)) : (() -> String) {
  public override operator fun invoke(): String = valueIdProvider()
}
