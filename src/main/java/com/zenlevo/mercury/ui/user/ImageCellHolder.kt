/*
 * Table cell model with a chevron, an Int LiveData holding an image resource id, and a
 * noBackground flag.
 */
package com.zenlevo.mercury.ui.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenlevo.mercury.ui.common.view.TableCustomCellHolder

class ImageCellHolder(title: String? = null, val noBackground: Boolean = false) :
    TableCustomCellHolder<LiveData<*>>(title, true, MutableLiveData<Int>())
