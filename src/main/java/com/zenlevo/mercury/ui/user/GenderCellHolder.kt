/*
 * Table cell model with a chevron whose data is a fresh, unset MutableLiveData of any type.
 */
package com.zenlevo.mercury.ui.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenlevo.mercury.ui.common.view.TableCustomCellHolder

class GenderCellHolder(title: String? = null) :
    TableCustomCellHolder<LiveData<*>>(title = title, data = MutableLiveData<Any?>(), showsChevron = true)
