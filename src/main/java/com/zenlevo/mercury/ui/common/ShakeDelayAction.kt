/*
 * Waits briefly, then sets the shake flag to true; the incoming event is ignored.
 */
package com.zenlevo.mercury.ui.common

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.delay

class ShakeDelayAction(private val shake: MutableLiveData<Boolean>) {
    suspend operator fun invoke(event: Any?) {
        // short pause before triggering the shake
        delay(20L)
        shake.setValue(true)
    }
}
