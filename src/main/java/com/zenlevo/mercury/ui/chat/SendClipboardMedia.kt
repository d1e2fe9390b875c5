/*
 * Converts each item of the clip into local media, skipping items that yield null, and sends the
 * collected items together as one media message.
 */
package com.zenlevo.mercury.ui.chat

import androidx.core.view.ContentInfoCompat
import androidx.fragment.app.Fragment
import com.zenlevo.hermes.nav.EventBroadcasterContainer
import com.zenlevo.hermes.nav.FragmentResultRequestIdOwner
import com.zenlevo.mercury.db.LocalMedia
import com.zenlevo.mercury.ui.common.createLocalMedia
import com.zenlevo.mercury.ui.common.handleError

internal suspend fun <F> sendClipboardMedia(fragment: F, uriContent: ContentInfoCompat) where F : Fragment, F : FragmentResultRequestIdOwner, F : EventBroadcasterContainer, F : AbstractChatroom {
    val clip = uriContent.clip
    val media = buildList<LocalMedia> {
        for (i in 0 until clip.itemCount) {
            val uri = clip.getItemAt(i).uri
            try {
                val lm = fragment.requireContext().createLocalMedia(uri, null)
                if (lm != null) add(lm)
            } catch (e: Exception) {
                // A failure on one item is reported through the fragment and the loop goes on, so
                // the other items are still sent.
                fragment.handleError(e)
            }
        }
    }
    // Runs even when no item converted, so the list may be empty.
    fragment.sendMediaMessage(media)
}
