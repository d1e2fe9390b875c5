/*
 * Hands back the string given at construction, unchanged, on each call.
 */
package com.zenlevo.mercury.repository

public class KeyPrefixProvider5(private val keyPrefix: String) : (() -> String) {
  public override operator fun invoke(): String = keyPrefix
}
