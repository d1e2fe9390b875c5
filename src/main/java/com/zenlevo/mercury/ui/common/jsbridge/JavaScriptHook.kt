/*
 * Bridges a WebView page and native Kotlin methods in both directions. The page posts JSON to
 * postMessage, which decodes a JSCallNative and hands it to dispatchJSAction. There the hook
 * method named by the action is found by reflection, and each string argument is decoded with
 * decodeTPS from a "kind:data" tagged form. The method is then called, and its result is tagged
 * with encodeTPS and returned as base64 JSON through window.onNativeReturn; errors return through
 * the same hook as a failure. callbackToWeb and callJS push values to the page instead, all work
 * runs in the lifecycle owner's lifecycleScope, and the WebView is held weakly, so a collected
 * view ends a call without a reply.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.zenlevo.hermes.utils.toBase64String
import timber.log.Timber
import kotlinx.coroutines.launch
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.CancellationException
import com.zenlevo.hermes.utils.toByteArrayAsBase64
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.full.callSuspend
import kotlin.reflect.full.memberFunctions
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.invoke

/**
 * Subclasses supply the methods that incoming actions name; each non-receiver parameter must have
 * a type that decodeTPS accepts.
 */
abstract class JavaScriptHook(
    val lifecycleOwner: LifecycleOwner,
    val webViewRef: WeakReference<WebView>
) {
    /**
     * Wrapping the view in a WeakReference keeps the hook from holding the WebView in memory.
     */
    constructor(lifecycleOwner: LifecycleOwner, webView: WebView) : this(lifecycleOwner, WeakReference(webView))

    /**
     * Runs in lifecycleScope, so the call is dropped once the lifecycle is destroyed or the view
     * is collected; errors are logged and never rethrown to the caller.
     */
    fun callbackToWeb(func: JSFunction, vararg params: Any?) {
        lifecycleOwner.lifecycleScope.launch {
            val webView = webViewRef.get() ?: return@launch
            try {
                func.bind(webView).call(arrayOf(*params))
            } catch (e: Throwable) {
                Timber.e(e, "callbackToWeb ${func.action}")
            }
        }
    }

    // Entry point for messages posted from the page: decodes the call and dispatches it
    @JavascriptInterface
    @Throws(IOException::class)
    fun postMessage(message: String) {
        // A JSON null literal gives null and is only logged, while malformed JSON throws out of
        // postMessage before any coroutine starts.
        val jscn = jsMoshi.adapter(JSCallNative::class.java).fromJson(message)

        if (jscn == null) {
            Timber.e("failed to decode fromJS")
            return
        }

        // JavascriptInterface methods are called on a WebView background thread, and launching
        // here moves the work into lifecycleScope, where the WebView can be used.
        lifecycleOwner.lifecycleScope.launch {
            try {
                val view = webViewRef.get() ?: return@launch
                dispatchJSAction(this@JavaScriptHook, jscn, view)
            } catch (e: Throwable) {
                // When the error wraps an exception thrown from the reflective call, the
                // underlying cause is printed for context.
                if (e is InvocationTargetException) {
                    e.cause?.printStackTrace()
                }

                Timber.e("handle target: $e, fromJS=$jscn")

                // Cancellation means the lifecycle ended, so no failure is sent to the page.
                if (e is CancellationException) {
                    return@launch
                }

                // Report the failure back to the page
                val view = webViewRef.get() ?: return@launch
                // The failure is built from the original call so the page can match it to its
                // pending request.
                val nr = NativeReturn.failure(jscn, Rejectable.build(view.context, e))
                try {
                    // Base64 keeps the JSON free of backticks and "${" sequences that would break
                    // the template literal.
                    view.evaluateJavascript("""
                    if (window.onNativeReturn) window.onNativeReturn(`${jsMoshi.adapter(NativeReturn::class.java).toJson(nr).toByteArray().toBase64String()}`);
                    """, { }
                    )
                } catch (e: Exception) {
                    Timber.e("callJS failed $e")
                }
            }
        }
    }
}

fun JSFunction.bind(webView: WebView): BoundJSFunc {
    return BoundJSFunc(webView, this)
}

/**
 * Serialises the payload, tags it as "object:<base64>", wraps it in a JSCallJs and base64-encodes
 * that JSON again before passing it to window.onNativeResult. The optional call does nothing if
 * the page defines no handler, and callers must be on the WebView's thread.
 */
