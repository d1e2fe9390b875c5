/*
 * Carries the outcome of a JSCallNative back under its action and id. The two factories fill
 * either result or error and leave the other null.
 */
package com.zenlevo.mercury.ui.common.jsbridge

data class NativeReturn(
    val action: String,
    val id: Long,
    val result: String?,
    val error: Rejectable?
) {
    companion object {
        fun success(fromJS: JSCallNative, result: String) =
            NativeReturn(fromJS.action, fromJS.id, result, null)
        fun failure(fromJS: JSCallNative, error: Rejectable) =
            NativeReturn(fromJS.action, fromJS.id, null, error)
    }
}
