package com.zenlevo.hermes.utils

interface CoroutineProgresser {
    fun progressStart()
    fun progressEnd()
    fun autoIncrement()
    fun setCancelIncrementListener(cancelListener: ThunkFunction)
    fun showCancelButton()
    fun setProgressAbortListener(abortCallback: ThunkFunction)
    val cancellable : Boolean
}
