/*
 * A picker variant that hands each chosen sticker to the closest StickerPickerAction.
 */
package com.zenlevo.mercury.ui.sticker

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.zenlevo.mercurymodel.Sticker
import androidx.fragment.app.FragmentManager

class StickerPickerFragment: StickerViewPagerFragment() {

    /**
     * Starts from the fragment that owns the sender view and walks up the parent-fragment chain.
     * If no fragment there implements StickerPickerAction, it falls back to the activity. A null
     * sender, a view with no owning fragment, or no receiver anywhere means nothing is called. It
     * still returns true in every case.
     */
    override fun onStickerSelected(sender: View?, sticker: Sticker): Boolean {
        // 尋找設定自己為值代理的fragment，並執行自己的on tap Sticker行為
        var selectedReceiver: Fragment? = try { sender?.let { FragmentManager.findFragment<Fragment>(it) } } catch (ignore: Exception) { null }
        var receiverImpl: StickerPickerAction? = null
        selectedReceiver?.let {
            var search: Fragment? = it
            // The first match up the chain wins, so the innermost implementing fragment takes the
            // sticker.
            while (search != null) {
                if (search is StickerPickerAction) {
                    receiverImpl = search
                    break
                }
                search = search.parentFragment
            }

            if (receiverImpl == null && it.activity is StickerPickerAction) {
                receiverImpl = it.activity as StickerPickerAction
            }
        }

        sender?.let { receiverImpl?.onSelectedSticker(it, sticker) }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
    companion object {
        /**
         * Tag string for finding this fragment.
         */
        const val TAG = "sticker_picker"
    }
}
