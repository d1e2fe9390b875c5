package com.zenlevo.mercury.repository

/**
 * Returns the constructor's prefix unchanged; nothing is derived or appended per call.
 */
public class KeyPrefixProvider2(private val keyPrefix: String) : (() -> String) {
  public override operator fun invoke(): String = keyPrefix
}
