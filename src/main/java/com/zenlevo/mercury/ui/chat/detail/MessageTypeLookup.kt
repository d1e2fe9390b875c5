/*
 * Fetches the stored message for the given sequence id, keyed also by the chat fragment's
 * senderId, through the message DAO.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.db.Message
import com.zenlevo.mercury.ui.common.requireDatabase

internal suspend fun ChatroomFragment.messageTypeLookup(chatFragment:ChatroomFragment,seqId:Long): Message? = chatFragment.requireDatabase().messageDao()
  .getMessageBySeqId(chatFragment.senderId, seqId)
