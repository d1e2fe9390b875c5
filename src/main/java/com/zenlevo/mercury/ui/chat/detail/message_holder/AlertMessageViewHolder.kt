/*
 * Renders a system alert chat message into one TextView, choosing the text by message type. A
 * leave alert gets a clickable invite phrase, an accepted meet request gets a fixed sentence, and
 * every other type gets a title from AlertMessageHolder.formatAlertTitle with clickable names.
 * Each link click goes to the nearest MessageEventReceiver, found by climbing the fragment
 * hierarchy and then trying the activity. A role link first fetches the full role through the
 * client in the hosting NavFragment's view lifecycle, with a spinner shown meanwhile.
 */
package com.zenlevo.mercury.ui.chat.detail.message_holder

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.setLinkSpan
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.MessageAlertBinding
import com.zenlevo.mercury.model.RtmMessageType
import com.zenlevo.mercury.ui.chat.detail.MessageEventReceiver
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.view.showSpinner
import com.zenlevo.mercurymodel.User
import kotlinx.coroutines.launch

class AlertMessageViewHolder(val binding: MessageAlertBinding) :
    ListItemViewHolder<AlertMessageHolder>(binding) {

    init {
        // Clicks on the text itself do nothing; only the link spans react
        binding.content.setOnClickListener { }
        // LinkMovementMethod lets taps on clickable spans reach their handlers; without it the
        // spans would render but ignore clicks.
        binding.content.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Keeps a slot for members without a nickname, e.g. nicknames "Ann" and null join to "Ann, -".
     */
    private fun nicknameOrDash(user: User) = user.nickname ?: "-"

    /**
     * Walks from the fragment owning the view up through parentFragment and returns the first one
     * implementing MessageEventReceiver, else the activity; the !! throws when none qualifies. It
     * runs at click time, so the view must then sit inside a fragment or findFragment throws.
     */
    private fun findReceiver(content: TextView): MessageEventReceiver {
        val initial = content.findFragment<Fragment>()
        var fragment: Fragment? = initial
        while (fragment != null) {
            (fragment as? MessageEventReceiver)?.let { return it }
            fragment = fragment.parentFragment
        }
        return (initial.activity as? MessageEventReceiver)!!
    }

    override fun onBind(itemHolder: AlertMessageHolder) {
        val message = itemHolder.entry.message
        // Type 9 makes the invite phrase the only link; userName is "-" when the chat or matching
        // member is missing.
        if (message.type == RtmMessageType.LEAVE_ALERT) {
            val inviteText = binding.root.context.getString(R.string.user_has_left_invite)
            val userName =
                itemHolder.chat?.membersSummary?.firstOrNull { it.uid == itemHolder.entry.message.uid }?.nickname
                    ?: "-"
            val fmt = binding.root.context.getString(R.string.user_has_left)
            val text = String.format(fmt, userName, inviteText)
            val pre = SpannableString(text)
            pre.setLinkSpan(inviteText) {
                findReceiver(binding.content).onClickMessage(binding.content, itemHolder.entry.message)
            }
            binding.content.text = pre
        } else if (message.type == RtmMessageType.MATCH_ACCEPT) {
            // When the accepting uid equals senderId, the self-accepted wording is shown;
            // otherwise the other-user wording is shown.
            if(message.uid == itemHolder.senderId){
                binding.content.text = binding.root.context.getString(R.string.meet_now_accepted_by_myself)
            }else {
                binding.content.text = binding.root.context.getString(R.string.meet_now_the_other_user_accepted)
            }
        } else {
            // A null user list yields "-", while an empty list yields an empty string.
            val users = message.userList?.joinToString(", ") { nicknameOrDash(it) }
                ?: "-"
            // The author nickname falls back to the role name, and the Boolean tells the formatter
            // whether the alert's uid is the current sender.
            val format = AlertMessageHolder.formatAlertTitle(
                binding.root.context,
                message.type,
                message.author?.nickname ?: message.role?.name,
                message,
                users,
                itemHolder.chat?.type,
                message.uid == itemHolder.senderId,
                message.extension?.activityAutomaticEnded,
            )
            val text = SpannableString(format)
            message.role?.name?.let { role ->
                text.setLinkSpan(role) {
                    // If the lookup fails or the fragment is not a NavFragment, f stays null and
                    // the role link does nothing.
                    val f: NavFragment? = try {
                        it.findFragment<Fragment>() as? NavFragment
                    } catch (e: Exception) {
                        null
                    }
                    if (f != null) {
                        // Tying the coroutine to the view lifecycle cancels it if the view is
                        // destroyed while getRole is pending.
                        f.viewLifecycleOwner.lifecycleScope.launch {
                            val spinner = f.showSpinner()
                            try {
                                val api = f.requireClient()
                                val fullRole = api.getRole(message.threadId, message.role.roleId)
                                findReceiver(binding.content).onClickUser(
                                    binding.content,
                                    fullRole.player,
                                    message.role.roleId,
                                    message.role
                                )
                            } catch (e: Exception) {
                                f.handleError(e)
                            } finally {
                                // The spinner ends on success, error or cancellation alike.
                                spinner.end()
                            }
                        }
                    }
                }
            }
            // Spans are added for the role, then the author, then each listed user, and only for
            // names that are non-null.
            message.author?.nickname?.let { nickname ->
                text.setLinkSpan(nickname) {
                    findReceiver(binding.content).onClickUser(
                        binding.content,
                        message.author
                    )
                }
            }
            message.userList?.forEach { user ->
                user.nickname?.let { nickname ->
                    text.setLinkSpan(nickname) {
                        findReceiver(binding.content).onClickUser(binding.content, user)
                    }
                }
            }
            binding.content.text = text
        }
    }
}
