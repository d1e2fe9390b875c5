/*
 * Shows a user's mood as a sticker with an optional text bubble beside it, plus an online dot, and
 * lets a tap grow or shrink the pair with short animations. Assigning user rebuilds everything
 * through initView. initView resets state and then picks one of three displays: an add-status
 * prompt for the viewer's own preview, a sticker mood, or do-not-disturb. Otherwise it leaves
 * everything hidden. Taps go through sizeToggle, which runs expandAnimator or shrinkAnimator and
 * flips isUnFolded. That flag outlives rebinds, so initView restores the matching folded or
 * unfolded sizes, while a layout listener on the text reshapes the bubble corners by line count.
 */
package com.zenlevo.mercury.ui.user

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.scale
import com.zenlevo.hermes.utils.screenDisplay
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.UserMoodStickerViewBinding
import com.zenlevo.mercury.repository.getRepoDep
import com.zenlevo.mercury.ui.common.clockTick
import com.zenlevo.mercury.ui.common.view.loadStickerS
import com.zenlevo.mercurymodel.User

class UserMoodStickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Milliseconds. AnimatorSet.setDuration applies this to each child animator, so the two-stage
     * expand or shrink takes about 160 ms in total.
     */
    private val animationDuration: Long = 80

    /**
     * Values of the moodType XML attribute. Only PREVIEW enables the add-status prompt for the
     * viewer's own entry.
     */
    object ViewType {
        const val MINI = 0
        const val PREVIEW = 1
    }

    private val viewBinding: UserMoodStickerViewBinding =
        UserMoodStickerViewBinding.inflate(
            LayoutInflater.from(context), this, true
        )

    private val density: Float
            by lazy { context.screenDisplay().density }

    /**
     * Folded and unfolded text limits. At density 2 the width goes from 180 px to 30% of the
     * screen width (324 px on a 1080 px screen). The min height goes from 68 px to 77 px, because
     * toInt truncates 77.8.
     */
    private val defaultWidthContent = 90 * density
    private val enlargedWidthContent = context.screenDisplay().widthPixels * 0.3
    private val defaultMiniHeightContent = 34 * density
    private val enlargedMiniHeightContent = (38.9 * density)
    /**
     * Wider width limit used only by the add-status prompt.
     */
    private val defaultWidthContentWithoutMood = 110 * density
    private val textViewCornerRadius: Float = 12f * density
    /**
     * GradientDrawable radii run top-left, top-right, bottom-right, bottom-left as x/y pairs. A
     * single-line bubble is therefore rounded only on its right side, while the enlarged array
     * rounds every corner.
     */
    private val defaultTextViewCornerRadii = floatArrayOf(
        0f, 0f, textViewCornerRadius, textViewCornerRadius,
        textViewCornerRadius, textViewCornerRadius, 0f, 0f
    )
    private val enlargedTextViewCornerRadii = floatArrayOf(
        textViewCornerRadius, textViewCornerRadius,
        textViewCornerRadius, textViewCornerRadius,
        textViewCornerRadius, textViewCornerRadius,
        textViewCornerRadius, textViewCornerRadius
    )

    private val viewType: Int

    private val stickerViewContainer = viewBinding.moodStickerContainer

    private val stickerView = viewBinding.moodSticker

    private val contentView = viewBinding.moodContent

    private val onlineDot = viewBinding.onlineMoodDot

    private val sizeHeight: Float

    private val expandAnimator: AnimatorSet = AnimatorSet()
    private val shrinkAnimator: AnimatorSet = AnimatorSet()

    // This variable determines this view is unfolded or not.
    private var isUnFolded = false

    /**
     * The field is stored before initView runs because showOnlineOrNot reads this property rather
     * than the argument.
     */
    var user: User? = null
        set(value) {
            viewBinding.user = value
            field = value
            initView(value)
        }

    init {

        val a = context.obtainStyledAttributes(attrs, R.styleable.UserMoodStickerView)

        // With no attribute set, viewType falls back to PREVIEW.
        viewType = a.getInt(R.styleable.UserMoodStickerView_moodType, ViewType.PREVIEW)

        // Falls back to the default container size, so the scale ratio below is 1 when
        // stickerHeight is unset. For example, a height 1.2 times the default gives a scale of
        // 1.2.
        sizeHeight = a.getDimension(
            R.styleable.UserMoodStickerView_stickerHeight,
            context.resources.getDimension(R.dimen.chatroom_user_icon_container_size)
        )
        viewBinding.root.scale =
            sizeHeight / context.resources.getDimension(R.dimen.chatroom_user_icon_container_size)


        // The two scale animations, minHeight and maxWidth run together. maxLines goes from 1 to
        // 99 only after they finish, so extra lines appear once the bubble has grown.
        expandAnimator.play(
            ObjectAnimator.ofFloat(stickerViewContainer, "scaleY", 1f, 1.25f)
        ).with(
            ObjectAnimator.ofFloat(stickerViewContainer, "scaleX", 1f, 1.25f)
        ).with(
            ObjectAnimator.ofInt(
                contentView, "minHeight",
                defaultMiniHeightContent.toInt(),
                enlargedMiniHeightContent.toInt()
            )
        ).with(
            ObjectAnimator.ofInt(
                contentView, "maxWidth",
                defaultWidthContent.toInt(),
                enlargedWidthContent.toInt()
            )
        ).before(
            ObjectAnimator.ofInt(contentView, "maxLines", 1, 99)
        )
        expandAnimator.duration = animationDuration


        // Reverse order: maxLines drops to 1 first, and then the container and bubble shrink. The
        // text is cut to one line before its width narrows.
        shrinkAnimator.play(
            ObjectAnimator.ofFloat(stickerViewContainer, "scaleY", 1.25f, 1f)
        ).with(
            ObjectAnimator.ofFloat(stickerViewContainer, "scaleX", 1.25f, 1f)
        ).with(
            ObjectAnimator.ofInt(
                contentView, "maxWidth",
                enlargedWidthContent.toInt(),
                defaultWidthContent.toInt()
            )
        ).with(
            ObjectAnimator.ofInt(
                contentView, "minHeight",
                enlargedMiniHeightContent.toInt(),
                defaultMiniHeightContent.toInt()
            )
        ).after(
            ObjectAnimator.ofInt(contentView, "maxLines", 99, 1)
        )

        shrinkAnimator.duration = animationDuration

        // The corner shape depends on lineCount, which is only known after layout, so it is
        // recomputed on every layout pass of the text.
        contentView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            onContentLayoutChange()
        }

        isUnFolded = false

        a.recycle()

    }

    /**
     * Visibility, the click listener and colour are reset first because a rebind with another user
     * must not keep the old state. A null user leaves everything hidden and unclickable.
     */
    private fun initView(user: User?) {

        contentView.isGone = true
        stickerView.isGone = true
        onlineDot.isGone = true
        setOnClickListener(null)
        isClickable = false
        contentView.setTextColor(resources.getColor(R.color.colorBlackForMood))

        // userId is passed to displayUserMood. It is 0L when the context is not a FragmentActivity
        // or no logged-in id is available.
        val activity =
            if (context is FragmentActivity) context as FragmentActivity else null
        val callback = activity?.getRepoDep()
        val userId = callback?.loggedInUserId ?: 0L

        user ?: return

        val mood =
            user.displayUserMood(userId)
        val moodType = mood?.type ?: 0
        val moodText = mood?.text
        val moodSticker = mood?.sticker
        val shouldShowTextCloud =
            !user.displayUserMood(userId)?.text.isNullOrBlank()

        // Applies when a PREVIEW view shows the viewer's own entry and their mood type is neither
        // 3 nor 4. It shows the add-status prompt, forces the folded state, and routes taps to
        // goToSetting. The return skips the mood branches below.
        if (viewType == ViewType.PREVIEW) {
            if (activity != null) {
                if (activity.getRepoDep()?.loggedInUserId == user.uid) {
                    // That's me
                    if (moodType != 3 && moodType != 4) {
                        showOnlineOrNot()
                        setFoldedDisplay()
                        isUnFolded = false

                        stickerView.isVisible = true
                        contentView.isVisible = true
                        stickerView.setImageResource(R.drawable.no_mood_smile_black)
                        contentView.maxWidth = defaultWidthContentWithoutMood.toInt()
                        contentView.text = context.getString(R.string.add_status)
                        contentView.setTextColor(resources.getColor(R.color.colorBlackForMoodSetting))
                        setOnClickListener {
                            goToSetting()
                        }
                        return
                    }
                }
            }
        }

        // A rebind keeps the current fold state, so a view expanded by a tap stays expanded with
        // the new user's content.
        if (isUnFolded) {
            setUnFoldedDisplay()
        } else {
            setFoldedDisplay()
        }

        when {
            // Any other mood type adds nothing, which leaves the view blank and unclickable after
            // the reset above.
            moodType == 3
            -> {
                showOnlineOrNot()
                stickerView.loadStickerS(moodSticker?.media)
                stickerView.isVisible = true
                // The bubble shows only for non-blank text; otherwise only the sticker is visible.
                if (shouldShowTextCloud) {
                    contentView.isVisible = true
                    contentView.text = moodText
                }
                // findFragment throws when the view is not inside a fragment. That case, or a host
                // that is not a NavFragment, leaves the sticker without a tap listener.
                val fragment = try {
                    FragmentManager.findFragment<Fragment>(this@UserMoodStickerView) as? NavFragment
                } catch (e: Exception) {
                    null
                }
                if (fragment != null) {
                    setOnClickListener { sender ->
                        onStickerClick(user, activity, sender)
                    }
                }
            }
            moodType == 4 -> {
                showOnlineOrNot()
                stickerView.isVisible = true
                contentView.isVisible = true
                Glide.with(stickerView)
                    .load(R.drawable.ic_do_not_disturb)
                    .into(stickerView)
                contentView.text = context.getString(R.string.do_not_disturb)
                // Same host check as above: without a NavFragment the do-not-disturb badge stays
                // unclickable.
                if (try {
                        FragmentManager.findFragment<Fragment>(this@UserMoodStickerView) as? NavFragment
                    } catch (e: Exception) {
                        null
                    } != null) {
                    setOnClickListener { sender ->
                        onStickerTap(user, activity, sender)
                    }
                }
            }
        }
    }

    private fun setFoldedDisplay() {
        contentView.maxWidth = defaultWidthContent.toInt()
        contentView.minHeight = defaultMiniHeightContent.toInt()
        contentView.maxLines = 1
        stickerViewContainer.scaleX = 1f
        stickerViewContainer.scaleY = 1f
    }

    private fun setUnFoldedDisplay() {
        contentView.maxWidth = enlargedWidthContent.toInt()
        contentView.minHeight = enlargedMiniHeightContent.toInt()
        contentView.maxLines = 99
        stickerViewContainer.scaleX = 1.25f
        stickerViewContainer.scaleY = 1.25f
    }

    private fun showOnlineOrNot() {
        // This only ever shows the dot. Hiding it relies on initView's reset, which runs before
        // this.
        if (user?.onlineStatus == 1) {
            onlineDot.isVisible = true
        }
    }

    private fun goToSetting() {
        try {
            val fragment = FragmentManager.findFragment<Fragment>(this)
            if (fragment is NavFragment) {
                // The hosting fragment is looked up, but no screen is opened.
            }
        } catch (e: Exception) {
        }

    }

    private fun onContentLayoutChange() {

        // More than one line requires maxLines above 1, as set by the unfolded display or the
        // expand animation.
        if (contentView.lineCount > 1) {
            ((contentView.background as? GradientDrawable)?.apply {
                cornerRadii = enlargedTextViewCornerRadii
            })
        } else {
            ((contentView.background as? GradientDrawable)?.apply {
                cornerRadii = defaultTextViewCornerRadii
            })

        }

    }

    /**
     * Toggles the size first, so isUnFolded is already flipped here. When the viewer owns this
     * mood and the tap just expanded it, goToSetting is called.
     */
    fun onStickerClick(user: User, callback: FragmentActivity?, v: View) {

        sizeToggle(v)
        if (callback?.getRepoDep()?.loggedInUserId == user.uid) {
            if (this@UserMoodStickerView.isUnFolded) {
                goToSetting()
            }

        }

    }

    /**
     * Behaves the same as onStickerClick; it is attached to do-not-disturb moods.
     */
    fun onStickerTap(user: User, callback: FragmentActivity?, v: View) {

        sizeToggle(v)
        if (callback?.getRepoDep()?.loggedInUserId == user.uid) {
            if (this@UserMoodStickerView.isUnFolded) {
                goToSetting()
            }
        }
    }

    /**
     * Cancelling the opposite animator first keeps both sets from driving the same properties at
     * once. The flag flips immediately rather than when the animation ends, so a quick second tap
     * reverses mid-animation.
     */
    private fun sizeToggle(sender: View) {
        sender.clockTick()
        if (isUnFolded) {
            expandAnimator.cancel()
            shrinkAnimator.start()
        } else {
            shrinkAnimator.cancel()
            expandAnimator.start()
        }
        isUnFolded = !isUnFolded
    }

    companion object {
        /**
         * Static entry point that forwards to goToSetting; sender is ignored.
         */
        @JvmStatic
        fun onMoodStickerClick(moodView: UserMoodStickerView, sender: View) = moodView.goToSetting()
    }
}