inline fun <reified T : Any> WebView.callJS(
    windowFunction: String,
    payload: T,
) {
    try {
        // T::class.java drops type arguments, so a generic payload is written with its raw class
        // adapter.
        val payload = jsMoshi.adapter(T::class.java).toJson(payload).toByteArray()
        val encodedData = "object:${payload.toBase64String()}"
        val action = JSCallJs(fn = windowFunction, params = (encodedData))

        val msg = jsMoshi.adapter(JSCallJs::class.java).toJson(action).toByteArray()
        val strMsg = msg.toBase64String()

        evaluateJavascript(
            "window.onNativeResult?.('${strMsg}');"
        ) {
            // evaluateJavascript reports the string "null" when the expression yields nothing, so
            // only real results are logged.
            if (it != "null") {
                Timber.d("Javascript result $it")
            }
        }
    } catch (e: Exception) {
        Timber.e("callJS failed " + e)
    }
}

val JSNUMBER_ADAPTER = object : JsonAdapter<Number>() {
    override fun fromJson(reader: JsonReader): Number {
        // Reads the raw token text so the narrowest numeric type can be chosen
        val value = reader.nextSource().readUtf8()
        return try {
            value.toInt()
        } catch (ex: NumberFormatException) {
            try {
                value.toLong()
            } catch (ex: NumberFormatException) {
                value.toDouble()
            }

        }
    }

    // Encoding always fails with IllegalStateException, so this adapter can only be used for
    // reading.
    override fun toJson(writer: JsonWriter, value: Number?) {
        error("Not reach value=$value")
    }
}

/**
 * The tag is the text before the first colon, and only that prefix is removed: "string:a:b" gives
 * tag "string" and data "a:b". With no colon, the whole input becomes both the tag and the data.
 */
@OptIn(ExperimentalStdlibApi::class)
fun decodeTPS(fromJS: String, paramType: KType, action: String): Any? {
    val delimiter = fromJS.split(":")[0]
    val actualData = fromJS.removePrefix("$delimiter:")

    // Throws when the tag sent by the page differs from the kind the parameter needs: for example,
    // "string:5" for an Int parameter.
    fun checkTypeCompatible(delim: String, path: KType, action: String, expectDelim: String) {
        if (delim != expectDelim)
            throw WebBridgeError("Type are not compatible: `$path` vs `$delim` for [`$action`]")
    }

    // Types are matched by exact KType equality, so String? is not equal to typeOf<String>(). It
    // reaches the else branch and is rejected because String is not a data class.
    return when {
        (paramType == typeOf<String>()) -> {
            checkTypeCompatible(delimiter, paramType, action, "string")
            actualData
        }

        (paramType == typeOf<Long>()) -> {
            checkTypeCompatible(delimiter, paramType, action, "bigint")
            // Long parameters need the "bigint" tag, and toLong throws NumberFormatException for
            // data such as "1.5".
            actualData.toLong()
        }

        (paramType == typeOf<Int>()) -> {
            checkTypeCompatible(delimiter, paramType, action, "number")
            actualData.toInt()
        }

        (paramType == typeOf<Float>()) -> {
            checkTypeCompatible(delimiter, paramType, action, "number")
            actualData.toFloat()
        }

        (paramType == typeOf<Double>()) -> {
            checkTypeCompatible(delimiter, paramType, action, "number")
            actualData.toDouble()
        }

        (paramType == typeOf<Boolean>()) -> {
            checkTypeCompatible(delimiter, paramType, action, "boolean")
            // Any data other than exactly "true" gives false.
            actualData == "true"
        }

        (paramType == typeOf<JSFunction>()) -> {
            checkTypeCompatible(delimiter, paramType, action, "function")
            // The whole tagged string, not the stripped data, is passed on.
            JSFunction.parseTPS(fromJS, action)
        }

        (paramType == typeOf<JSObject>()) -> {
            checkTypeCompatible(delimiter, paramType, action, "object")
            // The base64 data is decoded to bytes and kept without further parsing.
            JSObject(actualData.toByteArrayAsBase64())
        }

        // A classifier that is not a KClass, such as a type parameter, cannot be turned into an
        // adapter.
        paramType.classifier !is KClass<*> -> {
            throw WebBridgeError("Generic Type function is not supported. $paramType ${delimiter}")
        }

        else -> {
            val klass = paramType.classifier as KClass<*>
            when {
                klass.isData -> {
                    checkTypeCompatible(delimiter, paramType, action, "object")
                    // The base64 data is decoded to UTF-8 JSON, and a JSON null becomes a
                    // WebBridgeError.
                    jsMoshi.adapter(klass.java).fromJson(
                        actualData.toByteArrayAsBase64().decodeToString()
                    ) ?: throw WebBridgeError("Unsupported type $paramType ${delimiter}")
                }

                paramType.classifier == Map::class -> {
                    // jsMoshiForMap makes numbers inside the map come back as Int, Long or Double.
                    // The adapter is made from the raw Map class, so key and value type arguments
                    // are not applied.
                    jsMoshiForMap.adapter(klass.java).fromJson(
                        actualData.toByteArrayAsBase64().decodeToString()
                    ) ?: throw WebBridgeError("Unsupported type $paramType ${delimiter}")
                }

                paramType.classifier == List::class -> {
                    checkTypeCompatible(delimiter, paramType, action, "array")
                    // The element type comes from the first type argument, so List<Foo> is read as
                    // a List of Foo. A star projection has no type and raises WebBridgeError.
                    val elementType = paramType.arguments.first().type?.javaType
                        ?: throw WebBridgeError(
                            "List element type missing $paramType ${delimiter}"
                        )
                    jsMoshi.adapter<Any?>(
                        Types.newParameterizedType(
                            List::class.java,
                            elementType
                        )
                    ).fromJson(
                        actualData.toByteArrayAsBase64().decodeToString()
                    ) ?: throw WebBridgeError("Unsupported type $paramType ${delimiter}")
                }

                else -> {
                    throw WebBridgeError(
                        "Class must be data class $klass. Unsupported type $paramType ${delimiter}"
                    )
                }
            }
        }
    }
}

