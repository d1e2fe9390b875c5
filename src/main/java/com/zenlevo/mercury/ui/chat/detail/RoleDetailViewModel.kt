/*
 * Holds the role detail list as observable LiveData for its screen.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RoleDetailViewModel : ViewModel() {
    val roles = MutableLiveData<List<RoleDetailHolder>>()
}
