/*
 * A callback for a code string as it changes and when it is complete.
 */
package com.zenlevo.hermes.view

interface OnCodeChangedListener {
    fun onChanged(code: String)
    fun onCompleted(code: String)
}
