/*
 * Media table cell model; each instance gets a new empty MutableLiveData, and noBackground
 * defaults to false.
 */
package com.zenlevo.mercury.ui.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenlevo.mercury.ui.common.view.TableCustomCellHolder

class MediaCellHolder(
    title: String? = null,
    val noBackground: Boolean = false
) : TableCustomCellHolder<LiveData<Any>>(
    title,
    true,
    MutableLiveData()
)
