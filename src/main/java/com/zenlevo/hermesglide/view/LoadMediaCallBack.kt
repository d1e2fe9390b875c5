/*
 * Pair of hooks for reporting whether a media load succeeded or failed.
 */
package com.zenlevo.hermesglide.view

interface LoadMediaCallBack{
    fun onSuccess()
    fun onFailed()
}
