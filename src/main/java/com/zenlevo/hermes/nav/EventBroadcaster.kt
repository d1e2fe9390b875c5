package com.zenlevo.hermes.nav

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import timber.log.Timber
import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.utils.ensureResumed
import com.zenlevo.hermes.utils.ensureViewResumed
import kotlinx.coroutines.launch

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


const val ANY_EVENT_KEY_NAME = "EventBroadcaster_Internal_ANY_EVENT_KEY"

/**
 * runs [listener] in the activity's lifecycle scope right away if the activity is resumed,
 * otherwise waits for the next resume before running it
 */
fun FragmentActivity.ensureViewResumed(listener: suspend () -> Unit) {
	// Checking the current state first lets an already-resumed activity run the listener at once
	// instead of waiting for a resume that may not come soon.
	if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
		// Launching in lifecycleScope means the listener is cancelled if the activity is destroyed
		// while it is suspended.
		lifecycleScope.launch {
			listener()
		}
	} else {
		// If the activity is destroyed before resuming, onResume never fires and the listener
		// never runs.
		lifecycle.addObserver(object : DefaultLifecycleObserver {
			override fun onResume(owner: LifecycleOwner) {
				// one-shot observer: detach before running the listener
				this@ensureViewResumed.lifecycle.removeObserver(this)
				this@ensureViewResumed.lifecycleScope.launch {
					listener()
				}
			}
		})
	}
}

/**
 * listens to every broadcast event once the fragment is created; the callback runs while the fragment's view is resumed
 * must be called before the fragment reaches the CREATED state
 */
fun <FragmentT> FragmentT.listenToAnyBroadcast(callback: FragmentT.(eventName: String, param: Any) -> Unit)
		where FragmentT : Fragment, FragmentT : LifecycleOwner, FragmentT : EventBroadcasterContainer {
	// Throws IllegalArgumentException when the fragment is already CREATED or later.
	require(!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED))
	// Captured because inside the observer object below, this refers to the observer, not the
	// fragment.
	val fragment = this
	lifecycle.addObserver(object : DefaultLifecycleObserver {
		override fun onCreate(owner: LifecycleOwner) {
			this@listenToAnyBroadcast.broadcaster.addAnyEventListener(fragment) { eventName, param ->
				this@listenToAnyBroadcast.ensureViewResumed {
					callback(this@listenToAnyBroadcast, eventName, param)
				}
			}
		}
	})
}

/**
 * listens to broadcasts of [keys] once the fragment is created; the callback runs while the fragment's view is resumed
 * must be called before the fragment reaches the CREATED state
 */
fun <FragmentT, EventParamT : Any> FragmentT.listenToBroadcast(keys: List<EventKey<EventParamT>>, callback: suspend FragmentT.(param: EventParamT) -> Unit)
		where FragmentT : Fragment, FragmentT : LifecycleOwner, FragmentT : EventBroadcasterContainer {
	require(!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED))
	val fragment = this
	lifecycle.addObserver(object : DefaultLifecycleObserver {
		override fun onCreate(owner: LifecycleOwner) {
			this@listenToBroadcast.broadcaster.addEventListener(keys, fragment) {
				this@listenToBroadcast.ensureViewResumed {
					@Suppress("UNCHECKED_CAST")
					callback(this@listenToBroadcast, it as EventParamT)
				}
			}
		}
	})
}

/**
 * listens to every broadcast event once the activity is created; the callback runs while the activity is resumed
 * must be called before the activity reaches the CREATED state
 */
fun <ActivityT> ActivityT.listenToAnyBroadcast(callback: ActivityT.(eventName: String, param: Any) -> Unit)
		where ActivityT : Activity, ActivityT : LifecycleOwner, ActivityT : EventBroadcasterContainer {
	// Throws IllegalArgumentException when the activity is already CREATED or later.
	require(!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED))
	val activity = this
	lifecycle.addObserver(object : DefaultLifecycleObserver {
		override fun onCreate(owner: LifecycleOwner) {
			this@listenToAnyBroadcast.broadcaster.addAnyEventListener(activity) { eventName, param ->
				activity.lifecycle.ensureResumed {
					callback(this@listenToAnyBroadcast, eventName, param)
				}
			}
		}
	})
}

/**
 * syntactic sugar around [listenToBroadcast] for a single key
 */
fun <FragmentT, EventParamT : Any> FragmentT.listenToBroadcast(key: EventKey<EventParamT>, callback: suspend FragmentT.(param: EventParamT) -> Unit)
		where FragmentT : Fragment, FragmentT : LifecycleOwner, FragmentT : EventBroadcasterContainer {
	// Wraps the key in a one-element list, so the same before-CREATED precondition applies.
	listenToBroadcast(listOf(key), callback)
}

/**
 * listens to broadcasts of [keys] once the activity is created; the callback runs while the activity is resumed
 * must be called before the activity reaches the CREATED state
 */
fun <ActivityT, EventParamT : Any> ActivityT.listenToBroadcast(keys: List<EventKey<EventParamT>>, callback: suspend ActivityT.(param: EventParamT) -> Unit)
		where ActivityT : NavActivity, ActivityT : LifecycleOwner, ActivityT : EventBroadcasterContainer {
	// Throws IllegalArgumentException when the activity is already CREATED or later.
	require(!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED))
	val activity = this
	lifecycle.addObserver(object : DefaultLifecycleObserver {
		override fun onCreate(owner: LifecycleOwner) {
			this@listenToBroadcast.broadcaster.addEventListener(keys, activity) {
				this@listenToBroadcast.ensureViewResumed {
					@Suppress("UNCHECKED_CAST")
					callback(this@listenToBroadcast, it as EventParamT)
				}
			}
		}
	})
}

/**
 * syntactic sugar around [listenToBroadcast] for a single key
 */
fun <ActivityT, EventParamT : Any> ActivityT.listenToBroadcast(key: EventKey<EventParamT>, callback: suspend ActivityT.(param: EventParamT) -> Unit)
		where ActivityT : NavActivity, ActivityT : LifecycleOwner, ActivityT : EventBroadcasterContainer {
	// Wraps the key in a one-element list, so the same before-CREATED precondition applies.
	listenToBroadcast(listOf(key), callback)
}
