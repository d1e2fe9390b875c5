package com.zenlevo.mercury.ui.common.jsbridge

import android.Manifest
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Base64
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.map
import com.zenlevo.hermes.nav.EventKey
import com.zenlevo.hermes.utils.TypedKey
import com.zenlevo.mercury.ui.common.SessionData
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.EventBroadcaster
import com.zenlevo.mercury.repository.RepoDep
import kotlinx.coroutines.launch

val JS_STORE_CHANGED_EVENT = EventKey<StoreChangeEvent>("JS_STORE_CHANGED_EVENT")

/**
 * Only checks the permission and never requests it. A denial yields an empty list, not an error.
 * API 33+ needs READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE.
 */
suspend fun Fragment.checkPermission(): LocalMediaList {
    // 1. Determine the required permission based on API level
    val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        Manifest.permission.READ_MEDIA_IMAGES
    } else {
        Manifest.permission.READ_EXTERNAL_STORAGE
    }

    // 2. Check the permission status
    val status = ContextCompat.checkSelfPermission(requireContext(), permission)

    return if (status == PackageManager.PERMISSION_GRANTED) {
        // PERMISSION GRANTED: Fetch and return images
        loadImages()
    } else {
        // PERMISSION DENIED: Return empty list
        LocalMediaList(emptyList())
    }
}

/**
 * Builds a key fragment from a state id. Lists flatten recursively, drop null elements and join
 * with "-": listOf("cart", listOf("a", null)) gives "cart-a". Unsupported types throw
 * IllegalStateException.
 */
fun flattenStateId(stateId: Any): String {
    return when (stateId) {
        is String -> stateId
        is Long, is Int, is Double -> stateId.toString()
        is List<*> -> stateId.mapNotNull { elem ->
            elem?.let { flattenStateId(it) }
        }.joinToString("-")
        else -> error("unsupported state id $stateId")
    }
}

/**
 * Returns 0 when the query gives no cursor or no row, so 0 means unknown.
 */
fun Fragment.getMediaDateAdded(uri: Uri): Long {
    val projection = arrayOf(MediaStore.Images.Media.DATE_ADDED)
    requireActivity().contentResolver.query(uri, projection, null, null, null)?.use {
        if (it.moveToFirst()) return it.getLong(it.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED))
    }
    return 0L
}

fun Fragment.getMediaUrisFromGallery(): List<Uri> {
    // We define URIs and "Date Added" columns as parameters
    val mediaList = mutableListOf<Uri>()

    // --- Images ---
    val imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    val imageDateColumn = MediaStore.Images.Media.DATE_ADDED

    // Use the reusable helper to get the top 10 image URIs
    mediaList.addAll(queryMediaUris(imagesUri, MediaStore.Images.Media._ID, imageDateColumn, 10))
    return mediaList
}

suspend fun Fragment.loadImages(): LocalMediaList {
    // requireContext below throws if the fragment is detached by the time this block runs.
    return withContext(Dispatchers.IO) {
        // Step 1: Run the sync MediaStore query on IO
        val mediaUris = getMediaUrisFromGallery()

        // Step 2: Convert to bridge objects synchronously (still on IO, which is fine)
        val context = requireContext()
        // Uris that toBridge cannot convert are dropped, so the list can hold fewer than 10 items.
        val mediaList = mediaUris.mapNotNull { uri ->
            uri.toBridge(context)
        }

        LocalMediaList(mediaList)
    }
}

fun Fragment.queryMediaUris(
    contentUri: Uri,
    idColumn: String,
    dateAddedColumn: String,
    limit: Int = 5
): List<Uri> {
    val uris = mutableListOf<Uri>()
    // Query specifically for the ID column and the "Date Added" column
    val projection = arrayOf(idColumn, dateAddedColumn)
    // Newest first, so the first limit rows are the most recent items.
    val sortOrder = "$dateAddedColumn DESC"

    requireActivity().contentResolver.query(
        contentUri,
        projection,
        null,
        null,
        sortOrder
    )?.use { cursor ->
        val idIndex = cursor.getColumnIndexOrThrow(idColumn)
        var count = 0
        // Stops after limit rows. A null cursor or an empty result returns an empty list.
        while (cursor.moveToNext() && count < limit) {
            val id = cursor.getLong(idIndex)
            val uri = ContentUris.withAppendedId(contentUri, id)
            uris.add(uri)
            count++
        }
    }
    return uris
}

