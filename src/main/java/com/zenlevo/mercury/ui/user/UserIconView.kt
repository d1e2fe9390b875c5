/*
 * Stacks a base avatar view and, when showMood is set, a mood overlay, both sized from one icon
 * size. The attributes read in init decide which children exist. uiSetting then sizes and adds
 * them. setUser and resetSize forward the user and the new size to both children.
 */
package com.zenlevo.mercury.ui.user

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.zenlevo.hermes.utils.dipToPx
import com.zenlevo.mercury.R
import com.zenlevo.mercurymodel.User

class UserIconView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs) {

    private var userIconSize: Int = 0
    private val showMood: Boolean
    private val showPartyFrame: Boolean
    private val showAvatar: Boolean

    private val baseView: UserIconBaseView
    /**
     * Stays null unless showMood is set, so the overlay calls below do nothing in that case.
     */
    private var overlayView: UserIconOverlayView? = null

    /**
     * Attributes: avatar frame, mood overlay, party frame (on by default), icon size in dp.
     */
    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.UserIconView)
        userIconSize = dipToPx(array.getInt(R.styleable.UserIconView_userIconSize, 0))
        showMood = array.getBoolean(R.styleable.UserIconView_showMood, false)
        showPartyFrame = array.getBoolean(R.styleable.UserIconView_showPartyFrame, true)
        showAvatar = array.getBoolean(R.styleable.UserIconView_showAvatar, false)

        // Both children receive the same attrs, so each also reads the userIconSize attribute
        // itself before uiSetting resets it.
        baseView = UserIconBaseView(context, attrs)
        baseView.shouldShowPartyAnimation = showPartyFrame
        baseView.shouldShowUserAvatar = showAvatar

        if (showMood) {
            overlayView = UserIconOverlayView(context, attrs)
        }

        array.recycle()

        uiSetting()
    }

    private fun uiSetting() {
        // Clears children first, so the base view is added first and the overlay is drawn above
        // it.
        removeAllViews()
        baseView.reset(userIconSize)

        addView(baseView)
        if (showMood) {
            overlayView?.reset(userIconSize)
            addView(overlayView)
        }

        // Icons under 24dp get no avatar frame, which overrides showAvatar. A later
        // isShowProfileFrame(true) can turn it back on.
        if (userIconSize < dipToPx(24f)) {
            baseView.shouldShowUserAvatar = false
        }
    }

    fun isHidePartyFrame(hide: Boolean) {
        baseView.shouldShowPartyAnimation = !hide
    }

    fun isShowProfileFrame(show: Boolean) {
        baseView.shouldShowUserAvatar = show
    }

    /**
     * The userIconSize field is not updated here, so the 24dp avatar check is not rerun for the
     * new size.
     */
    fun resetSize(size: Int) {
        baseView.reset(size)
        overlayView?.reset(size)
    }

    fun setUser(user: User?) {
        baseView.binding_userIcon(user)
        overlayView?.binding_userIconOverlay(user)
    }
}
