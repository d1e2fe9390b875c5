/*
 * Returns the same string on every call: this singleton's JVM class name.
 */
package com.zenlevo.mercury.repository

public object DefaultPooledValueVmIdProvider : (() -> String) {
  public override operator fun invoke(): String = this.javaClass.name
}
