/*
 * A FrameLayout that draws a user's icon at a configurable size, with an optional avatar frame and
 * an optional party animation around it. The constructor inflates the layout, reads the icon size
 * from XML and sizes every child through setUI; reset repeats that sizing for a new size. setIcon
 * is the entry point for data: it sets which children are visible, renders the icon, then updates
 * the party frame and finally the avatar.
 */
package com.zenlevo.mercury.ui.user

import timber.log.Timber
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.zenlevo.hermes.utils.dipToPx
import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.hermes.utils.setVisibleOrInvisible
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.PartyOnUserHeadFixRatioBinding
import com.zenlevo.mercury.databinding.ViewUserBaseIconBinding
import com.zenlevo.mercury.ui.common.view.loadMedia
import com.zenlevo.mercury.utils.px
import com.zenlevo.mercurymodel.User

class UserIconBaseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs) {

    /**
     * Binding of this view's own layout, attached to this view; assigned only outside edit mode.
     */
    private lateinit var inflate: ViewUserBaseIconBinding

    /**
     * Party layout inflated without a parent and reused: it is placed into partyFrame only while
     * the party animation should show.
     */
    private lateinit var partyBinding: PartyOnUserHeadFixRatioBinding

    /**
     * Read on each setIcon, so a change takes effect at the next setIcon call.
     */
    var shouldShowPartyAnimation : Boolean = false

    var shouldShowUserAvatar: Boolean = true

    /**
     * Pixel size of the inner icon; the root, avatar and party frame are 1.4 times this.
     */
    var userIconSize: Int = 0

    init {
        if (!isInEditMode) {
            inflate = ViewUserBaseIconBinding.inflate(LayoutInflater.from(context), this, true)
            partyBinding = PartyOnUserHeadFixRatioBinding.inflate(LayoutInflater.from(context), null, false)


            val ta = context.obtainStyledAttributes(attrs, R.styleable.UserIconBaseView)
            // The attribute is read as an integer in dp and converted to pixels; if it is missing
            // the size is 0.
            userIconSize = dipToPx(ta.getInt(R.styleable.UserIconBaseView_userIconSize, 0))

            setUI()
            ta.recycle()
        }
    }

    private fun setAvatar(user: User?){
        Timber.d("@_@ user: ${user?.nickname}, ${user?.profileFrame}")
        if (shouldShowUserAvatar) {
            inflate.avatarImage.loadMedia(user?.profileFrame?.res)
            // Invisible rather than gone, so a deleted user's avatar keeps its space; a null user
            // counts as not deleted.
            inflate.avatarImage.setVisibleOrInvisible(user?.isObjectDeleted != true)
        }else{
            inflate.avatarImage.isVisible = false
        }
    }

    private fun setPartyAnimation(user: User?){
        // A null user or missing extensions gives null, which never equals 1, so no party is
        // shown.
        val shouldShowParty = shouldShowPartyAnimation && user?.isObjectOrContentDisabledOrDeleted != true &&
                user?.extensions?.adminPartyOnlineStatus == 1
        if (shouldShowParty){
            // Cleared first so the shared party root is never added while it still has a parent.
            inflate.partyFrame.removeAllViews()
            inflate.partyFrame.addView(partyBinding.root, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
            ))
            partyBinding.startPartyAnimation()
        } else {
            inflate.partyFrame.removeAllViews()
        }
    }

    private fun setUI(){
        inflate.root.updateLayoutParams {
            // Example: a 40px icon gives a 56px root.
            width = (userIconSize * 1.4f).toInt()
            height = (userIconSize * 1.4f).toInt()
        }


        inflate.avatarImage.updateLayoutParams {
            width = (userIconSize * 1.4f).toInt()
            height = (userIconSize * 1.4f).toInt()
        }

        inflate.userIcon.updateLayoutParams {
            width = userIconSize
            height = userIconSize
        }

        inflate.userDisabled.updateLayoutParams {
            width = userIconSize
            height = userIconSize
        }

        inflate.disableIcon.updateLayoutParams {
            // Integer division: a 41px icon gives a 20px badge.
            width = userIconSize/2
            height = userIconSize/2
        }

        inflate.partyFrame.updateLayoutParams {
            width = (userIconSize * 1.4f).toInt()
            height = (userIconSize * 1.4f).toInt()
        }

        // Icons of at least 72.px get a border of 2f.px; smaller icons get 1f.px.
        if (userIconSize >= 72.px) {
            inflate.userIcon.borderWidth = 2f.px
        } else {
            inflate.userIcon.borderWidth = 1f.px
        }


    }

    fun removePartyFrame(){
        inflate.partyFrame.removeAllViews()
    }

    /**
     * The size is taken as pixels, unlike the dp attribute; the icon content is not reloaded.
     */
    fun reset(size: Int) {
        userIconSize = size
        setUI()
    }

    fun setIcon(
        user: User?,
        showBorder: Boolean = true,
        defaultDrawable: Int? = null
    ) {
        // The border is only drawn when no avatar frame is shown over the icon
        val hasBorder = (user?.profileFrame?.res == null || !shouldShowUserAvatar) && showBorder
        // A null user shows the plain icon with the avatar visible, unless setAvatar hides it
        // afterwards.
        if (user == null){
            inflate.userIcon.setVisibleOrGone(true)
            inflate.userDisabled.setVisibleOrGone(false)
            inflate.disableIcon.setVisibleOrGone(false)
            inflate.avatarImage.setVisibleOrInvisible(true)
        } else {
            // A disabled user swaps the icon for the disabled overlay and its badge.
            inflate.userIcon.setVisibleOrGone(!user.isObjectOrContentDisabled)
            inflate.userDisabled.setVisibleOrGone(user.isObjectOrContentDisabled)
            inflate.disableIcon.setVisibleOrGone(user.isObjectOrContentDisabled)
            inflate.avatarImage.setVisibleOrInvisible(!user.isObjectDeleted)
        }


        inflate.userIcon.renderUserIcon(
            user = user,
            hasBorder = hasBorder,
            defaultDrawable = defaultDrawable
        )
        setPartyAnimation(user)
        // Runs last, so when shouldShowUserAvatar is false it overrides the avatar visibility set
        // above.
        setAvatar(user)
    }
}
