/*
 * Holds one sticker-grid row: its stickers, a shared selected-sticker LiveData, lock and slider
 * flags, and click callbacks that LockedStatusImageViewHolder reads while binding.
 */
package com.zenlevo.mercury.ui.common

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercurymodel.Sticker

class LockedStatusImageHolder(
    val stickerList: List<Sticker>,
    val selectedSticker: MutableLiveData<Sticker?>,
    val icon: Int?,
    val title: String?,
    val showDashLine: Boolean = true,
    val lockOrNot: Boolean,
    val showSlider: Boolean
) : ListItemHolder(){
    var mButtonClickListener: ((View) -> Unit)? = null
    var mOnStickerClickListener: ((View, CustomizeStatusImageHolder) -> Unit)? = null
    /**
     * Set listeners before the row binds, because onBind reads them only once.
     */
    fun setOnButtonClickListener(listener: (View) -> Unit){
        mButtonClickListener = listener
    }
    fun setOnStickerClickListener(listener: (View, CustomizeStatusImageHolder) -> Unit){
        mOnStickerClickListener = listener
    }
}
