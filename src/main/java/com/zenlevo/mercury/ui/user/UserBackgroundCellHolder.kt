/*
 * Background cell model whose sizeDp sets the image size at bind; each instance starts with a new
 * empty MutableLiveData.
 */
package com.zenlevo.mercury.ui.user

import android.util.Size
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenlevo.mercury.ui.common.view.TableCustomCellHolder

class UserBackgroundCellHolder(
    title: String? = null,
    val sizeDp: Size
) : TableCustomCellHolder<LiveData<Any>>(
    title,
    true,
    MutableLiveData()
)
