/*
 * Declares the callbacks that a chat message view calls on taps and long presses on a user, a
 * message, a quoted reply, an error indicator, an audio control and reactions. Each callback
 * receives the touched View along with the data it concerns.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import com.zenlevo.mercury.db.Message
import com.zenlevo.mercury.db.ReplyMessage
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercury.ui.voice.AudioPlayer
import com.zenlevo.mercurymodel.Sticker
import com.zenlevo.mercurymodel.User

interface MessageEventReceiver {

    fun onClickUser(view: View, user: User?, roleId: Long? = null, role: Role? = null)
    /**
     * Has an empty default body, so implementers may ignore long presses on users, and roleId and
     * role default to null.
     */
    fun onLongClickUser(view: View, user: User?, roleId: Long? = null, role: Role? = null) {}
    fun onLongClickMessage(view: View, message: Message): Boolean
    fun onClickMessage(view: View, message: Message)
    fun onClickReplyMessage(view: View, message: ReplyMessage, hostMessage: Message)
    fun onClickErrorIndicator(view: View, message: Message)
    fun onToggleAudio(view: View, audioSource: AudioPlayer.Source?)
    fun onAddReaction(view: View, message: Message)
    fun onReactionMessage(view: View, message: Message, sticker: Sticker)
    fun onDeReactionMessage(view: View, message: Message, sticker: Sticker)
    fun onLongClickReaction(view: View, message: Message, sticker: Sticker)
}
