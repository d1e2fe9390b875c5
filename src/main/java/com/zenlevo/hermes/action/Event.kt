package com.zenlevo.hermes.action

/**
 * Wraps a value sent once through LiveData or a broadcast: getContentIfNotHandled hands it out a
 * single time, peekContent reads it without using it up.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    fun peekContent(): T = content
}
