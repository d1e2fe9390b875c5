/*
 * Fills one role's detail page from a RoleDetailHolder: it sets the role, user and display flags
 * on the data-binding layout, colors the role name from the role's bubble color, shows an optional
 * rich-text note, and routes the big more button to the hosting RoleDetailListFragment. The role
 * name's text size is adjusted last, in a posted task, so it runs after the current bind pass and
 * can read the laid-out line count.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import android.content.res.ColorStateList
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.zenlevo.hermes.utils.isLightColor
import com.zenlevo.hermes.utils.setOnClick
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.RoleDetailPageBinding
import com.zenlevo.mercury.ui.chat.view.BubbleTheme
import com.zenlevo.mercury.ui.common.orZero
import com.zenlevo.mercury.ui.richtext.extractAndApplyHashtagSpan
import com.zenlevo.mercury.ui.richtext.inlineAttachmentSpanAdapterBuilder
import com.zenlevo.mercury.utils.getPx
import com.zenlevo.mercury.ui.common.view.importRichContentWithLinks
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Fragment

class RoleDetailViewHolder(
    val binding: RoleDetailPageBinding
) : ListItemViewHolder<RoleDetailHolder>(binding) {

    init {
        // Set once at construction rather than in onBind because the radius does not depend on the
        // bound item.
        binding.energyLabel.barContainer.setCornerRadius(getPx(1f))
    }

    override fun onBind(itemHolder: RoleDetailHolder) {
        val role = itemHolder.role
        binding.role = role

        // Only hides the second disabled avatar when the flag is off; when the flag is on,
        // visibility is left as the layout or binding set it.
        if (!role.combineObjectOrContentDisable) binding.roleAvatarDisable2.isVisible = false

        binding.renderDescription(role, false)

        binding.memberLevel = itemHolder.userLevel
        binding.user = itemHolder.user
        binding.isMuted = itemHolder.isMuted
        binding.isSelf = itemHolder.isSelf
        binding.showMore = itemHolder.showMore
        binding.showAI = itemHolder.showMore
        binding.showEdit = itemHolder.showEdit
        binding.showMute = itemHolder.showMute

        binding.flash(role, true)
        // The lambda captures this bind's itemHolder, so a click reports the role currently shown;
        // rebinding replaces the listener.
        binding.bigMoreButton.setOnClick { onBigMoreClick(itemHolder, it) }


        val extensions = itemHolder.role.extensions
        val buttonColor = BubbleTheme.safeParseColor(extensions?.bubbleColor)
        // Chooses a text color that stays readable on the bubble tint: light tints get black at
        // 204/255 alpha, all others get opaque white.
        binding.roleName.setTextColor(if (buttonColor.isLightColor) BubbleTheme.ColorBlack80 else BubbleTheme.ColorWhite)
        binding.roleName.backgroundTintList = ColorStateList.valueOf(buttonColor)
        val energyLevel = role.player?.energyLevel.orZero()

        val note = role.note
        val text = note?.text
        // The note frame is shown only when the note and its text are both present and the text is
        // non-empty; the else branch hides it again, so a reused view does not keep an earlier
        // role's note.
        if (note != null && text != null && text.isNotEmpty()) {
            binding.addNoteFrame.isVisible = true
            binding.noteView.text = note.text
            binding.noteView.importRichContentWithLinks(
                note.text,
                note.richFormat,
                ::extractAndApplyHashtagSpan,
                ::inlineAttachmentSpanAdapterBuilder
            )
        } else {
            binding.addNoteFrame.isVisible = false
        }

        val roleName = binding.roleName
        // Posted so the line count is read after the new name and text size have been laid out,
        // not during binding.
        roleName.post { resizeRoleName(roleName) }
    }

    companion object {
        /**
         * Finds the fragment that owns the view; findFragment throws when the view has no
         * fragment, which is caught as null, and a fragment of any other type also gives null, so
         * in both cases the click does nothing.
         */
        private fun onBigMoreClick(holder: RoleDetailHolder, view: View) {
            val fragment = try {
                FragmentManager.findFragment<Fragment>(view) as? RoleDetailListFragment
            } catch (ex: Exception) {
                null
            }
            fragment?.didClickBigMoreButton(view, holder.role)
        }

        private fun resizeRoleName(view: TextView) {
            // Two sizes only: a name that wraps, for example to two lines, drops to 14sp; a
            // one-line name is set back to 16sp, which also resets a reused view that was shrunk
            // before.
            if (view.lineCount > 1) {
                // 如果超过1行，设置较小的字号
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            } else {
                // 如果不超过1行，设置较大的字号
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            }
            try {
                FragmentManager.findFragment<Fragment>(view)
            } catch (ex: Exception) {

            }
        }
    }
}
