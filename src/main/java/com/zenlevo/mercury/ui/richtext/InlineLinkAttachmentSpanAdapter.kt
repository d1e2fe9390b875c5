/*
 * Presents a title and link pair as an inline rich-text attachment: a lazily built inline
 * LinkAttachment serves as its typed model, getElements renders a link icon followed by the link
 * text, and onClickTextView routes taps. A tap goes to the nearest ActionReceiver among the
 * widget's fragment, that fragment's parents and its activity. With no receiver, the fragment
 * opens the link itself; with no fragment, the tap does nothing.
 */
package com.zenlevo.mercury.ui.richtext

import android.graphics.Rect
import android.util.Size
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.zenlevo.hermes.utils.spToPx
import com.zenlevo.mercury.R
import com.zenlevo.mercury.ui.common.openLink
import com.zenlevo.mercury.ui.common.view.MercuryTextView
import com.zenlevo.mercurymodel.TypedAttachment
import com.zenlevo.mercurystyle.richtext.InlineAttachmentDrawableElement
import com.zenlevo.mercurystyle.richtext.InlineAttachmentElement
import com.zenlevo.mercurystyle.richtext.InlineAttachmentLinkElement
import com.zenlevo.mercurystyle.richtext.InlineAttachmentSpanAdapter
import androidx.fragment.app.FragmentManager

import androidx.core.content.ContextCompat

class InlineLinkAttachmentSpanAdapter(
    val title: String,
    val link: String
) : InlineAttachmentSpanAdapter {

    /**
     * Built once on first access and reused afterwards, so later reads return the same
     * TypedAttachment instance.
     */
    override val typedAttachment: TypedAttachment by lazy {
        createTypedAttachment()
    }

    private fun createTypedAttachment(): TypedAttachment {
        val attachment = LinkAttachment(
            style = LinkAttachment.Style.INLINE,
            customTitle = title,
            url = link,
            title = null
        )
        return attachment.makeTyped()
    }

    override fun getElements(textView: TextView): List<InlineAttachmentElement> {
        // Icon geometry is given in sp and converted per TextView with spToPx, so it scales with
        // that view; the bounds run from 2 to 16 across and 2 to 10 down, a 14 by 8 box inside the
        // 18 by 8 size.
        val drawable = ContextCompat.getDrawable(textView.context, R.drawable.icon_link)!!
        val bounds = Rect(
            textView.spToPx(2f),
            textView.spToPx(2f),
            textView.spToPx(16f),
            textView.spToPx(10f)
        )
        val size = Size(
            textView.spToPx(18f),
            textView.spToPx(8f)
        )
        val drawableElement =
            InlineAttachmentDrawableElement(
                drawable,
                bounds,
                size,
                textView.spToPx(12f).toFloat()
            )

        // An empty title falls back to the raw link, e.g. title "" with link "x" shows "x".
        val linkElement = InlineAttachmentLinkElement(
            text = if (title.isNotEmpty()) title else link
        )
        return listOf(drawableElement, linkElement)
    }

    override fun onClickTextView(widget: View) {
        // findFragment throws when the view is not under a fragment; the exception becomes null,
        // which leaves actionReceiver null and makes the fallback below do nothing.
        val fragment: Fragment? = try {
            FragmentManager.findFragment<Fragment>(widget)
        } catch (e: Exception) {
            null
        }

        // Nearest fragment in the parent chain implementing ActionReceiver, else the hosting activity.
        val actionReceiver: ActionReceiver? = if (fragment != null) {
            var current: Fragment? = fragment
            var receiver: ActionReceiver? = null
            while (current != null) {
                receiver = current as? ActionReceiver
                if (receiver != null) {
                    break
                }
                current = current.parentFragment
            }
            // When no fragment in the chain implements ActionReceiver, the hosting activity is
            // tried; it is reached only when a fragment was found.
            receiver ?: (fragment.activity as? ActionReceiver)
        } else {
            null
        }
        if (actionReceiver != null) {
            actionReceiver.onClickInlineLinkAttachment(widget, this)
        } else {
            // Fallback when nothing receives the action: the owning fragment opens the url,
            // passing the view's queryMap when the widget is a MercuryTextView and null otherwise.
            val fragmentForOpenLink: Fragment? = try {
                FragmentManager.findFragment<Fragment>(widget)
            } catch (e: Exception) {
                null
            }
            fragmentForOpenLink?.openLink(
                url = link,
                queryMap = (widget as? MercuryTextView)?.queryMap
            )
        }
    }


    /**
     * Implemented by a fragment, parent fragment or activity to take over inline link taps instead
     * of the default opening; the adapter passes itself so the receiver can read title and link.
     */
    interface ActionReceiver {
        fun onClickInlineLinkAttachment(
            sender: View,
            attachmentSpanAdapter: InlineLinkAttachmentSpanAdapter
        )
    }
}
