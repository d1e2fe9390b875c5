/*
 * Shows one chat thread's playlist in one of two modes chosen by safeArgs.fromDialog: a viewer
 * mode, where privileged users can play, delete or open items, and a management mode, with
 * placeholder rows, drag reordering and deletion. playList loads the items, and each result is
 * turned by onResult into PlayListItemHolder rows in one adapter, with placeholder rows in a
 * second adapter, both joined by a ConcatAdapter. The isEditing flag, combined with the list and
 * its refresh state, switches the action bar between normal and reorder layouts; Done sends the
 * dragged order to the server. Added items are appended to the cached list through addToVM, and
 * deleted items are filtered out of it, so neither needs a reload. Playing an item hands its id
 * back through a fragment result and leaves the screen.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenlevo.hermes.nav.ActionBarImageButtonItem
import com.zenlevo.hermes.nav.BottomSheetOptions
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.navPushFragment
import com.zenlevo.hermes.nav.promptDialogFragment
import com.zenlevo.hermes.nav.promptNavBottomFragment
import com.zenlevo.hermes.utils.TypeToken
import com.zenlevo.hermes.utils.combineLatest
import com.zenlevo.hermes.utils.getColorCompat
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.hermes.utils.threadSafeArgs
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.hermes.viewmodel.ManualListAdapter
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.FragmentCommonListBinding
import com.zenlevo.mercury.db.LocalMedia
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.ListPayload
import com.zenlevo.mercury.model.PlayItem
import com.zenlevo.mercury.repository.ValueViewModel
import com.zenlevo.mercury.repository.valueViewModel
import com.zenlevo.mercury.ui.common.BottomSheetOptionFragment
import com.zenlevo.mercury.ui.common.BottomSheetOptionFragmentArgs
import com.zenlevo.mercury.ui.common.SheetItem
import com.zenlevo.mercury.ui.common.YouTuBeSearchFragment
import com.zenlevo.mercury.ui.common.YoutubePickerFragment
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.infoToast
import com.zenlevo.mercury.ui.common.openLink
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.requireLoggedInUser
import com.zenlevo.mercury.ui.common.requireLoggedInUserId
import com.zenlevo.mercury.ui.common.requireObjectPool
import com.zenlevo.mercury.ui.common.requireRtcClient
import com.zenlevo.mercury.ui.common.requireRtmVMStore
import com.zenlevo.mercury.ui.common.sendMedia
import com.zenlevo.mercury.ui.common.setSwapSupport
import com.zenlevo.mercury.ui.common.suspendPickLocalAudio
import com.zenlevo.mercury.ui.common.suspendPickLocalVideo
import com.zenlevo.mercury.ui.common.getVideoDefaultThumbPath
import com.zenlevo.mercury.majia.getBrandName
import com.zenlevo.mercury.ui.common.view.showProgress
import com.zenlevo.mercury.ui.common.view.showSpinner
import com.zenlevo.mercury.utils.VideoInfo
import com.zenlevo.mercury.utils.navitem.ActionBarTextButtonItem
import com.zenlevo.mercury.utils.setUpRefreshLayout
import com.zenlevo.mercury.utils.setupContentStates
import com.zenlevo.mercurymodel.PlayListReorder
import com.zenlevo.mercurystyle.prompt.MercuryMenu
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize
import app.mediafiles.MediaFileInfo
import java.io.File

class ManagePlayListFragment : NavFragment(R.layout.fragment_common_list) {

    private val binding by viewBinding(FragmentCommonListBinding::bind)
    internal val safeArgs by threadSafeArgs<ManagePlayListFragmentArgs>()
    /**
     * Set by every drag swap and cleared on Done, Cancel and each new view; Done only sends a
     * reorder request while it is true.
     */
    var isChanged = false
    /**
     * Reorder-mode flag shared with every row holder; it becomes true only through reorderClick,
     * and while it is true item taps and the add menu are ignored.
     */
    private val isEditing = MutableLiveData(false)
    /**
     * Looked up from the object pool by thread id; its current value drives every privilege check
     * for the Manage button, the item menu and the add menu, and a null value counts as not
     * privileged.
     */
    private val chat by lazy {
        requireObjectPool().get(Chat::class, safeArgs.threadId, null)
    }
    private val sender by lazy { requireLoggedInUserId() }
    private val fromDialog by lazy { safeArgs.fromDialog }
    internal val threadId by lazy { safeArgs.threadId }
    /**
     * Loads as soon as it is created; deletes and adds later change its cached value through
     * updateValue instead of reloading from the server.
     */
    private val playList: ValueViewModel<ListPayload<PlayItem>> by valueViewModel(refreshesOnInit = true) {
        loadPlayList(it, safeArgs)
    }
    /**
     * Drag starter returned by setSwapSupport; each holder captures the value it has when onResult
     * builds it, so it must be assigned before results reach the view.
     */
    private var touch: ((RecyclerView.ViewHolder) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Real rows come first and placeholder rows second, because the ConcatAdapter below joins
        // them in that order.
        val itemHolderViewAdapter = ManualListAdapter(viewLifecycleOwner)
        val placeHolderAdapter = ManualListAdapter(viewLifecycleOwner)
        // Reset for each new view, so a drag made on an earlier view cannot make Done send a
        // reorder.
        isChanged = false

        val currentPlayingInfo = requireRtmVMStore()
            .requireRtmThreadModel(safeArgs.threadId).currentPlayingInfo

        // A null payload or null list returns early and leaves the rows unchanged; otherwise
        // placeholders are recomputed and every item gets a fresh holder sharing the editing flag,
        // channel spec, current playing info, sender id and drag starter.
        fun onResult(playlist: ListPayload<PlayItem>?) {
            val itemList = playlist?.list ?: return
            updatePlaceholders(itemList, placeHolderAdapter)

            val mappedList = buildList {
                addAll(itemList.map {
                    PlayListItemHolder(it, isEditing,requireRtcClient().channelSpec,currentPlayingInfo,sender,touch)
                })
            }
            itemHolderViewAdapter.updateItemHolders(mappedList)
        }

        playList.result.observe(viewLifecycleOwner, ::onResult)

        val unitedAdapter = ConcatAdapter(
            itemHolderViewAdapter,
            placeHolderAdapter
        )
        binding.listView.adapter = unitedAdapter
        // Dialog mode reports whether the list has items; manage mode passes a constant true,
        // since an empty list there still shows three placeholder rows.
        if (safeArgs.fromDialog) {
            setupContentStates(
                binding.refreshLayout,
                playList.result.map {
                    !it?.list.isNullOrEmpty()
                },
                { playList.refresh() },
                { playList.refresh() },
                playList.refreshState
            )
        } else {
            setupContentStates(
                binding.refreshLayout,
                MutableLiveData(true),
                { playList.refresh() },
                { playList.refresh() },
                playList.refreshState,
            )
        }
        setUpRefreshLayout(
            binding.refreshLayout,
            listOf(playList),
        )

        // Reruns whenever the list, the editing flag or the refresh state changes; only the flag
        // is read here, but the title built in initActionBarContents depends on the list size and
        // the loading state.
        combineLatest(playList.result, isEditing, playList.refreshState).observe(
            viewLifecycleOwner
        ){ (_, isEditing) ->

            actionBarContents.hidesBackButton.value = fromDialog || isEditing == true

            // Placeholders are removed while editing so that only real rows can be dragged, and
            // they are rebuilt from the current list when editing ends.
            if (isEditing ==true) {
                placeHolderAdapter.updateItemHolders(emptyList())
                setupActionBarWhenEditMode(itemHolderViewAdapter)
            } else {
                playList.result.value?.list?.let {
                    updatePlaceholders(it, placeHolderAdapter)
                }
                initActionBarContents()
            }
            // Pull-to-refresh is off while editing so that a reload cannot rebuild the rows in the
            // middle of a drag.
            binding.refreshLayout.isEnabled = isEditing !=true

        }

        // Dragging rows reorders the list; the new order is only sent when editing is confirmed
        touch = setSwapSupport(itemHolderViewAdapter, binding.listView) { _, _ ->
            isChanged = true
            true
        }
    }

    /**
     * Dialog mode shows the plain title while loading and otherwise the counted title, for example
     * with 4 when four items are cached; its background is cleared. Manage mode uses the page
     * background and offers only Reorder.
     */
    private fun initActionBarContents() {
        if (fromDialog) {
            actionBarContents.title.value = if (playList.refreshState.value?.isLoading == true) {
                getString(R.string.screening_room_playlist)
            } else {
                String.format(
                    getString(R.string.screening_room_playlist_with_total_count),
                    playList.result.value?.list?.size ?: 0
                )
            }
            actionBarContents.endItems.value =
                when (chat.value?.isUserPrivilege(requireLoggedInUserId())) {
                    true -> listOf(
                        ActionBarTextButtonItem.default(R.string.manage)
                            .onClick { manageClick(this) })
                    else -> emptyList()
                }
            actionBarContents.startItems.value = listOf(ActionBarImageButtonItem(R.drawable.ic_close)
                .onClick { closeClick() })
            binding.root.background = null
        } else {
            binding.root.setBackgroundColor(
                requireContext().getColorCompat(R.color.page_default_background)
            )
            actionBarContents.title.value = getString(R.string.screening_room_manage_playlist)
            actionBarContents.endItems.value =
                listOf(
                    ActionBarTextButtonItem.default(R.string.screening_room_reorder)
                        .onClick { reorderClick() })
            actionBarContents.startItems.value = null

        }
    }

    /**
     * Taps on an empty or unloaded list are ignored, so editing never starts with nothing to drag.
     */
    private fun reorderClick() {
        if (!playList.result.value?.list.isNullOrEmpty()) {
            isEditing.value = true
        }
    }

    /**
     * Pushes a new instance of this screen built from the thread id alone.
     */
    private fun manageClick(view: View) {
        view.navPushFragment(
            R.id.navigation_manage_play_list,
            ManagePlayListFragmentArgs(threadId).toBundle(),
        )

    }

    private fun closeClick() {
        performBack()
    }

    /**
     * Both Done and Cancel end editing; only Done can send a new order.
     */
    private fun setupActionBarWhenEditMode(dataAdapter: ManualListAdapter) {
        actionBarContents.title.value = getString(R.string.screening_room_reorder)
        actionBarContents.endItems.value = listOf(
            ActionBarImageButtonItem(R.drawable.ic_done)
                .onClick { setupActionBarWhenEditModeDone(dataAdapter) })
        actionBarContents.startItems.value =
            listOf(
                ActionBarImageButtonItem(R.drawable.ic_close)
                    .onClick { setupActionBarWhenEditModeCancel() })
    }

    /**
     * Ids are read from the adapter's holders in their displayed order; for example, rows 7, 3, 9
     * dragged to 3, 7, 9 send [3, 7, 9]. The cast holds because onResult puts only
     * PlayListItemHolder rows into this adapter.
     */
    private fun setupActionBarWhenEditModeDone(adapter: ManualListAdapter) {
        if (isChanged){
            isChanged = false
            (adapter.currentItemHolders as List<PlayListItemHolder>).map { it.playItem.itemId }.let {
                reorderListByIds(it)
            }

        }

        isEditing.value = false
    }

    private fun setupActionBarWhenEditModeCancel() {
        isChanged = false
        // Reloading restores the server order, discarding any local drags.
        playList.refresh()
        isEditing.value = false
    }

    private fun reorderListByIds(idsOfPlayList:List<Long>) {
        // Runs in the view's lifecycle scope, so it is cancelled with the view; the spinner is
        // ended in finally whether the request succeeds or fails.
        viewLifecycleOwner.lifecycleScope.launch {
            val hud = showSpinner()
            try {
                requireClient().reorderPlaylist(
                    threadId,PlayListReorder(threadId,idsOfPlayList)
                )
            } catch (e: Exception) {

                handleError(e)
            } finally {
                hud.end()
            }
        }
    }

    /**
     * Dialog mode gets no placeholders. In manage mode a list shorter than 3 is padded to 3 rows
     * (0 items give 3 placeholders, 2 items give 1), lists of 3 to 99 items get one placeholder,
     * and lists of 100 or more get none.
     */
    private fun updatePlaceholders(
        list: List<PlayItem>,
        placeHolderAdapter: ManualListAdapter
    ) {
        val placeholderList = buildList {
            if (!fromDialog) {
                if (list.size < 3) {
                    addAll(List(3 - list.size) {
                        PlayListPlaceholderItemHolder()
                    })
                } else if (list.size < 100) {
                    add(PlayListPlaceholderItemHolder())
                }
            }
        }
        placeHolderAdapter.updateItemHolders(placeholderList)
    }

    fun onItemSelect(sender: View, itemHolder: PlayListItemHolder) {
        // Taps are ignored while reordering so that a menu cannot open mid-drag.
        if (isEditing.value ==true) return

        MercuryMenu(requireContext()).run {
            // Privileged viewers get open-in-YouTube, play and delete; other viewers get only
            // open-in-YouTube; manage mode offers only delete.
            if (fromDialog) {
                if (chat.value?.isUserPrivilege(requireLoggedInUserId()) ==true) {

                    // A null type falls to else, so untyped items still offer open-in-YouTube;
                    // type 1 offers no such entry.
                    when (itemHolder.playItem.itemType?.toInt()) {
                        1 -> {
                        }
                        else ->
                            addItem(R.string.apr22_impr_open_in_youtube) {
                                openInYoutube(itemHolder)
                            }
                    }

                    addItem(R.string.screening_room_play_this_video) {
                        play(itemHolder)
                    }
                    addDestructiveAction(R.string.delete) {
                        viewLifecycleOwner.lifecycleScope.launch {
                            deletePlayItem(itemHolder)
                        }
                    }
                } else {
                    // For type 1 the method returns before show, so a non-privileged viewer sees
                    // no menu at all.
                    if (itemHolder.playItem.itemType == 1) return

                    addItem(R.string.apr22_impr_open_in_youtube) {
                        openInYoutube(itemHolder)
                    }
                }
            } else {
                addItem(R.string.delete) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        deletePlayItem(itemHolder)
                    }
                }
            }
            show(sender)
        }

    }

    /**
     * Only privileged users outside reorder mode get the add sheet. Sheet types 3 and 5 are local
     * video and local music, type 4 is YouTube search and is added first only when
     * ignoreReviewMode is set, and type 0 is the clipboard entry.
     */
    fun onMenuSelect(sender: View) {
        if (chat.value?.isUserPrivilege(requireLoggedInUserId()) ==true &&
            isEditing.value !=true){

            viewLifecycleOwner.lifecycleScope.launch {
                val list = arrayListOf(
                    SheetItem(3, getString(R.string.screening_room_local_video)),
                    SheetItem(5, getString(R.string.screening_room_local_music)),
                )

                if (requireRtcClient().ignoreReviewMode) {
                    list.add(0,
                            SheetItem(4, getString(R.string.screening_room_youtube)),
                    )
                }

                // Called after the YouTube entry is inserted, so a clipboard entry ends up first;
                // with both present the order is 0, 4, 3, 5.
                addSpecialIfNeed(list)
                promptNavBottomFragment(
                    sender,
                    BottomSheetOptionFragment::class,
                    null,
                    BottomSheetOptionFragmentArgs(false, true, list.toTypedArray()).toBundle(),
                    BottomSheetOptions(),
                    BottomSheetOptionFragment.RESULT_TYPE,
                    R.style.MercuryBottomSheetOptionDialogTheme,
                ) { _, result ->
                    when (result.type) {
                        0 -> addFromClipboard(result)
                        3 -> addLocal()
                        4 -> addYoutube(sender)
                        5 -> addLocalMusic()
                    }
                }
            }

        }


    }

    /**
     * Reads the trimmed text of the first clip item and adds a type-0 entry only when
     * isYoutubeVideoUrl returns a non-null id; that id becomes the entry's title, which
     * addFromClipboard later passes on.
     */
    private fun addSpecialIfNeed(list: MutableList<SheetItem>) {
        val  clipboard = context?.getSystemService("clipboard") as ClipboardManager
        if (clipboard.hasPrimaryClip()) {
            val content: CharSequence? = clipboard.primaryClip?.getItemAt(0)?.text?.trim()
            if (content != null) {
                val videoId = YoutubePickerFragment.isYoutubeVideoUrl(content)
                if (content.isNotEmpty() && videoId != null) {
                    list.add(0 , SheetItem(0, videoId, Color.parseColor("#3192FF")))
                }

            }
        }
    }

    /**
     * Items without a source id do nothing; others open with the thread id as oid and otype "1".
     */
    private fun openInYoutube(itemHolder: PlayListItemHolder) {
        openLink(
            itemHolder.playItem.playSourceId ?: return,
            mapOf(
                "oid" to threadId.toString(),
                "otype" to  "1",
            )
        )
    }

    private fun play(itemHolder: PlayListItemHolder) {

        // A status-9 item only shows the disabled-video toast and stays on this screen.
        if (itemHolder.playItem.status == 9){
            infoToast(R.string.screening_room_this_video_has_been_disabled)
        }else {
            // The caller receives the played item's id through RESULT_TYPE, and then this screen
            // is left.
            setFragmentResult(
                RESULT_TYPE, Result(itemHolder.playItem.itemId)
            )
            performBack()
        }
    }

    /**
     * The server delete runs first; only after it succeeds is the cached list filtered, removing
     * every item equal to the deleted one. If nothing is cached, the new payload holds a null
     * list.
     */
    internal suspend fun deletePlayItem(itemHolder: PlayListItemHolder) {
        val hud = showSpinner()
        try {
            requireClient().deletePlayItem(
                threadId,itemHolder.playItem.itemId
            )
            playList.updateValue(
                ListPayload(
                    playList.result.value?.list?.filter {
                        it != itemHolder.playItem
                    }?.toCollection(ArrayList())
                )
            )
        } catch (e: Exception) {
            handleError(e)
        }finally {
            hud.end()
        }
    }

    /**
     * Fragment result carrying the id of the item chosen for playback.
     */
    @Parcelize
    class Result(val playItemId: Long) : Parcelable

    companion object {
        /**
         * Key that ties setFragmentResult in play to the listener that receives the Result.
         */
        val RESULT_TYPE: TypeToken<Result> = object : TypeToken<Result>() {}
    }

    /**
     * Only the first selected path and uri pair is used; a picker result without data adds
     * nothing.
     */
    internal suspend fun addLocal() {
        suspendPickLocalVideo(getBrandName()) { activityResult ->
            val intent = activityResult.result.data ?: return@suspendPickLocalVideo

            val pathList = intent.getStringArrayListExtra("extra_result_selection_path")!!.toList()
            val uriList = intent.getParcelableArrayListExtra<Uri>("extra_result_selection")!!.toList()
                if (uriList.isNotEmpty() && pathList.isNotEmpty()){
                    addToPlayList( uriList.first(),pathList.first())
                }

        }
    }


    /**
     * launchWhenStarted holds the upload until the view lifecycle is at least started, so the
     * progress HUD is shown on a visible screen.
     */
    internal suspend fun addLocalMusic() {
        suspendPickLocalAudio { _, intent ->
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                addAudioToPlayList(intent)
            }
        }
    }

    /** The link resolver is asked first; a link it cannot play is reported and not added. */
    internal fun addRemoteVideoToPlayList(url: String) {
        // The job gets this fragment and runs in the view's lifecycle scope, so it is cancelled if
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            RemoteVideoPlayListJob(this@ManagePlayListFragment, url).invoke()
        }
    }

    /**
     * The add is launched before the clipboard is cleared, so the next add sheet no longer offers
     * the same link from addSpecialIfNeed.
     */
    internal fun addFromClipboard(result: SheetItem) {
        addRemoteVideoToPlayList(result.title)
        try {
            val  clipboard = context?.getSystemService("clipboard") as ClipboardManager
            // Throws on systems without clearPrimaryClip, which skips clearing
            clipboard.javaClass.getDeclaredMethod("clearPrimaryClip")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                clipboard.clearPrimaryClip()
            }
        } catch (_: Exception) {
        }
    }


    /**
     * The search dialog's result is handed to AddYoutubeLambda together with the dialog fragment.
     */
    internal fun addYoutube(sender: View) {
        promptDialogFragment(
            sender,
            YouTuBeSearchFragment::class,
            null,
            null,
            YouTuBeSearchFragment.RESULT_TYPE,
        ) { fragment, result ->
            AddYoutubeLambda().invoke(fragment, result)
        }
    }

    /**
     * Sends a new item with id 0, the local path and its file name; the item returned by the
     * server is appended through addToVM. The HUD is dismissed in finally on success or error.
     */
    private fun addToPlayList( uri: Uri,realPath:String) =
        viewLifecycleOwner.lifecycleScope.launch {
            val hud = showProgress()
            try {
                hud.updateProgress(0.0f)
                val item = requireClient().addPlayItem(
                    threadId,
                    PlayItem(
                        0L, threadId, realPath, File(realPath).name,
                        requireLoggedInUser().value?.nickname, requireLoggedInUserId(),
                        null, null, null
                    )
                )
                addToVM(item)
            } catch (e: Exception) {
                handleError(e)
            } finally {
                hud.dismiss()
            }
        }

    /**
     * Only the first picked file is used, and an empty pick returns early while finally still
     * dismisses the HUD. A non-null path is required: a null path throws inside try and is
     * reported through handleError.
     */
    internal suspend fun addAudioToPlayList(intent: Intent) {
        val hud = showProgress()
        try {
            hud.updateProgress(0.0f)
            val files = intent.getParcelableArrayListExtra<MediaFileInfo>("MEDIA_FILES")
            if (files.isNullOrEmpty()) return
            val file = files.first()
            val uri = file.contentUri
            val path = file.path
            val cover = file.thumbnailUri
            val media = if (cover == null) {
                null
            } else {
                // The picker reports no cover size, so it is sent as 0 x 0.
                val localMedia = LocalMedia(cover, "image/jpeg", 0, 0)
                // A failed cover upload still adds the item, just without a cover
                try {
                    sendMedia(localMedia, "screening_room_cover") { sent, total ->
                        // Upload progress stays below 90% until the play item is created
                        hud.updateProgress((sent.toFloat() / total).coerceIn(0f, 0.9f))
                    }
                } catch (e: Exception) {
                    null
                }
            }
            val duration = file.duration
            if (uri == null || path!!.isEmpty()) return

            val result = requireClient().addPlayItem(
                threadId,
                PlayItem(
                    0L, threadId, path, File(path).name,
                    requireLoggedInUser().value?.nickname, requireLoggedInUserId(),
                    media, duration, 1
                )
            )

            addToVM(addPlayItem = result)
        } catch (e: Exception) {
            handleError(e)
        }finally {
            hud.dismiss()
        }
    }

    /**
     * Appends the server-returned item to the end of the cached list, and a null list starts a new
     * one. Every item added here is stored with audioOnly = true.
     */
    internal fun addToVM(addPlayItem: PlayItem) {
         val content = playList.content
         val list = mutableListOf<PlayItem>()

         // A null cached list skips the copy, so the new list holds only the added item.
         playList.content.result.value?.run {
             list.addAll((this.list ?: return@run))
         }

         list.add(addPlayItem.copy(audioOnly = true))
        content.updateValue(
            ListPayload(list)
        )
    }

    /**
     * Builds the default thumbnail path on the IO dispatcher from the video info alone.
     */
    internal suspend fun firstFrame(info: VideoInfo, context: Context, uri: Uri): Uri? =
        withContext(Dispatchers.IO) {
            getVideoDefaultThumbPath(info, null)
        }

    /**
     * Wraps the URL as a JPEG LocalMedia of the given size on the IO dispatcher.
     */
    internal suspend fun getLocalMedia(url: String, width: Int, height: Int): LocalMedia? =
        withContext(Dispatchers.IO) {
            LocalMedia(Uri.parse(url), "image/jpeg", width, height)
        }

    /**
     * Reads a frame from the file on the IO dispatcher; release runs in finally, so the retriever
     * is freed even if setDataSource throws, and the exception still reaches the caller.
     */
    internal suspend fun retrieveVideoFrameFromVideo(videoPath: String): Bitmap? =
        withContext(Dispatchers.IO) {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(videoPath)
                retriever.frameAtTime
            } finally {
                retriever.release()
            }
        }

}