fun saveBase64ImageToCache(
    context: Context,
    base64Str: String,
    fileName: String = "temp_image.png"
): File? {
    // substringAfter returns the whole string when there is no comma, so bare Base64 works too.
    // Any decode or write failure returns null. The default name makes each call overwrite the
    // previous file.
    return try {
        // 1. Remove data prefix (e.g., "data:image/png;base64,")
        val cleanBase64 = base64Str.substringAfter(",")

        // 2. Decode Base64 to Bytes
        val imageBytes = Base64.decode(cleanBase64, Base64.DEFAULT)

        // 3. Define destination in cache directory
        val file = File(context.cacheDir, fileName)

        // 4. Write bytes to file
        FileOutputStream(file).use { outputStream ->
            outputStream.write(imageBytes)
        }

        file // Return the File object
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Key example: stateId "cart" gives "LocalRepo.cart-" followed by the flattened userId, so users
 * never share a record.
 */
inline fun <reified T : Any> SessionData.useLocalRepo(stateId: Any, initialValue: T) : LocalRepoResult<T> {
    // The key is scoped to the current user
    val keyValue = "LocalRepo.${flattenStateId(listOf(stateId, userId))}"
    // The cast is checked against the reified T. Stored content of another type throws
    // ClassCastException. content is read once here, and liveData carries later values.
    val content = localStore.get(LocalRepoData::class, keyValue)?.let { repo ->
        LocalRepoTypedData(content = repo.content as T, updatedAt = repo.updatedAt)
    } ?: LocalRepoTypedData(content = initialValue, updatedAt = 0f)
    val liveData = localStore.getLiveData(LocalRepoData::class, keyValue).map { repo ->
        repo?.let { LocalRepoTypedData(content = it.content as T, updatedAt = it.updatedAt) }
    }
    return LocalRepoResult(
        data = content,
        liveData = liveData,
        fill = UseLocalRepoUpdate(this, keyValue),
        delete = UseLocalRepoDelete(this, keyValue),
    )
}

/**
 * Same key format as useLocalRepo but stored in memoryStore, so the two never share a record.
 */
inline fun <reified T : Any> SessionData.useMemoryRepo(stateId: Any, initialValue: T) : LocalRepoResult<T> {
    // The key is scoped to the current user
    val keyValue = "LocalRepo.${flattenStateId(listOf(stateId, userId))}"
    val content = memoryStore.get(LocalRepoData::class, keyValue)?.let { repo ->
        LocalRepoTypedData(content = repo.content as T, updatedAt = repo.updatedAt)
    } ?: LocalRepoTypedData(content = initialValue, updatedAt = 0f)
    val liveData = memoryStore.getLiveData(LocalRepoData::class, keyValue).map { repo ->
        repo?.let { LocalRepoTypedData(content = it.content as T, updatedAt = it.updatedAt) }
    }
    return LocalRepoResult(
        data = content,
        liveData = liveData,
        fill = UseMemoryRepoUpdate(this, keyValue),
        delete = UseMemoryRepoDelete(this, keyValue),
    )
}

/**
 * The "webHost" interface of a bridge web view: the page reports its load, content and size
 * through the callback, keeps its states in the state store, listens to app broadcasts and to
 * the chat socket. Each public function is an action the page calls by name.
 */
class JavaScriptHookWebHost(
    private val callback: JavaScriptHookWebHostCallback,
    private val stateStore: AbstractBridgeWebStateStore,
    private val repoDep: RepoDep,
    private val broadcaster: EventBroadcaster,
    lifecycleOwner: LifecycleOwner,
    webView: WebView,
) : JavaScriptHook(lifecycleOwner, webView) {

    /**
     * Socket listeners by the id the page gave them; every one hears every socket event.
     */
    internal val _wsHandlersMap = mutableMapOf<String, JSWsListener>()

    private var rtmEventHandler: JsHookRtmEventHandler? = null

    fun didLoad(): JSVoid {
        callback.webHostDidLoad(this)
        return JSVoid
    }

    fun contentDidChange(hasContent: Boolean): JSVoid {
        callback.webHostContentDidChange(this, hasContent)
        return JSVoid
    }

    fun contentSizeDidChange(width: Float, height: Float): JSVoid {
        callback.webHostContentSizeDidChange(this, width, height)
        return JSVoid
    }

    fun navigateBack(): JSVoid {
        callback.webHostWillNavigateBack(this)
        lifecycleOwner.lifecycleScope.launch {
            webViewRef.get()?.goBack()
        }
        return JSVoid
    }

    fun getState(key: String): String? = stateStore.getState(key)

    fun setState(key: String, value: String): JSVoid {
        stateStore.setState(value, key)
        return JSVoid
    }

    fun removeState(key: String): String? = stateStore.removeState(key)

    fun getAllStates(): Map<String, String> = stateStore.getAllStates()

    fun addBroadcastListener(listenerId: String, eventName: String): JSVoid {
        val key = ListenerKey(listenerId, eventName)
        val keys = stateStore.getListenerKeys()
        if (key !in keys) {
            stateStore.updateListenerKeys(keys + key)
        }
        return JSVoid
    }

    fun removeBroadcastListener(listenerId: String, eventName: String): JSVoid {
        stateStore.updateListenerKeys(stateStore.getListenerKeys() - ListenerKey(listenerId, eventName))
        return JSVoid
    }

    fun broadcast(eventName: String, param: Map<String, Any>): JSVoid {
        broadcaster.broadcastInternal(eventName, param)
        return JSVoid
    }

    /**
     * The sign-in page hands over the session the backend gave it; the app keeps it.
     */
    fun setAuthSession(session: AuthSession): JSVoid {
        repoDep.sessionManager.saveSession(session.uid, session.sid, session.ptoken)
        return JSVoid
    }

    fun addWsListener(id: String, listener: JSWsListener): JSVoid {
        _wsHandlersMap[id] = listener
        if (rtmEventHandler == null) {
            // Registered once, for as long as the owner lives.
            rtmEventHandler = JsHookRtmEventHandler(lifecycleOwner, this).also {
                repoDep.sessionData.rtmClient.addRtmEventHandler(lifecycleOwner, it)
            }
        }
        return JSVoid
    }

    fun removeWsListener(id: String): JSVoid {
        _wsHandlersMap.remove(id)
        return JSVoid
    }

    /**
     * Passes an app broadcast to the page once for each of its listeners of that event.
     */
    fun onReceiveBroadcastEvent(eventName: String, param: Any) {
        val webView = webViewRef.get() ?: return
        stateStore.getListenerKeys().filter { it.eventName == eventName }.forEach { key ->
            webView.callJS(
                "onBroadcastEvent",
                mapOf("listenerId" to key.listenerId, "eventName" to eventName, "param" to param)
            )
        }
    }
}
