package com.zenlevo.mercury.ui.chat.detail

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import com.zenlevo.hermes.utils.getColorCompat
import com.zenlevo.hermes.utils.makeGoneIf
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.RoleDetailPageBinding
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercury.ui.richtext.extractAndApplyHashtagSpan
import com.zenlevo.mercury.ui.richtext.inlineAttachmentSpanAdapterBuilder
import com.zenlevo.mercurystyle.richtext.importRichContent

/**
 * Only the content gets the bold and white spans, and the "title: " prefix keeps its default
 * style. For example, "Age" and "20" give "Age: 20" (length 7), with spans over 5..7.
 */
fun charBuild(title: String, content: String): SpannableStringBuilder {
    val builder = SpannableStringBuilder()
    val boldSpan = StyleSpan(Typeface.BOLD)
    val colorSpan = ForegroundColorSpan(Color.WHITE)
    builder.append("$title: ")
    builder.append(content)
    val endIndex = builder.length
    val beginIndex = endIndex - content.length
    builder.setSpan(boldSpan, beginIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    builder.setSpan(colorSpan, beginIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return builder
}
fun RoleDetailPageBinding.flash(role: Role, viewOriginalContent: Boolean) {
    tagline.text = role.character?.subtitle
}
@SuppressLint("SetTextI18n")
fun RoleDetailPageBinding.renderDescription(role: Role?, viewOriginalContent: Boolean) {
    // A null role counts as not disabled. Disabled content is hidden only while the original isn't
    // requested.
    val isRedactedOrDisabled= role?.isObjectOrContentDisabled() == true && !viewOriginalContent
    listOf(characterTitleContainer , descriptionTitleContainer, descriptionView).forEach { it.makeGoneIf(isRedactedOrDisabled || role == null) }

    if (isRedactedOrDisabled) {
        descriptionView.text = root.context.getString(R.string.mod_appeal_this_information_has_been_disabled)
        descriptionView.gravity = Gravity.CENTER_HORIZONTAL
    } else if (role?.description.isNullOrEmpty()) {
        descriptionView.setTextColor(
            getColorCompat(R.color.colorWhite60))
        descriptionView.text = root.context.getString(R.string.no_content_yet)
        descriptionView.gravity = Gravity.NO_GRAVITY
    } else {
        // Every branch sets gravity, so centering from an earlier render doesn't carry over.
        descriptionView.gravity = Gravity.NO_GRAVITY
        if (role?.richFormat == null) {
            descriptionView.text = role?.description
        } else {
            // Reaching this branch means role is non-null.
            descriptionView.setUrlQuery(role.roleId.toString(), "10", role.threadId)
            descriptionView.text = role.character?.description
            descriptionView.importRichContent(role.character?.description, role.character?.richFormat, ::extractAndApplyHashtagSpan, ::inlineAttachmentSpanAdapterBuilder)
            // These are set after importRichContent, so the view always ends up non-selectable
            // with no movement method.
            descriptionView.isTextSelectable = false
            descriptionView.movementMethod = null
        }
    }
}
