/*
 * Pairs a raw chat type code with a stored Message.
 */
package com.zenlevo.mercury.ui.common

import com.zenlevo.mercury.db.Message

data class RawMessagePushInfo(val chatType: Int, val message: Message)
