/*
 * Table cell model with a chevron, a fresh MutableLiveData of any value as data, and a
 * noBackground flag.
 */
package com.zenlevo.mercury.ui.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenlevo.mercury.ui.common.view.TableCustomCellHolder

class ImageProviderCellHolder(
    title: String? = null,
    val noBackground: Boolean = false
) : TableCustomCellHolder<LiveData<*>>(title, true, MutableLiveData<Any>())
