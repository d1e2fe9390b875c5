/*
 * Holds a LiveData map from Long keys to Boolean flags, starting empty.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ProminentAnnouncementViewModel: ViewModel() {
    val map = MutableLiveData<Map<Long, Boolean>>(emptyMap())
}
