/*
 * Callback that returns the delay before the next run; zero or less stops repeating.
 */
package com.zenlevo.mercury.rtc

interface TimerTaskListener{
    fun onTaskExecute(): Long
}
