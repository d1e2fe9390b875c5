/*
 * Three chatroom loading flags, each starting false, exposed as observable and settable LiveData.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ChatroomLoadStateViewModel : ViewModel() {
  val isRestored = MutableLiveData(false)
  val chatMessageRefreshed = MutableLiveData(false)
  val hasWelcomed = MutableLiveData(false)
}