/**
 * Produces the same "kind:data" tags that decodeTPS reads: null gives "null:", 1.5 gives
 * "number:1.5", 5L gives "bigint:5", and a String is appended unescaped. Types not listed, such as
 * Short, fall through and throw unless they are data classes, maps or lists.
 */
fun encodeTPS(value: Any?, allowUnit: Boolean): String {
    return if (value == null) {
        "null:"
    } else {
        when (value) {
            is String -> "string:$value"

            is Int,
            is Float,
            is Double,
            -> "number:$value"

            is Long -> "bigint:$value"

            is Boolean -> "boolean:${if (value) "true" else "false"}"

            is JSVoid -> "undefined:"

            is Unit -> {
                // dispatchJSAction passes false, so an action returning Unit fails and must return
                // JSVoid to reply with undefined.
                if (allowUnit) "undefined:" else throw WebBridgeError("You must use `JSVoid` instead of Unit due to some bug in R8")
            }

            is JSObject -> "object:${value.data.toBase64String()}"

            else -> {
                when {
                    value::class.isData -> {
                        val value = jsMoshi.adapter<Any>(value::class.java).toJson(value).toByteArray()
                        "object:${value.toBase64String()}"
                    }

                    (value is Map<*, *>) -> {
                        val value = jsMoshi.adapter<Map<*, *>>(Map::class.java).toJson(value).toByteArray()
                        "object:${value.toBase64String()}"
                    }

                    (value is List<*>) -> {
                        // Lists use the "array" tag, which matches what decodeTPS expects for List
                        // parameters.
                        val value = jsMoshi.adapter<List<*>>(List::class.java).toJson(value).toByteArray()
                        "array:${value.toBase64String()}"
                    }

                    else -> throw WebBridgeError("Unsupported TPS type: $value")
                }
            }
        }
    }
}

/**
 * target::class is the runtime class, so methods declared on the subclass are found. When several
 * functions share the action name, only the first one found is called.
 */
suspend inline fun <reified T : Any> dispatchJSAction(target: T, fromJS: JSCallNative, webView: WebView) {
    val fn = Dispatchers.IO

    val method = target::class.memberFunctions.firstOrNull { it.name == fromJS.action }
    if (method == null) {
        Timber.e("Unknown action ${fromJS.action}")
        throw WebBridgeError("Unknown action ${fromJS.action}")
    }

    // parameters includes the instance receiver, hence the minus one. Extra arguments are ignored:
    // a two-argument method sent three params uses the first two, while sending only one throws.
    if ((method.parameters.size - 1) > fromJS.params.size) {
        throw WebBridgeError("Not enough parameters ${fromJS.action}")
    }

    // The first parameter is the instance receiver, so only the rest are decoded
    val params = fn {
        method.parameters.drop(1).mapIndexed { index, kParameter ->
            decodeTPS(fromJS.params[index], kParameter.type, fromJS.action)
        }
    }

    // callSuspend also calls non-suspend functions and runs in the caller's context. Anything the
    // method throws propagates to postMessage, which sends a failure reply.
    val returnValue = method.callSuspend(target, *params.toTypedArray())

    val encodedReturnValue = fn { encodeTPS(returnValue, false) }

    // The success reply is built from the original call so the page can match it.
    val nr = NativeReturn.success(fromJS, encodedReturnValue)
    try {
        // Errors from here on are only logged, so the page receives no failure reply for them.
        val strMsg = jsMoshi.adapter(NativeReturn::class.java).toJson(nr).toByteArray().toBase64String()
        webView.evaluateJavascript(
            """
                    if (window.onNativeReturn) window.onNativeReturn(`${strMsg}`);
                    """
        ) {
            if (it != "null") {
                Timber.d("Javascript result $it")
            }
        }
    } catch (e: Exception) {
        Timber.e("callJS failed " + e)
    }
}
