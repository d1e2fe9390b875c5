/*
 * Queue entry for an RTM event: its submission time and how long it may wait.
 */
package com.zenlevo.mercury.rtc

import com.zenlevo.mercury.model.RtmEvent

data class RtmEventRequest(val event: RtmEvent, val submittedTime: Long, val expireDuration: Long)
