/*
 * Logs a breadcrumb for a failed message send, adding the message's type, which is looked up by
 * sequence id on the IO dispatcher.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment
import com.zenlevo.mercury.telemetry.FirebaseTelemeter
import com.zenlevo.mercury.ui.common.handleError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun Fragment.handleMessageError(
  code: Int,
  apiError: String,
  seqId:Long,
  chatFragment: ChatroomFragment
) {
  try {
    val msg = try {
    withContext(Dispatchers.IO) {
      chatFragment.messageTypeLookup(chatFragment, seqId)
    }
  }catch (t:Throwable){
    // A failed lookup gives null, so the breadcrumb is still sent.
    null
  }
    FirebaseTelemeter.dropBreadCrumb(
      "send message failed $code" +
        " type: ${msg?.type} " +
        "error: $apiError at ${chatFragment.threadId}"
    )

  } catch (e: Exception) {
    // Errors from the breadcrumb call go to handleError.
    handleError(e)
  }
}
