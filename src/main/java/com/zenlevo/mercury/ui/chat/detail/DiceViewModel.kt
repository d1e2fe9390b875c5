/*
 * Fetches the dice catalogue and caches every dice image as a local file. `refresh` publishes the
 * API result to `dices` and then prefetches each dice's icon, animation and side images through
 * `getExistingOrLoad`, reporting progress in `refreshState`. `getExistingOrLoad` reuses a cached
 * file or downloads it with Glide into the app's files directory.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenlevo.hermes.utils.asLiveData
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import com.zenlevo.mercury.model.DiceObject
import com.zenlevo.mercury.repository.API
import kotlinx.coroutines.launch
import com.zenlevo.mercury.utils.copyFile
import com.zenlevo.mercurymodel.Media
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class DiceViewModel(private val client: API) : ViewModel() {
	val dices = MutableLiveData<DiceObject>()
	
	private val _refreshState = MutableLiveData<DeprecatedLoadState>(DeprecatedLoadState.LOADED(false))
	val refreshState = _refreshState.asLiveData()
	
	fun refresh(context: Context, hint: DeprecatedLoadState.Hint?) {
		viewModelScope.launch {
			try {
				_refreshState.value = DeprecatedLoadState.LOADING(hint)
				client.getDice().also { data ->
					dices.value = data
					// Prefetches run one after another, and LOADED(true) is set only once all have
					// finished. A failed image yields null rather than an exception, so it does
					// not turn the refresh into ERROR.
					data.diceList?.forEach { dice ->
						dice.icon?.getExistingOrLoad(context, "dice_static_preview")
						dice.animation?.getExistingOrLoad(context, "dice_animating_preview")
						// The side index is part of the file name, e.g. side 2 of media 7 becomes
						// media_dice_result_side_2_7.webp.
						dice.sides?.forEachIndexed { i, media ->
							media.getExistingOrLoad(context, "dice_result_side_${i}")
						}
					}
				}
				_refreshState.value = DeprecatedLoadState.LOADED(true)
			} catch (ex: Exception) {
				_refreshState.value = DeprecatedLoadState.ERROR(ex)
			}
		}
	}
}

suspend fun Media.getExistingOrLoad(context: Context, fileSubName: String = ""): File? {
    val cacheDir = File(context.filesDir, "SysImages")
    if (!cacheDir.exists()) {
        cacheDir.mkdir()
    }
    val cachedFile = File(cacheDir, "media_${fileSubName}_${this.mediaId}.webp")
    // A zero-length file counts as missing, so an empty leftover is downloaded again.
    if (cachedFile.exists() && cachedFile.length() > 0) {
        Timber.d("cacheToFile 曾经缓存过，不再请求 ${cachedFile.path}")
        return cachedFile
    }

    return withContext(IO) {
        try {
            val futureTarget = Glide.with(context)
                .asFile()
                .load(this@getExistingOrLoad.bestQualityResource?.url)
                .submit()
            // Blocks this IO thread until Glide finishes the download.
            val cachedFileTmp = futureTarget.get()
            cachedFile.createNewFile()
            copyFile(FileInputStream(cachedFileTmp), FileOutputStream(cachedFile))
            Timber.d("cacheToFile 缓存成功了 ${cachedFile.path}")
            cachedFile
        } catch (e: Exception) {
            // Removes any partial copy so a later call does not mistake it for a cached file.
            cachedFile.delete()
            Timber.d("cacheToFile 失败缓存了 $mediaId")
            null
        }
    }
}
