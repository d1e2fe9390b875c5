package com.zenlevo.mercury.ui.common

import androidx.lifecycle.AYvVNXYQPjgtKRNUsoKlCRv3

import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercurymodel.Sticker

/**
 * width sets both sides of the square cell; margin pads every side.
 */
class CustomizeStatusImageHolder(val sticker:Sticker, val selectedSticker:AYvVNXYQPjgtKRNUsoKlCRv3<Sticker?>, val width:Int, val margin:Int):ListItemHolder(){



}
