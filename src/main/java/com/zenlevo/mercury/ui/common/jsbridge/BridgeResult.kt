package com.zenlevo.mercury.ui.common.jsbridge

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.zenlevo.hermes.nav.ActivityLauncherContainer
import com.zenlevo.hermes.nav.EventBroadcasterContainer
import com.zenlevo.hermes.nav.EventKey
import com.zenlevo.hermes.nav.FragmentResultRequestIdOwner
import com.zenlevo.hermes.nav.listenToBroadcast
import com.zenlevo.hermes.utils.TypePairTag
import com.zenlevo.hermes.utils.TypeTag
import com.zenlevo.mercury.ui.common.WebBridgeMode
import com.zenlevo.mercury.ui.common.openWebBridge
import java.util.UUID
import kotlin.reflect.typeOf
import timber.log.Timber

/**
 * Observe callback result from JS sent back from the external WebView.
 * This starts listening immediately under a fresh result id and returns the [provider]
 * bound to that id.
 *
 * The result and the environment arrive in their wire form and are decoded here,
 * which needs their types ahead, so they have to be reified.
 */
inline fun <reified ResultT : Any, reified EnvT : Any, FragmentT> FragmentT.useBridgeResultConsumer(
    type: TypePairTag<ResultT, EnvT>,
    noinline provider: FragmentT.(resultId: String, env: EnvT) -> Unit,
    noinline onResult: (FragmentT.(result: Result<ResultT>, env: EnvT?) -> Unit),
): FragmentT.(env: EnvT) -> Unit where FragmentT : Fragment, FragmentT : LifecycleOwner, FragmentT : EventBroadcasterContainer {
    // A fresh id per call lets this consumer pick out only the broadcasts meant for it. Listening
    // starts here, before the returned lambda runs the provider, so an early result is not missed.
    val bridgeResultKey = UUID.randomUUID().toString()
    listenToBridgeResultConsumer(bridgeResultKey) { result, env ->
        try {
            // With no env entry the environment is passed on as null rather than decoded.
            val decodedEnv = env?.let { decodeTPS(it, typeOf<EnvT>(), "BridgeCallback") as EnvT }
            onResult(result.map { decodeTPS(it, typeOf<ResultT>(), "BridgeCallback") as ResultT }, decodedEnv)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
    // Each call of the returned lambda reuses the same id, so one listener serves every call.
    return { provider(bridgeResultKey, it) }
}

/**
 * Variant whose provider takes no environment value.
 */
inline fun <reified ResultT : Any, FragmentT> FragmentT.useBridgeResultConsumer(
    type: TypeTag<ResultT>,
    noinline provider: FragmentT.(resultId: String) -> Unit,
    noinline onResult: (FragmentT.(result: Result<ResultT>) -> Unit)
): FragmentT.() -> Unit where FragmentT : Fragment, FragmentT : LifecycleOwner, FragmentT : EventBroadcasterContainer {
    val bridgeResultKey = UUID.randomUUID().toString()
    listenToBridgeResultConsumer(bridgeResultKey) { result, _ ->
        try {
            onResult(result.map { decodeTPS(it, typeOf<ResultT>(), "BridgeCallback") as ResultT })
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
    return { provider(bridgeResultKey) }
}

/**
 * Listens for the broadcast bridge result with [resultId] and hands over its raw value,
 * or a [WebBridgeError] built from the rejection, together with its environment.
 */
inline fun <FragmentT> FragmentT.listenToBridgeResultConsumer(
    resultId: String,
    crossinline onResult: FragmentT.(result: Result<String>, env: String?) -> Unit,
) where FragmentT : Fragment, FragmentT : LifecycleOwner, FragmentT : EventBroadcasterContainer {
    // Every bridge result comes under this one key, so the id check below keeps only the matching
    // event.
    listenToBroadcast(EventKey<Map<String, String>>("OnBridgeResult")) { event ->
        if (event["id"] == resultId) {
            val env = event["env"]
            val error = event["error"]
            val errorDecoded = if (error != null) decodeTPS(
                error,
                typeOf<Rejectable>(),
                "BridgeCallback"
            ) as Rejectable else null
            // An error entry wins over any value sent with it.
            val valueDecoded = if (errorDecoded != null) {
                Result.failure(WebBridgeError(errorDecoded.message))
            } else Result.success(event["value"] ?: "missing value")
            onResult.invoke(this, valueDecoded, env)
        }
    }
}

/**
 * Broadcasts [result] for [resultId]; a failure is sent as an encoded [Rejectable].
 */
fun <FragmentT, ResultT> FragmentT.provideBridgeResult(
    resultId: String,
    result: Result<ResultT>
) where FragmentT : Fragment, FragmentT : LifecycleOwner, FragmentT : EventBroadcasterContainer {
    val map = mutableMapOf("id" to resultId)
    if (result.isSuccess) {
        val value = result.getOrNull()
        if (value != null) {
            // A null success value adds no value entry.
            map["value"] = encodeTPS(value, false)
        }
    } else {
        result.exceptionOrNull()?.let {
            // requireContext throws if the fragment is not attached when a failure is sent.
            val context = requireContext()
            map["error"] = encodeTPS(Rejectable.build(context, it), false)
        }
    }
    broadcaster.broadcast(EventKey("OnBridgeResult"), map)
}

/**
 * Builds a provider that opens the web bridge at [path] for a result id and its environment.
 */
inline fun <reified FragmentT, reified EnvT : Any> webBridgeProvider(
    path: String,
    mode: WebBridgeMode,
    /**
     * query parameters passed on to the web bridge, built from the environment
     */
    noinline queryParametersProvider: (env: EnvT) -> Map<String, String> = { emptyMap() },
): FragmentT.(id: String, env: EnvT) -> Unit where FragmentT : Fragment, FragmentT : LifecycleOwner, FragmentT : EventBroadcasterContainer, FragmentT : ActivityLauncherContainer, FragmentT : FragmentResultRequestIdOwner =
    { id, env ->
        openWebBridge(path, mode, id, env, queryParametersProvider(env))
    }
