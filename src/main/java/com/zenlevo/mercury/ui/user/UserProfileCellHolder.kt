/*
 * Defines a table cell model with a chevron whose data is a LiveData of a nullable user, created
 * as a MutableLiveData with no value yet.
 */
package com.zenlevo.mercury.ui.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zenlevo.mercury.ui.common.view.TableCustomCellHolder
import com.zenlevo.mercurymodel.User

class UserProfileCellHolder(
    title: String? = null
) : TableCustomCellHolder<LiveData<User?>>(
    title,
    showsChevron = true,
    data = MutableLiveData()
)
