/*
 * Returns the stored prefix unchanged as the key on each call.
 */
package com.zenlevo.mercury.repository

public class ListViewModelKeyProducer11(
  private val keyPrefix: String,
) : Function0<String> {
  override public operator fun invoke(): String = keyPrefix
}
