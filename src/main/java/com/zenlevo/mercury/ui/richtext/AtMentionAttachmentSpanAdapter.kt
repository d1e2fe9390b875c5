/*
 * Inline span adapter for @-mentions in rich text. create parses the mention text stored with an
 * attachment into role and user names, and getElements rebuilds the label shown. typedAttachment
 * converts the adapter back into a MentionAttachment. Taps outside edit mode are debounced and
 * forwarded to the nearest AtMentionActionReceiver among the enclosing fragments, or else to the
 * activity.
 */
package com.zenlevo.mercury.ui.richtext

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zenlevo.mercury.R
import com.zenlevo.mercury.ui.common.orZero
import com.zenlevo.mercurymodel.TypedAttachment
import com.zenlevo.mercurystyle.richtext.InlineAttachmentSpanAdapter
import com.zenlevo.mercurystyle.richtext.MentionAttachmentElement
import com.zenlevo.mercurystyle.richtext.safeSubstring
import androidx.fragment.app.FragmentManager

class AtMentionAttachmentSpanAdapter(
    val uid: Long?,
    val userName: String?,
    val roleId: Long?,
    val roleName: String?,
    val editMode: Boolean,
) : InlineAttachmentSpanAdapter {

    /**
     * Time of the last tap that passed the debounce, or null before the first one.
     */
    private var lastTime: Long? = null

    companion object {
        fun create(
            attachment: MentionAttachment,
            content: String,
            editMode: Boolean = true,
        ): AtMentionAttachmentSpanAdapter {
            // Index 1 skips the leading '@'. For "@Mods (Ann)" with roleNameLength 4, the role is
            // indices 1 to 5, "Mods", and the user runs from 3+4=7 to length-1=10, "Ann", which
            // drops " (" and ")".
            val roleNameR = if (attachment.roleNameLength != 0)
                content.safeSubstring(1, 1 + attachment.roleNameLength)
            else null
            val user =
                if (attachment.roleNameLength != 0)
                    content.safeSubstring(3 + attachment.roleNameLength, content.length - 1)
                else
                    content.safeSubstring( 1)

            return AtMentionAttachmentSpanAdapter(
                attachment.uid,
                user,
                attachment.roleId,
                roleNameR,
                editMode
            )
        }

        /**
         * Nulls become zero or an empty name, and the role name length is taken from roleName
         * itself.
         */
        private fun AtMentionAttachmentSpanAdapter.createTypedAttachment(): TypedAttachmentImpl {
            val attachment = MentionAttachment(
                uid ?: 0L,
                roleId ?: 0L,
                roleName?.length ?: 0,
                userName ?: ""
            )
            return attachment.makeTyped()
        }
    }

    override fun getElements(textView: TextView): List<MentionAttachmentElement> {
        val content = when {
            // A role with a user gives "@role (user)", the same form create parses. A role alone
            // gives "@role", a user alone gives "@user", and neither gives "@" followed by the
            // localized all string.
            roleId.orZero() != 0L -> {
                if (uid.orZero() != 0L) {
                    if (userName != null) "@$roleName ($userName)" else "@$roleName"
                } else {
                    "@$roleName"
                }
            }
            uid.orZero() != 0L -> {
                "@$userName"
            }
            else -> {
                "@${textView.context.getString(R.string.all)}"
            }
        }
        // The third argument is the role name length, or 0 when there is no role.
        return listOf(
            MentionAttachmentElement(
                content, editMode,
                roleName?.length ?: 0
            )
        )
    }

    /**
     * Built on first access and reused afterwards.
     */
    override val typedAttachment: TypedAttachment by lazy { createTypedAttachment() }

    override fun onClickTextView(widget: View) {
        super.onClickTextView(widget)
        // Taps within 500 ms of the last accepted tap are ignored. For taps at 0, 300 and 600 ms,
        // the 300 one is dropped and the 600 one passes. lastTime is updated for every accepted
        // tap, including in edit mode.
        if (
            lastTime == null || System.currentTimeMillis() - lastTime!! >= 500
        ) {
            // In edit mode an accepted tap only restarts the debounce window and notifies no
            // receiver.
            if (!editMode) {
                val frag: Fragment? = try {
                    FragmentManager.findFragment<Fragment>(widget)
                } catch (e: Exception) {
                    null
                }
                // Nearest fragment in the parent chain that receives mentions, else the hosting activity
                var onMemberAtClickListener: AtMentionActionReceiver? = null
                // When no fragment hosts the widget, no receiver is found and the tap goes
                // nowhere.
                if (frag != null) {
                    var current: Fragment? = frag
                    // The walk climbs parentFragment from the found fragment, and the first one
                    // implementing the receiver wins. Passing the topmost fragment without a match
                    // falls back to the hosting activity.
                    do {
                        if (current == null) {
                            onMemberAtClickListener = frag.activity as? AtMentionActionReceiver
                            break
                        }
                        if (current is AtMentionActionReceiver) {
                            onMemberAtClickListener = current
                            break
                        }
                        current = current.parentFragment
                    } while (true)
                }
                if (onMemberAtClickListener != null) {
                    // Null ids are sent as 0 so the zero checks in onClickAtMention pick the
                    // route.
                    onMemberAtClickListener.onClickAtMention(
                        widget,
                        uid ?: 0,
                        roleId ?: 0
                    )
                }
            }
            lastTime = System.currentTimeMillis()
        }
    }
}
