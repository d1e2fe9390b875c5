/*
 * Row data for one sticker choice: the sticker, a shared live selection, and the square cell size
 * and margin.
 */
package com.zenlevo.mercury.ui.common

import androidx.lifecycle.MutableLiveData

import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercurymodel.Sticker

class CustomizeStatusImageHolder(val sticker:Sticker, val selectedSticker:MutableLiveData<Sticker?>, val width:Int, val margin:Int):ListItemHolder(){



}
