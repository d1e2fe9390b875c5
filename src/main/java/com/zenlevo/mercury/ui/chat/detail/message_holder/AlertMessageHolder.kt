/*
 * Backs alert-style entries in the chat detail list and turns an alert type code into display
 * text. The holder wraps a MessageEntry, and the list uses areContentsTheSame to decide whether an
 * alert row has changed, comparing only the message role. The companion function formatAlertTitle
 * reads nothing from the holder: it depends only on its arguments and the string resources reached
 * through the Context. A numeric type code picks the branch, and chat type, sender and
 * automatic-end flags pick among wordings, so the same code can render differently per chat.
 */
package com.zenlevo.mercury.ui.chat.detail.message_holder

import android.content.Context
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.R
import com.zenlevo.mercury.db.Message
import com.zenlevo.mercury.db.MessageEntry
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.ChatType
import com.zenlevo.mercury.ui.chat.detail.MessageHolder

/**
 * Passes the entry to MessageHolder and keeps the nullable chat and the sender id as public
 * read-only properties next to it.
 */
class AlertMessageHolder(
    entry: MessageEntry,
    val chat: Chat?,
    val senderId: Long,
) :
    MessageHolder(entry) {

    /**
     * Only the role of the wrapped message is compared, so edits to any other message field do not
     * count as a content change here. If other is not an AlertMessageHolder the left side becomes
     * null, so the result is then true only when this message's role is null too.
     */
    override fun areContentsTheSame(other: ListItemHolder): Boolean {
        return (other as? AlertMessageHolder)?.entry?.message?.role == entry.message.role
    }

    /**
     * Lives in the companion so callers can format alert text without building a holder.
     */
    companion object {
        // Builds the alert text for an alert message type code; chat type 3 uses the party wording,
        // chat type 4 the meet-now wording for deleted messages.
        fun formatAlertTitle(
            context: Context,
            type: Int,
            author: String?,
            sourceMessage: Message?,
            userNames: String?,
            chatType: Int?,
            sendByMyself: Boolean?,
            activityEndAutomatically: Boolean? = null
        ): String = when (type) {
            // Each branch is the function's return value; any code not listed falls through to the
            // final else.
            126 -> context.getString(R.string.meet_now_user_left)
            120 -> context.getString(R.string.chat_voice_call_not_answer)
            // Only a chatType equal to ChatType.MATCH picks by sendByMyself, where false or null
            // both give the other-user wording; any other chatType, including null, formats with
            // author.
            5 -> {
                if (chatType == ChatType.MATCH) {
                    if (sendByMyself == true) {
                        context.getString(R.string.meet_now_delete_message_by_myself)
                    } else {
                        context.getString(R.string.meet_now_the_user_delete_message)
                    }
                } else {
                    context.getString(R.string.chat_delete_message, author ?: "-")
                }
            }

            10003 -> context.getString(R.string.meet_now_only_45s_left)
            8 -> context.getString(R.string.one_to_one_has_not_accept_chat)
            227 -> context.getString(R.string.only_text_before_accepts)
            19 -> context.getString(
                R.string.decline_invite,
                author ?: "-"
            )

            // Codes 10, 11, 12, 13/14 and 51 all test chatType != ChatType.PUBLIC, so a null
            // chatType takes the non-party wording.
            10 -> {
                if (chatType != ChatType.PUBLIC)
                    context.getString(R.string.chat_join_room, author ?: "-")
                else
                    context.getString(R.string.party_on_party_join_room, author ?: "-")
            }

            11 -> {
                if (chatType != ChatType.PUBLIC)
                    context.getString(R.string.chat_leave_room, author ?: "-")
                else
                    context.getString(R.string.party_on_party_leave_room, author ?: "-")
            }

            // Both arguments fall back separately: author null and userNames "A, B" formats
            // chat_invite_members_list with "-" and "A, B".
            12 -> {
                if (chatType != ChatType.PUBLIC)
                    context.getString(
                        R.string.chat_invite_members_list, author ?: "-", userNames ?: "-"
                    )
                else
                    context.getString(
                        R.string.party_on_invite_members_list, author ?: "-", userNames ?: "-"
                    )
            }

            // Codes 13 and 14 share one branch and always produce identical text.
            13,
            14 -> {
                if (chatType != ChatType.PUBLIC)
                    context.getString(R.string.chat_remove_member, author ?: "-")
                else
                    context.getString(R.string.party_on_remove_member, author ?: "-")
            }

            51 -> if (chatType != ChatType.PUBLIC)
                context.getString(R.string.chat_host_changed, author ?: "-")
            else
                context.getString(R.string.party_on_host_changed, author ?: "-")

            // Cohost codes 16 and 15 format with userNames, not author.
            16 -> context.getString(
                R.string.chat_added_cohost,
                userNames ?: "-"
            )

            15 -> context.getString(
                R.string.chat_remove_cohost_alert,
                userNames ?: "-"
            )

            17 -> context.getString(
                R.string.chat_remove_message_by_host,
                author ?: "-"
            )

            18 -> context.getString(
                R.string.chat_remove_message_by_cohost,
                author ?: "-"
            )

            // Several code pairs share one string: 21 and 25 here, 22 and 26, and 70 and 23 below.
            21, 25 -> context.getString(
                R.string.chat_start_voice_chat,
                author ?: "-"
            )

            // activityEndAutomatically defaults to null, and only an explicit true picks the
            // automatic wording, which takes no name; false or null formats with author. Codes 24
            // and 47 follow the same rule.
            22, 26 -> if (activityEndAutomatically == true)
                context.getString(R.string.silent_activity_voice_chat_end_automatically) else
                context.getString(
                    R.string.chat_end_voice_call,
                    author ?: "-"
                )

            70, 23 -> context.getString(
                R.string.chat_start_role_play,
                author ?: "-"
            )

            24 -> if (activityEndAutomatically == true)
                context.getString(R.string.silent_activity_role_play_end_automatically) else
                context.getString(
                    R.string.chat_end_role_play,
                    author ?: "-"
                )

            129 ->
                context.getString(
                    R.string.web3_hongbao_someone_accepted_your_gift,
                    author ?: "-"
                )

            28 -> context.getString(
                R.string.chat_cancel_voice_call,
                author ?: "-"
            )

            29 -> context.getString(
                R.string.chat_accept_voice_call,
                author ?: "-"
            )

            27 -> context.getString(
                R.string.chat_reject_voice_call,
                author ?: "-"
            )

            130 -> context.getString(R.string.the_user_has_been_muted)

            135 -> {
                context.getString(R.string.ai_voice_all_messages_generated_by_ai_hint)
            }

            // As in the other branches, author falls back to "-".
            46 -> context.getString(
                R.string.screening_room_start_screening_room,
                author ?: "-"
            )

            47 -> if (activityEndAutomatically == true)
                context.getString(R.string.silent_activity_screening_room_end_automatically) else
                context.getString(
                    R.string.screening_room_end_screening_room,
                    author ?: "-"
                )

            232 -> {
                // Code 232 ignores author and userNames and takes both names from sourceMessage,
                // each falling back to "-" when any link in the chain is null.
                val characterName = sourceMessage?.role?.name ?: "-"
                val userName = sourceMessage?.author?.nickname ?: "-"
                // Role action 1 takes a role, 2 quits it; action source 1 is the user, 2 someone else
                when (sourceMessage?.extension?.roleAction) {
                    1 -> {
                        // took_role gets the user name first and the character name second, while
                        // activated_role takes only the character name.
                        when (sourceMessage.extension.roleActionSource) {
                            1 -> {
                                context.getString(
                                    R.string.jul23_impr2_took_role,
                                    userName,
                                    characterName
                                )
                            }

                            2 -> {
                                context.getString(R.string.jul23_impr2_activated_role, characterName)
                            }

                            else -> {
                                context.getString(R.string.unknown_message_type)
                            }
                        }
                    }

                    2 -> {
                        when (sourceMessage.extension.roleActionSource) {
                            1 -> {
                                context.getString(
                                    R.string.jul23_impr2_quit_role,
                                    userName,
                                    characterName
                                )
                            }

                            2 -> {
                                // A null isCharacter counts as false, so it goes to the
                                // removed-from-player wording.
                                if ((sourceMessage.extension.isCharacter ?: false)) {
                                    context.getString(
                                        R.string.jul23_impr2_deactivated_role,
                                        characterName,
                                    )
                                } else {
                                    // Argument order is the reverse of quit_role: character name
                                    // first, then user name.
                                    context.getString(
                                        R.string.jul23_impr2_removed_role_from_player,
                                        characterName,
                                        userName,
                                    )
                                }
                            }

                            else -> {
                                context.getString(R.string.unknown_message_type)
                            }
                        }
                    }

                    else -> {
                        context.getString(R.string.unknown_message_type)
                    }
                }
            }

            else -> {
                // Any code not handled above, including unrecognised role actions and sources for
                // 232, ends in the same unknown_message_type text rather than an error.
                context.getString(R.string.unknown_message_type)
            }
        }
    }
}
