package com.zenlevo.hermes.nav

/**
 * Exposes an [EventBroadcaster].
 */
interface EventBroadcasterContainer {
  /**
   * The broadcaster that listeners and emitters of this container use.
   */
  val broadcaster: EventBroadcaster
}
