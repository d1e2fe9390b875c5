package com.zenlevo.mercury.ui.app

import androidx.lifecycle.Observer

class TrackedObserver <T>(private val application: TheApplication, private  val threadId:Long) : Observer<T?> {

    /**
     * Only a null value acts: it leaves the channel for threadId.
     * Non-null values are ignored.
     */
    override fun onChanged(value: T?) {
        if (value == null){
            application.rtcClient.leaveChannel(this.threadId)
        }
    }
}
