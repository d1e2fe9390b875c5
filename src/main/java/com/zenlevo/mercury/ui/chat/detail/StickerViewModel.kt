/*
 * Loads the static, animated and customized sticker packages from the sticker package manager and
 * publishes them through LiveData for the chat detail screen. refresh first asks the manager to
 * refresh, then doRefresh tracks the load state and turns any failure into an error state. The
 * static package also feeds the group titles, the group title icons, the StickerAnchor end indexes
 * and the shared like sticker, and it seeds the recent list in the database before reading that
 * list back. refreshRecentlyUsedSticker only re-reads the recent list and does not reload any
 * packages.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenlevo.hermes.utils.asLiveData
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import com.zenlevo.hermes.viewmodel.Refreshable
import com.zenlevo.mercury.db.AppDatabase
import com.zenlevo.mercury.db.ReactionSticker
import com.zenlevo.mercury.repository.API
import com.zenlevo.mercury.ui.app.StickerPackageManager
import com.zenlevo.mercury.ui.common.isLoading
import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurymodel.Sticker
import com.zenlevo.mercurymodel.StickerGroup
import com.zenlevo.mercurymodel.StickerPackage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * senderId keys the recent sticker rows in the database, both when the static handler seeds them
 * and when the list is read back.
 */
class StickerViewModel(
    private val senderId: Long,
    private val database: AppDatabase,
    private val stickerPackageManager: StickerPackageManager,
    private val client: API
) : ViewModel(), Refreshable {

    companion object {
        // 各分组标题头使用的表情，按分组顺序排列
        val ANCHOR_STICKER = listOf(
            282611954856142627,
            981361334734884472,
            953185588098287040,
            579981609470621406
        )

        /**
         * The value matches the id of LIKE_STICKER, and the static handler uses it to find a
         * replacement in the loaded package.
         */
        const val LIKE_STICKER_ID = 65956773102028339

        // 默认的点赞表情
        val LIKE_STICKER = Sticker(
            65956773102028339,
            null,
            Media(
                baseUrl = "https://cdn.example/emoji/128/symbols/2764.png",
                resourceList = listOf(
                    Media.Resource(
                        128,
                        128,
                        false,
                        url = "https://cdn.example/emoji/128/symbols/2764.png"
                    ),
                    Media.Resource(
                        64,
                        64,
                        false,
                        url = "https://cdn.example/emoji/64/symbols/2764.png"
                    )
                )
            )
        )

        // 静态表情包中存在点赞表情时替换为其中的表情
        var _gLikeSticker: Sticker = LIKE_STICKER
    }


    object RecentType {
        const val HIDE = 0
        const val COMMON_REACTION = 1
    }

    /**
     * The animated list can be posted as null when the package has no groups or its first group
     * has no list. The customized handler always posts a list, which may be empty.
     */
    private val _customizedStickers = MutableLiveData<List<Sticker>?>()
    private val _staticStickers = MutableLiveData<List<Sticker>>()
    private val _animatedStickers = MutableLiveData<List<Sticker>?>()
    val customizedStickers = _customizedStickers.asLiveData()
    val staticStickers = _staticStickers.asLiveData()
    val animatedStickers = _animatedStickers.asLiveData()
    private val _recentlyUsedStickers = MutableLiveData<List<Sticker>>()
    val recentlyUsedStickers = _recentlyUsedStickers.asLiveData()

    private val groupTitleList = mutableListOf<String>()
    /**
     * The getter returns the backing list itself, not a copy, so callers see it cleared and
     * refilled on each refresh.
     */
    val groupTitles: List<String>
        get() {
            return groupTitleList
        }

    /**
     * This holds at most one icon for each group whose stickers contain the ANCHOR_STICKER id at
     * that group's index.
     */
    val groupTitleIcons = MutableLiveData<List<Sticker>>()

    init {
        Timber.d("sticker viewModel init")
        // Loading starts as soon as the view model is constructed, so the caller does not need to
        // request it.
        refresh()
    }

    private val _refreshState = MutableLiveData<DeprecatedLoadState>(DeprecatedLoadState.LOADED(false))
    private val _lockInfoRefreshState = MutableLiveData<DeprecatedLoadState>(DeprecatedLoadState.LOADED(false))

    private suspend fun doRefresh(hint: DeprecatedLoadState.Hint?) {
        // If a load is already in progress, the call returns without changing the state or
        // starting a second load.
        if (_refreshState.value?.isLoading == true)
            return
        _refreshState.value = DeprecatedLoadState.LOADING(hint)
        try {
            // Any exception from the manager or from the handlers ends up in the ERROR state
            // instead of propagating.
            handleStickerFromManager()
            _refreshState.value = DeprecatedLoadState.LOADED(true)
        } catch (e: Exception) {
            Timber.d(e, "StickerViewModel")
            _refreshState.value = DeprecatedLoadState.ERROR(e)
        }
    }

    private fun handleAnimatedStickerPage(animatedStickerPackage: StickerPackage?) {
        // Only the first group's stickers are published, and any later groups are ignored.
        _animatedStickers.postValue(animatedStickerPackage?.groupList?.firstOrNull()?.stickerList)
    }

    private fun handleCustomizedStickerPackage(customizedStickerPackage: StickerPackage?) {
        val stickerList = mutableListOf<Sticker>()
        // All groups are flattened into one list in group order, and null or empty groups are
        // skipped.
        customizedStickerPackage?.groupList?.forEach {
            val groupStickers = it.stickerList
            if (!groupStickers.isNullOrEmpty()) {
                stickerList.addAll(groupStickers)
            }
        }
        _customizedStickers.postValue(stickerList)
    }

    /**
     *
     * @return 存储静态表情包列表
     */
    private fun handleStaticStickerPackage(staticStickerPackage: StickerPackage?): MutableList<Sticker> {
        // 清空原来的表情标题头数据
        if (groupTitleList.isNotEmpty()) {
            // Clearing the list first stops repeated refreshes from appending duplicate titles.
            groupTitleList.clear()
        }
        val reactionAnchor = mutableListOf<Sticker>()
        val stickerPackageList = mutableListOf<Sticker>()
        // The index counts every group, including empty ones, so it stays aligned with
        // ANCHOR_STICKER and the anchor cases.
        staticStickerPackage?.groupList?.forEachIndexed { index, stickerGroup ->
            stickerGroup.name?.run {
                if (isNotEmpty()) {
                    // Titles are added only for non-empty names, so groupTitles can be shorter
                    // than groupList.
                    groupTitleList.add(this)
                }
            }
            stickerGroup.stickerList?.let {
                if (!it.isNullOrEmpty()) {
                    // 添加静态表情映射数据
                    stickerPackageList.addAll(it)
                    // Each end index is the running total of stickers. For groups of 10, 8, 0 and
                    // 6 stickers, PEOPLE_END is 10, ANIMALS_END is 18, LIFE_END keeps its earlier
                    // value and OBJECTS_END is 24.
                    when (index) {
                        0 -> StickerAnchor.PEOPLE_END = stickerPackageList.size
                        1 -> StickerAnchor.ANIMALS_END = stickerPackageList.size
                        2 -> StickerAnchor.LIFE_END = stickerPackageList.size
                        3 -> StickerAnchor.OBJECTS_END = stickerPackageList.size
                    }

                    // 添加表情title头数据
                    it.find { sticker ->
                        sticker.stickerId == ANCHOR_STICKER.getOrNull(index)
                    }?.run {
                        reactionAnchor.add(this)
                    }

                    Timber.d("reactionAnchor group: ${stickerGroup.name}, size: ${it.size}")

                }
            }
        }

        // 添加表情title头数据
        groupTitleIcons.postValue(reactionAnchor)

        // 添加静态表情映射数据
        _staticStickers.postValue(stickerPackageList)

        (stickerPackageList.find {
            it.stickerId == LIKE_STICKER_ID
        })?.let {
            // If the like id is missing, the shared sticker keeps its previous value, which is
            // either the default or a sticker from an earlier refresh.
            _gLikeSticker = it
        }

        // 添加最近表情数据
        val top4Sticker = stickerPackageList.take(4).map { sticker ->
            ReactionSticker(senderId, sticker.stickerId, sticker.name, sticker.media, 0L)
        }
        // Seeds the recent list with up to the first four static stickers before reading it back,
        // so the query result includes them.
        viewModelScope.launch(Dispatchers.IO) {
            database.reactionStickerDao().insertStickers(top4Sticker)
            val list = database.reactionStickerDao().recentlyUsedStickers(senderId)
            _recentlyUsedStickers.postValue(list.map {
                Sticker(it.stickerId, it.stickerName, it.stickerMedia)
            })
        }

        // handleStickerFromManager ignores this return value.
        return stickerPackageList
    }

    private suspend fun handleStickerFromManager() {
        // All three packages are fetched one after another before any of them is checked.
        val staticStickerPackage = stickerPackageManager.getStickerPackages("static")
        val animatedStickerPackage = stickerPackageManager.getStickerPackages("animation")
        val customizedStickerPackage = stickerPackageManager.getStickerPackages("customized")

        Timber.d("sticker extract ${staticStickerPackage?.groupList?.size} ${animatedStickerPackage?.groupList?.size} ${customizedStickerPackage?.groupList?.size}")

        // When any package is null, no LiveData is updated, and doRefresh records the thrown
        // exception as ERROR.
        if (staticStickerPackage == null || animatedStickerPackage == null || customizedStickerPackage == null) {
            throw Exception("Network Error.")
        }

        // The static package is handled first, so titles, anchors and the like sticker are updated
        // before the other lists.
        handleStaticStickerPackage(staticStickerPackage)
        handleCustomizedStickerPackage(customizedStickerPackage)
        handleAnimatedStickerPage(animatedStickerPackage)
    }

    val lockInfoRefreshState: LiveData<DeprecatedLoadState>
        get() = _lockInfoRefreshState.asLiveData()

    override val refreshState: LiveData<DeprecatedLoadState>
        get() = _refreshState.asLiveData()

    override fun refresh(hint: DeprecatedLoadState.Hint?) {
        Timber.d("sticker view model refresh")
        viewModelScope.launch {
            // The manager's refresh finishes before doRefresh reads the packages.
            stickerPackageManager.refresh()
            doRefresh(hint)
        }
    }

    fun refreshRecentlyUsedSticker() {
        // The list is read without seeding, so it reflects whatever has been inserted since the
        // last refresh.
        MainScope().launch(Dispatchers.IO) {
            val list = database.reactionStickerDao().recentlyUsedStickers(senderId)
            _recentlyUsedStickers.postValue(list.map {
                Sticker(it.stickerId, it.stickerName, it.stickerMedia)
            })
        }
    }
}
