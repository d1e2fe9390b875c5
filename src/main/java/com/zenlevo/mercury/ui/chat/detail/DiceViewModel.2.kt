package com.zenlevo.mercury.ui.chat.detail

import android.content.Context
import com.zenlevo.mercury.utils.copyFile
import com.zenlevo.mercurymodel.Media
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext
import logging.DebugLog
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * Returns a copy under filesDir/SysImages, fetching through Glide only when no non-empty copy
 * exists; null on any failure.
 */
suspend fun Media.getExistingOrLoad(context: Context, fileSubName: String = ""): File? {
    val cacheDir = File(context.filesDir, "SysImages")
    if (!cacheDir.exists()) {
        cacheDir.mkdir()
    }
    val cachedFile = File(cacheDir, "media_${fileSubName}_${this.mediaId}.webp")
    // A zero-length file counts as missing, so it is fetched again.
    if (cachedFile.exists() && cachedFile.length() > 0) {
        DebugLog.d("cacheToFile 曾经缓存过，不再请求 ${cachedFile.path}")
        return cachedFile
    }

    return withContext(IO) {
        try {
            val futureTarget = Glide.with(context)
                .asFile()
                .load(this@getExistingOrLoad.bestQualityResource?.url)
                .submit()
            // get() blocks until Glide finishes, hence the IO dispatcher.
            val cachedFileTmp = futureTarget.get()
            cachedFile.createNewFile()
            copyFile(FileInputStream(cachedFileTmp), FileOutputStream(cachedFile))
            DebugLog.d("cacheToFile 缓存成功了 ${cachedFile.path}")
            cachedFile
        } catch (e: Exception) {
            // Drops any partial copy so a later call does not reuse it.
            cachedFile.delete()
            DebugLog.d("cacheToFile 失败缓存了 $mediaId")
            null
        }
    }
}
