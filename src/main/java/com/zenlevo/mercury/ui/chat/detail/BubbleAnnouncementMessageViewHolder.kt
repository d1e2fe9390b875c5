/*
 * Binds an announcement message bubble for its subclasses, which supply the view binding and item
 * type. The child views are looked up once from the binding root when the holder is built.
 * setAnnouncementUI reads the announcement, the extension's contentStatus and the sender id from
 * the item holder and picks one of four states. In each state it sets the visibility of the
 * container, title, announcement text and error text, so a recycled row does not keep the previous
 * row's layout.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.viewbinding.ViewBinding
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.mercury.R
import com.zenlevo.mercury.ui.chat.view.BubbleTheme
import com.zenlevo.mercury.ui.chat.view.ReactionFlexboxView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

abstract class BubbleAnnouncementMessageViewHolder<T : BubbleAnnouncementMessageHolder, B : ViewBinding>(
    binding: B
) : BubbleMessageViewHolder<T, B>(binding, 0) {

    /**
     * Each id must exist in every subclass layout, because a missing view is assigned to a
     * non-null property and fails when the holder is constructed.
     */
    private val announcementRoot: View = binding.root.findViewById(R.id.announcement_root)
    private val pollIcon: View = binding.root.findViewById(R.id.poll_icon)
    private val announcementView: ImageView = binding.root.findViewById(R.id.announcement_view)
    private val contentWithCover: FrameLayout = binding.root.findViewById(R.id.content_with_cover)
    private val contentNoCover: FrameLayout = binding.root.findViewById(R.id.content_no_cover)
    private val imageProgress: ProgressBar = binding.root.findViewById(R.id.image_progress)
    private val announcementTitle: TextView = binding.root.findViewById(R.id.announcement_title)
    private val reactionRoot: ReactionFlexboxView = binding.root.findViewById(R.id.reaction_root)
    private val constraintContainer: ConstraintLayout = binding.root.findViewById(R.id.constraint_container)
    private val textAnnouncement: TextView = binding.root.findViewById(R.id.text_announcement)
    private val errorText: TextView = binding.root.findViewById(R.id.error_text)

    /**
     * Called with the row's holder and theme on each bind; the theme is used only to style the
     * error text and to set padding in the available state.
     */
    fun setAnnouncementUI(itemHolder: BubbleAnnouncementMessageHolder, theme: BubbleTheme) {
        // The cover and text show only when the announcement exists, is neither disabled nor
        // deleted, and contentStatus is 1. Branch order matters: contentStatus 9 wins over deleted
        // or disabled. If no other branch matches, the unreachable text is shown.
        if (itemHolder.entry.message.chatAnnouncement != null
            && !itemHolder.entry.message.chatAnnouncement.isObjectOrContentDisabledOrDeleted
            && itemHolder.entry.message.extension?.contentStatus == 1) {
            //可用
            setupPaddingWhenReaction(itemHolder, theme, announcementRoot)
            // The poll icon shows only when hasPoll is exactly true; a null extensions object
            // hides it.
            pollIcon.setVisibleOrGone(
                itemHolder.entry.message.chatAnnouncement.extensions?.hasPoll == true
            )
            // The progress bar shows only while the message status is 1 and is hidden for every
            // other status.
            imageProgress.setVisibleOrGone(itemHolder.entry.message.status == 1)
            constraintContainer.setVisibleOrGone(true)
            announcementTitle.setVisibleOrGone(true)
            textAnnouncement.setVisibleOrGone(true)
            errorText.setVisibleOrGone(false)
            announcementTitle.text = itemHolder.entry.message.chatAnnouncement.title

            // The cover is chosen for the sender id; a null cover or a null bestQualityResource
            // both lead to the no-cover layout below.
            val resource = (itemHolder.entry.message.chatAnnouncement.displayTrueCover(
                itemHolder.senderId
            )?.bestQualityResource)

            // The returned value is the corner radius that RoundedCorners uses for the cover.
            val round = fitImageCornerRadius(0,0,0,0)

            if (resource != null) {
                contentWithCover.visibility = View.VISIBLE
                contentNoCover.visibility = View.GONE
                // The image is cropped to fill the view first and its corners are rounded after,
                // so the rounding applies to the cropped bounds.
                val roundDrawable = MultiTransformation(
                    CenterCrop(),
                    RoundedCorners(round)
                )
                // Because the request is bound to the root view and loaded into announcementView,
                // Glide cancels an earlier load on that view before starting this one.
                Glide.with(binding.root)
                    .load(resource.url)
                    .placeholder(R.drawable.round_corner_white10_r8)
                    .optionalTransform(roundDrawable)
                    .optionalTransform(WebpDrawable::class.java,
                        WebpDrawableTransformation(roundDrawable))
                    .into(announcementView)
            } else {
                contentWithCover.visibility = View.GONE
                contentNoCover.visibility = View.VISIBLE
                // The drawable is cleared so that a recycled row does not show the previous row's
                // cover inside the hidden frame.
                announcementView.setImageDrawable(null)
            }
            // Both handlers pass the tapped view on to the base holder's click and long-click
            // callbacks.
            announcementRoot.setOnClickListener { invokeMessageClick(it) }
            announcementRoot.setOnLongClickListener { invokeMessageLongClick(it) }
        } else if (itemHolder.entry.message.extension?.contentStatus == 9) {
            // content is unreachable
            constraintContainer.setVisibleOrGone(false)
            announcementTitle.setVisibleOrGone(false)
            textAnnouncement.setVisibleOrGone(false)
            // Error text colour, background and tint come from the theme, so the error bubble
            // matches the normal bubble style.
            errorText.setTextColor(theme.disableTextColor)
            errorText.setBackgroundResource(theme.bubbleResId)
            errorText.backgroundTintList = theme.bubbleTintColor
            errorText.setVisibleOrGone(true)
            errorText.text = context.getString(R.string.message_unreachable_title)
        } else if (itemHolder.entry.message.chatAnnouncement?.isObjectDeleted == true) {
            constraintContainer.setVisibleOrGone(false)
            announcementTitle.setVisibleOrGone(false)
            textAnnouncement.setVisibleOrGone(false)
            errorText.setTextColor(theme.disableTextColor)
            errorText.setBackgroundResource(theme.bubbleResId)
            errorText.backgroundTintList = theme.bubbleTintColor
            errorText.setVisibleOrGone(true)
            errorText.text = context.getString(R.string.the_content_has_been_deleted)
            // Only the long-click handler is set in this state, so a deleted announcement still
            // responds to a long press.
            announcementRoot.setOnLongClickListener { invokeMessageLongClick(it) }
        } else {
            constraintContainer.setVisibleOrGone(false)
            announcementTitle.setVisibleOrGone(false)
            textAnnouncement.setVisibleOrGone(false)
            errorText.setTextColor(theme.disableTextColor)
            errorText.setBackgroundResource(theme.bubbleResId)
            errorText.backgroundTintList = theme.bubbleTintColor
            errorText.setVisibleOrGone(true)
            // The disabled state, and any state not matched above, shows the same unreachable text
            // as contentStatus 9, with no click handlers. Only deleted has its own message.
            errorText.text = context.getString(R.string.message_unreachable_title)
            // Both listeners are removed so that taps on an unavailable announcement do nothing.
            announcementRoot.setOnClickListener(null)
            announcementRoot.setOnLongClickListener(null)
        }
    }
}
