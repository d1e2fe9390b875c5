/*
 * Draws the overlay around a user avatar. It shows either a mood sticker with its own small online
 * dot, or a plain online dot when no mood sticker applies. Every child's size comes from one icon
 * size in pixels. setUISize turns that size into dot and padding sizes, then setUI writes them,
 * plus fixed multiples of the icon size, into the children's layout params. The size is read from
 * the userIconSize attribute at construction, and reset reruns the same path with a new size.
 * setStatus only loads the sticker and toggles visibility, so it does not depend on the size.
 */
package com.zenlevo.mercury.ui.user

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible

import com.zenlevo.hermes.utils.dipToPx
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.ViewUserIconOverlayBinding
import com.zenlevo.mercury.ui.common.view.loadStickerS
import com.zenlevo.mercurymodel.User

class UserIconOverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout's root becomes this view's child and has
     * non-null layoutParams, which setUI edits in place.
     */
    private val inflate = ViewUserIconOverlayBinding.inflate(LayoutInflater.from(context), this, true)

    private val stickerContainer: FrameLayout = inflate.stickerContainer
    private val onlineSticker: ImageView = inflate.onlineSticker
    private val stickerDot: ImageView = inflate.stickerDot
    private val onlineDot: ImageView = inflate.onlineDot
    private val moodContainer: FrameLayout = inflate.moodContainer

    /**
     * Pixel sizes derived by setUISize from userIconSize; they stay 0 until that runs.
     */
    private var onlineDotSize: Float = 0f
    private var onlineStatus: Float = 0f
    private var onlineStatusOnline: Float = 0f
    private var stickerPadding: Float = 0f

    private var userIconSize: Int = 0

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.UserIconOverlayView)
        // The size is a dp value; without it the size is 0 and all children collapse until reset
        // is called.
        userIconSize = dipToPx(array.getInt(R.styleable.UserIconOverlayView_userIconSize, 0))

        setUISize()
        array.recycle()
    }

    /**
     * Sizes are truncated by toInt. For userIconSize 96: root 134, mood container 107, sticker
     * container 48 wide by 46 high, online dot container 27.
     */
    private fun setUI() {
        inflate.root.layoutParams = inflate.root.layoutParams.apply {
            width = (userIconSize * 1.4f).toInt()
            height = (userIconSize * 1.4f).toInt()
        }
        inflate.userIcon.layoutParams = inflate.userIcon.layoutParams.apply {
            width = userIconSize
            height = userIconSize
        }
        moodContainer.layoutParams = moodContainer.layoutParams.apply {
            width = (userIconSize * 1.12f).toInt()
            height = (userIconSize * 1.12f).toInt()
        }
        stickerContainer.layoutParams = stickerContainer.layoutParams.apply {
            width = (userIconSize/2f).toInt()
            // The height is slightly under the width: 48 * 0.962963 = 46.2, which truncates to 46.
            height = (userIconSize/2f * 0.962963f).toInt()
        }
        stickerDot.layoutParams = stickerDot.layoutParams.apply {
            // The dot inside the sticker uses the mood dot size. For 96 that is 96 * 4/32 + 0.5 =
            // 12.5, which becomes 12.
            width = onlineStatusOnline.toInt()
            height = onlineStatusOnline.toInt()
        }
        onlineDot.layoutParams = onlineDot.layoutParams.apply {
            // For 96: 96 * 5/32 + 0.375 = 15.375, which becomes 15.
            width = onlineDotSize.toInt()
            height = onlineDotSize.toInt()
        }

        inflate.onlineDotContainer.layoutParams = inflate.onlineDotContainer.layoutParams.apply {
            width = (userIconSize * 0.29f).toInt()
            height = (userIconSize * 0.29f).toInt()
        }

        // For 96: 96 * 2.8/32 - 0.25 = 8.15, so 8 px on each side. For size 0 the padding is
        // -0.25, which truncates to 0.
        onlineSticker.setPadding(stickerPadding.toInt(), stickerPadding.toInt(), stickerPadding.toInt(), stickerPadding.toInt())
    }

    /**
     * The fields must be computed before setUI, because setUI only reads them.
     */
    private fun setUISize() {
        onlineDotSize = getOnlineDotSize(userIconSize)
        onlineStatus = getMoodWidth(userIconSize)
        onlineStatusOnline = getMoodOnlineDotSize(userIconSize)
        stickerPadding = getPadding(userIconSize)

        setUI()
    }

    fun reset(size: Int) {
        this.userIconSize = size
        setUISize()
    }

    /**
     * The mood branch needs a non-null user whose mood type is 3 and who is not disabled or
     * deleted. Otherwise the mood container is hidden, and a null user also hides the online dot.
     */
    fun setStatus(user: User?) {
        if (user == null || user.userMood?.type != 3 || user.isObjectOrContentDisabledOrDeleted) {
            moodContainer.isVisible = false

            // The dot appears only when both contentStatus and onlineStatus equal 1. A null
            // extensions or a null onlineStatus hides it.
            onlineDot.isVisible =
                user != null && user.extensions?.contentStatus == 1 && user.onlineStatus != null && user.onlineStatus == 1
        } else {
            onlineSticker.loadStickerS(user.displayUserMood?.sticker?.media)

            moodContainer.isVisible = true
            onlineSticker.isVisible = true
            stickerContainer.isVisible = true
            // The status rule matches the plain dot's rule, but here the dot sits inside the
            // sticker.
            stickerDot.isVisible =
                user.extensions?.contentStatus == 1 && user.onlineStatus != null && user.onlineStatus == 1

            // The plain dot is hidden so that only one online indicator shows at a time.
            onlineDot.isVisible = false
        }

    }

    /**
     * Uses the same 1.12 factor that setUI applies to moodContainer.
     */
    private fun getMoodFrameSize(iconSize: Int): Float {
        return iconSize * 1.12f
    }

    private fun getMoodOnlineDotSize(iconSize: Int): Float {
        return iconSize * (4f / 32f) + 0.5f
    }

    private fun getMoodWidth(iconSize: Int): Float {
        return iconSize * (16f / 32f)
    }

    private fun getOnlineDotSize(iconSize: Int): Float {
        return iconSize * (5f / 32f) + 0.375f
    }

    private fun getPadding(iconSize: Int): Float {
        return iconSize * (2.8f / 32f) - 0.25f
    }
}
