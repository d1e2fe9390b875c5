/*
 * List item pairing a live user snippet with the writable selected-uid holder shared by picker
 * rows.
 */
package com.zenlevo.mercury.ui.user.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenlevo.hermes.viewmodel.ListItemHolder

class UserPickerHolder(val userSnippet: LiveData<*>, val selectedUid: MutableLiveData<*>): ListItemHolder()
