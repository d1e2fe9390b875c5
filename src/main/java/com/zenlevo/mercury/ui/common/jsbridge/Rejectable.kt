/*
 * Turns a Throwable into an error record that NativeReturn can carry. The name is the exception's
 * simple class name, and the message is its human-readable text for the given Context. Only an
 * APIException also fills apiCode, debugMessage and redirectUrl. Every other throwable leaves them
 * null.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import android.content.Context
import com.zenlevo.mercury.repository.APIException
import com.zenlevo.mercury.ui.common.getHumanReadableMessage
import java.lang.reflect.InvocationTargetException

data class Rejectable(
    val name: String,
    val message: String,
    val apiCode: Int? = null,
    val debugMessage: String? = null,
    val redirectUrl: String? = null,
) {
    companion object {
        fun build(context: Context, throwable: Throwable): Rejectable {
            // Unwrap reflective invocation failures to report the real cause
            val e =
                if (throwable is InvocationTargetException) throwable.targetException
                else throwable
            // Only one level is unwrapped, so an InvocationTargetException wrapping an
            // APIException is reported under the inner exception's class name and code.
            return when (e) {
                is APIException ->
                    Rejectable(
                        e.javaClass.simpleName,
                        e.getHumanReadableMessage(context),
                        e.code,
                        e.debugMessage,
                        e.redirectUrl,
                    )

                else ->
                    Rejectable(
                        e.javaClass.simpleName,
                        e.getHumanReadableMessage(context)
                    )
            }
        }
    }
}
