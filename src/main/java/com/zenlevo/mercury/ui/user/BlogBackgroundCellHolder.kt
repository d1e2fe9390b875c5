/*
 * Table cell model with a chevron whose data is a fresh, unset MutableLiveData of any type.
 */
package com.zenlevo.mercury.ui.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenlevo.mercury.ui.common.view.TableCustomCellHolder

class BlogBackgroundCellHolder(title: String? = null) : TableCustomCellHolder<LiveData<*>>(title, true, MutableLiveData<Any?>())
