package com.zenlevo.hermes.nav

/**
 * Type-safe [EventBroadcaster] keys
 *
 * @param name The name or type of the [EventKey]. All instances with the same name
 *             are equal
 */
class EventKey<T> constructor(val name: String) {
  /**
   * Equality ignores T: keys named "a" are equal whatever their type argument.
   */
  override fun equals(other: Any?): Boolean {
    return if (other !is EventKey<*>) {
      false
    } else return name == other.name
  }

  /**
   * Matches equals, which compares only the name.
   */
  override fun hashCode(): Int {
    return name.hashCode()
  }

  override fun toString(): String {
    return name
  }
}
