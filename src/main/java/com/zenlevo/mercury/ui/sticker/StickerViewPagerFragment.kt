/*
 * Shows a bottom pager whose tabs are sticker sources: customized stickers, online-status
 * stickers, animated stickers and, optionally, dice. Each tab pairs a fragment factory with a
 * LiveData icon taken from the shared sticker view model. When a sticker is picked, the choice
 * goes to the nearest receiver above the sending view, or else becomes a fragment result. The
 * pager is then closed.
 */
package com.zenlevo.mercury.ui.sticker

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import com.zenlevo.hermes.utils.TypeToken
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.hermes.utils.threadSafeArgs
import com.zenlevo.hermes.viewmodel.activityConstructVM
import com.zenlevo.mercury.db.EditingMedia
import com.zenlevo.mercury.db.LocalMedia
import com.zenlevo.mercury.db.toEditingMedia
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercury.repository.getRepoDep
import com.zenlevo.mercury.ui.chat.detail.DiceFragment
import com.zenlevo.mercury.ui.chat.detail.StickerViewModel
import com.zenlevo.mercury.ui.common.BottomImageViewPagerFragment
import com.zenlevo.mercury.ui.common.MediaPagedFragmentItem
import com.zenlevo.mercury.ui.mood.OnlineStatusListFragment
import com.zenlevo.mercury.ui.user.list.StickerSelectActionReceiver
import com.zenlevo.mercury.utils.getPx
import com.zenlevo.mercurymodel.Sticker

open class StickerViewPagerFragment : BottomImageViewPagerFragment(), StickerSelectActionReceiver {
    companion object {
        /**
         * Key for the fragment result set when no receiver is found, so the caller reads it back
         * as a Sticker.
         */
        val RESULT_TYPE = object : TypeToken<Sticker>() {}
    }
    private val stickerViewModel: StickerViewModel by activityConstructVM({ getRepoDep() }) { dep: RepoDep ->
        StickerViewModel(dep.loggedInUserId, dep.database, dep.stickerPackageManager, dep.client)
    }
    /**
     * This getter builds a new list on every access, and the order of adds is the tab order. It
     * reads safeArgs only when called, so declaring safeArgs below it is fine.
     */
    override val pagedFragmentItems: List<MediaPagedFragmentItem> get() = buildList {
        add(
            MediaPagedFragmentItem(
                { customizedFragment() }, getPx(2),
                stickerViewModel.customizedStickers.map { it.firstStickerMedia() }
            )
        )
        add(
            MediaPagedFragmentItem(
                { onlineStatusFragment() },
                media = stickerViewModel.staticStickers.map { it.firstStickerMedia() }
            )
        )
        add(
            MediaPagedFragmentItem(
                { animatedFragment() },
                media = stickerViewModel.animatedStickers.map { it.firstStickerMedia() }
            )
        )
        // The dice tab is added only when the arguments enable it.
        if (safeArgs.supportDice) {
            add(
                MediaPagedFragmentItem(
                    { DiceFragment() },
                    getPx(3),
                    liveData {
                        emit(
                            LocalMedia(
                                Uri.parse("android.resource://mercury.example/2131231215"),
                                "image/vector", 30, 30
                            ).toEditingMedia()
                        )
                    }
                )
            )
        }
    }
    private val safeArgs: StickerViewPagerFragmentArgs by threadSafeArgs()

    private fun customizedFragment() = CustomizedStickerFragment.create(safeArgs.selectedSticker, safeArgs.autoSelect)
    private fun onlineStatusFragment() = OnlineStatusListFragment.create(safeArgs.selectedSticker, safeArgs.autoSelect)

    private fun animatedFragment() = AnimatedStickerListFragment.create(
        safeArgs.selectedSticker, safeArgs.recentType, safeArgs.autoSelect)

    /**
     * Gives null for a null list, an empty list or a first sticker without media, so that tab has
     * no icon.
     */
    private fun List<Sticker>?.firstStickerMedia() = this?.firstOrNull()?.media?.let {
        EditingMedia(it)
    }

    override fun onStickerSelected(sender: View?, sticker: Sticker): Boolean {
        // findFragment throws when the view has no owning fragment, and that case is treated the
        // same as a null sender.
        val fragment = try {
            sender?.findFragment<Fragment>()
        } catch (e: Exception) {
            null
        }
        // Nearest receiver among the fragment and its parents, then its activity
        val callback = fragment?.let {
            // Walks from the fragment up through its parent fragments and takes the first
            // receiver. If none of them is one, it falls back to the hosting activity.
            generateSequence(it) { parent ->
                parent.parentFragment
            }.mapNotNull { parent ->
                parent as? StickerSelectViewPagerActionReceiver
            }.firstOrNull() ?: it.activity as? StickerSelectViewPagerActionReceiver
        }
        // Both branches close the pager; they differ only in how the selection is delivered. The
        // method always reports the selection as handled.
        if(callback!=null){
            callback.afterStickerSelectedInViewPager(this, sticker)
            performBack()
        }else{
            setFragmentResult(RESULT_TYPE, sticker)
            performBack()
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actionBarContents.barVisibility.value = View.GONE
        // Hides the action bar for this screen, then asks the view model to reload the sticker
        // lists that feed the tab icons.
        stickerViewModel.refresh()
    }
}
