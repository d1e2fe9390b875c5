/*
 * Keeps sticker package metadata in memory and on disk, and refreshes it from the API when the
 * lifecycle owner is created. refresh holds the mutex while it fetches the version list and
 * launches one child coroutine per entry. Each child compares the version saved in the ".sticker"
 * pref store with the server's. It then either fetches the package again, loads its cached JSON
 * file, or keeps the entry already in the map. A fetched package also gets its narrowest archive
 * downloaded and unzipped under the sticker home directory. getStickerPackages uses the same
 * mutex, so it waits while a refresh is running.
 */
package com.zenlevo.mercury.ui.app

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zenlevo.hermes.utils.PrefStore
import com.zenlevo.hermes.utils.TextUtil
import com.zenlevo.hermes.utils.getGlobalPrefStore
import com.zenlevo.mercury.repository.API
import com.zenlevo.mercurymodel.StickerPackage
import com.zenlevo.mercurymodel.StickerVersion
import com.zenlevo.mercurymodel.StickerZip
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import java.util.zip.ZipInputStream

class StickerPackageManager(private val context: Context, private val client: API) :
    DefaultLifecycleObserver {
    private val mutex = Mutex()
    /**
     * Maps a version's name to its package; it is read and written only while the mutex is held by
     * refresh or getStickerPackages.
     */
    private val stickerPackages = LinkedHashMap<String, StickerPackage>()
    private val gson = Gson()

    /**
     * Returns null for a name no refresh has loaded yet.
     */
    suspend fun getStickerPackages(name: String): StickerPackage? {
        return mutex.withLock {
            stickerPackages[name]
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // The new MainScope is not stored, so nothing cancels this refresh when the owner is
        // destroyed.
        MainScope().launch {
            refresh()
        }
    }

    override fun onStart(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {}

    suspend fun refresh() {
        mutex.withLock {
            checkStickerPackage()
        }
    }

    private suspend fun checkStickerPackage() {
        // If the version list cannot be fetched, the refresh ends here and the map and prefs stay
        // as they were.
        val list = try {
            client.stickerVersion()
        } catch (ex: Exception) {
            try {
                Timber.d(ex, "sticker version load failed")
            } catch (e: Exception) {
            }
            null
        } ?: return
        val prefs = context.getGlobalPrefStore(".sticker")
        // coroutineScope returns only after every launched child has finished; a null list
        // launches none.
        coroutineScope {
            list.list?.map { version ->
                launch {
                    try {
                        // The catch keeps one package's failure from cancelling its sibling
                        // coroutines and the whole scope.
                        checkStickerPackage(version, prefs)
                    } catch (e: Exception) {
                        Timber.d(e, "StickerPackageManager check")
                    }
                }
            } ?: emptyList()
        }.forEach { it.join() }
    }

    private suspend fun checkStickerZip(pkg: StickerZip) {
        withContext(Dispatchers.IO) {
            try {
                val homeDir = getHomeDir()
                // The empty file named by the URL's md5 marks an archive as already extracted. It
                // is created only after a successful download and unzip, so a failed attempt is
                // retried on the next check.
                val name = TextUtil.md5(pkg.url)
                val file = File(homeDir, name)
                if (!file.exists()) {
                    if (!downloadStickerZip(pkg.url)) {
                        throw IOException("sticker archive not ready: ${pkg.url}")
                    }
                    file.parentFile?.mkdirs()
                    file.createNewFile()
                }
            } catch (e: IOException) {
                Timber.e(e, "sticker check failed")
                // The rethrow makes saveLatestSticker skip saving the version.
                throw e
            }
        }
    }

    private fun downloadStickerZip(url: String): Boolean {
        val request = Request.Builder().url(url).build()
        val call = OkHttpClient.Builder().build().newCall(request)
        FirebasePerfOkHttpClient.execute(call).use { response ->
            if (response.code == 200) {
                val tempFile = File.createTempFile(UUID.randomUUID().toString(), "zip", context.cacheDir)
                try {
                    // A null body leaves the temp file empty; the zip loop then finds no entries
                    // and the method returns true.
                    response.body?.let { body ->
                        val responseStream = body.byteStream()
                        FileOutputStream(tempFile).use { tempOut ->
                            responseStream.copyTo(tempOut, DEFAULT_BUFFER_SIZE)
                        }
                    }
                } catch (e: IOException) {
                    tempFile.delete()
                    Timber.e(e, "downloadStickerZip download failed")
                    return false
                }

                val zis = ZipInputStream(BufferedInputStream(FileInputStream(tempFile)))
                try {
                    val homeDir = getHomeDir()
                    val homePath = homeDir.canonicalPath
                    var ze = zis.nextEntry
                    while (ze != null) {
                        // Entries under __MACOSX are skipped and not written to disk.
                        if (!ze.name.startsWith("__MACOSX")) {
                            val cf = File(homeDir, ze.name)
                            val cfPath = cf.canonicalPath
                            // Canonical paths resolve "..". An entry "../x" under files/sticker
                            // resolves to files/x and aborts the extraction, though files already
                            // written stay. Adding the separator stops a sibling such as
                            // files/stickerX from passing the prefix test.
                            if (cfPath != homePath && !cfPath.startsWith(homePath + File.separator)) {
                                throw IOException("Entry is outside of the target directory: " + ze.name)
                            }
                            // cf lies inside homeDir, so its parent is never null.
                            val d = if (ze.isDirectory) cf else cf.parentFile
                            if (!d!!.isDirectory && !d.mkdirs()) {
                                throw FileNotFoundException("Failed to ensure directory: " + d.absolutePath)
                            }
                            if (!ze.isDirectory) {
                                FileOutputStream(cf).use { fout ->
                                    zis.copyTo(fout, DEFAULT_BUFFER_SIZE)
                                }
                            }
                        }
                        ze = zis.nextEntry
                    }
                    return true
                } catch (e: IOException) {
                    Timber.e(e, "downloadStickerZip extract failed $url")
                    return false
                } finally {
                    zis.close()
                    tempFile.delete()
                }
            }
        }
        // Reached for any status other than 200.
        return false
    }

    private fun getHomeDir(): File {
        val f = context.filesDir
        return File(f, "sticker")
    }

    private suspend fun saveLatestSticker(
        resource: StickerVersion,
        stickerFile: File,
        prefs: PrefStore,
        key: PrefStore.Key<String>
    ) {
        val sp = client.stickers(resource.name)
        withContext(Dispatchers.IO) {
            stickerFile.writeText(gson.toJson(sp))
        }
        stickerPackages[resource.name] = sp
        // Picks the narrowest archive: widths 64 and 128 give 64. An empty list gives null and
        // downloads nothing.
        val min: StickerZip? = sp.pkgList.minByOrNull { it.width }
        if (min != null) {
            checkStickerZip(min)
        }
        // The version is stored last, so if fetching or writing the package or fetching its
        // archive throws, the version stays stale and the next refresh fetches again.
        prefs.put(key, resource.version)
    }

    private suspend fun checkStickerPackage(resource: StickerVersion, prefs: PrefStore) {
        val key = PrefStore.Key<String>(resource.name)
        // A package with no saved version gets the default, which makes it look out of date.
        val version = prefs.get(key, "")
        val stickerFile = File(getHomeDir(), resource.name)
        // Creating the directory and an empty file lets readText below succeed on a first run.
        withContext(Dispatchers.IO) {
            val p = stickerFile.parentFile
            if (p != null && !p.exists()) {
                p.mkdirs()
            }
            if (!stickerFile.exists()) {
                stickerFile.createNewFile()
            }
        }
        if (version != resource.version) {
            saveLatestSticker(resource, stickerFile, prefs, key)
            Timber.d("sticker done ${resource.name} ${resource.version}")
            return
        }
        // The version is unchanged and the package is already in memory, as on a repeated refresh.
        if (stickerPackages[resource.name] != null) {
            Timber.d("sticker done ${resource.name} ${resource.version}")
            return
        }
        val text = withContext(Dispatchers.IO) {
            stickerFile.readText()
        }
        // A blank file with a matching version counts as missing content and is fetched again.
        if (text.isBlank()) {
            saveLatestSticker(resource, stickerFile, prefs, key)
        } else {
            // Malformed JSON throws here and is logged by the per-package catch in the launching
            // loop.
            stickerPackages[resource.name] = gson.fromJson(text, StickerPackage::class.java)
        }
        Timber.d("sticker done ${resource.name} ${resource.version}")
    }

}
