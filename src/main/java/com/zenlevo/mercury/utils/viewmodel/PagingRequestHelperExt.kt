/*
 * Converts PagingRequestHelper status reports into a LiveData of DeprecatedLoadState. Each report
 * the listener receives replaces the current value.
 */
package com.zenlevo.mercury.utils.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import com.zenlevo.mercury.utils.viewmodel.list.PagingRequestHelper

fun PagingRequestHelper.createStatusLiveData(): LiveData<DeprecatedLoadState> {
    val rv = MutableLiveData<DeprecatedLoadState>()
    addListener { report ->
        when {
            // Running takes priority: a report with both a running request and an error shows
            // LOADING, not ERROR.
            report.hasRunning() -> rv.value = DeprecatedLoadState.LOADING(null)
            report.hasError() -> rv.value = DeprecatedLoadState.ERROR(report.getErrorThrowable())
            else -> rv.value = DeprecatedLoadState.LOADED(true)
        }
    }
    return rv
}
/**
 * Returns the error of the first request type, in enum order, that has one. It is reached only
 * after hasError() succeeds, so first() is expected to find an element.
 */
private fun PagingRequestHelper.StatusReport.getErrorThrowable(): Throwable {
    return PagingRequestHelper.RequestType.values().mapNotNull {
        getErrorFor(it)
    }.first()
}
