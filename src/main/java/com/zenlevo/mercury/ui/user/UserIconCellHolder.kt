/*
 * Table cell holder that passes its optional title, true, and a new empty MutableLiveData to its
 * base class.
 */
package com.zenlevo.mercury.ui.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenlevo.mercury.ui.common.view.TableCustomCellHolder

class UserIconCellHolder(title: String? = null) : TableCustomCellHolder<LiveData<*>>(
        title,
        true,
        MutableLiveData<Any>()
)
