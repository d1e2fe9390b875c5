package com.zenlevo.hermes.nav

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import timber.log.Timber

/**
 * Broadcaster class that keeps track of the listeners interested in events,
 * keyed by event name. Listeners are bound to a lifecycle and removed
 * automatically when it is destroyed.
 */
class EventBroadcaster : ViewModel() {
  companion object {
    /**
     * Any-event listeners share the map under this reserved name, so an EventKey must not use it.
     */
    private const val ANY_EVENT_KEY = "EventBroadcaster_Internal_ANY_EVENT_KEY"
  }

  /**
   * A map of event keys to listeners that will receive the event data.
   */
  internal val listeners = mutableMapOf<String, MutableList<(String, Any) -> Unit>>()

  private fun addEventListenerInternal(
    eventKey: String,
    lifecycleOwner: LifecycleOwner,
    listener: (String, Any) -> Unit
  ) {
    val lifecycle = lifecycleOwner.lifecycle
    // A destroyed owner sends no further ON_DESTROY, so a listener added now would never be
    // removed.
    if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
      // unregister the listener once the owner is destroyed
      val observer = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
          if (event == Lifecycle.Event.ON_DESTROY) {
            // Detach first so this observer does not outlive its single cleanup.
            lifecycle.removeObserver(this)
            val listenersForKey = listeners[eventKey]
            if (listenersForKey != null) {
              // Removes this exact wrapper only; another registration of the same function has its
              // own wrapper and stays.
              listenersForKey.remove(listener)
              // Drop emptied lists so no key is left mapped to nothing.
              if (listenersForKey.isEmpty()) {
                listeners.remove(eventKey)
              }
            }
          }
        }
      }
      lifecycle.addObserver(observer)

      // register the listener
      val listenersForKey = listeners.getOrPut(eventKey) { mutableListOf() }
      listenersForKey.add(listener)
    }
  }

  /**
   * Adds an event listener for any event. The listener receives the event key name
   * together with the event param.
   *
   * @param lifecycleOwner The lifecycle associated with the listener. When the
   * lifecycleOwner is destroyed the event listener is automatically deregistered.
   * Nothing is registered if it is already destroyed.
   * @param listener A function to be invoked when an event is broadcast.
   */
  fun addAnyEventListener(
    lifecycleOwner: LifecycleOwner,
    listener: (String, Any) -> Unit
  ) {
    // A fresh wrapper per call, so registering one listener twice gives two entries, each removed
    // with its own owner.
    addEventListenerInternal(ANY_EVENT_KEY, lifecycleOwner) { keyName, param ->
      listener(keyName, param)
    }
  }

  /**
   * Adds an event listener to the specified event for the multiple keys.
   *
   * @param keys The [List] of [EventKey]s associated with the event
   * @param lifecycleOwner The lifecycle associated with the listener. When the
   *                     lifecycleOwner is destroyed the event listener is automatically deregistered.
   * @param listener A function to be invoked with the data broadcast
   *                 through the system.
   */
  fun <T : Any> addEventListener(
    keys: List<EventKey<T>>,
    lifecycleOwner: LifecycleOwner,
    listener: (Any) -> Unit
  ) {
    // Each key gets its own wrapper and lifecycle observer.
    keys.forEach { key ->
      addEventListener(key, lifecycleOwner, listener)
    }
  }

  /**
   * Broadcasts an event
   *
   * Invoked by the emitter
   * @param key The event key.
   * @param param The event param argument
   */
  fun <T : Any> broadcast(
    key: EventKey<T>,
    param: T
  ) {
    // Only the name is used, so keys with equal names share listeners whatever T is.
    broadcastInternal(key.name, param)
  }

  /**
   * Broadcasts an event
   *
   * Invoked by the emitter
   * @param eventKey The event key.
   * @param param The event param argument
   */
  fun broadcastInternal(eventKey: String, param: Any) {
    Timber.d("Broadcast $eventKey param $param")
    // Iterates a copy so listeners that register or unregister during dispatch do not disturb this
    // loop. Key listeners run before any-event listeners.
    listeners[eventKey]?.toMutableList()?.forEach { listener -> listener(eventKey, param) }
    listeners[ANY_EVENT_KEY]?.toMutableList()?.forEach { listener -> listener(eventKey, param) }
  }

  /**
   * Adds an event listener to the specified event.
   *
   * @param key The [EventKey] associated with the event
   * @param lifecycleOwner The lifecycle associated with the listener. When the
   *                     lifecycleOwner is destroyed the event listener is automatically deregistered.
   *                     Nothing is registered if it is already destroyed.
   * @param listener A function to be invoked with the data broadcast
   *                 through the system.
   */
  fun <T : Any> addEventListener(
    key: EventKey<T>,
    lifecycleOwner: LifecycleOwner,
    listener: (Any) -> Unit,
  ) {
    // The key name is dropped; the listener receives only the param.
    addEventListenerInternal(key.name, lifecycleOwner) { _, param ->
      listener(param)
    }
  }
}
