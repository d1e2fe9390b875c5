/*
 * A closed set of chat actions in which only Message carries data, its Int type.
 */
package com.zenlevo.mercury.ui.chat

sealed interface ChatAction {

    class Message(val type: Int) : ChatAction

    data object Settings : ChatAction

    data object Reaction : ChatAction

    data object ApplyRole : ChatAction

    data object EditPoll : ChatAction

    data object Activity : ChatAction

    data object ClaimGiftBox : ChatAction

}
