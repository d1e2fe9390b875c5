/*
 * Binds one chat message row: the views are looked up once by id, laid out once in init for start
 * or end alignment, then refilled on every onBind from the current BubbleMessageHolder. onBind
 * resets the state a recycled row may carry and renders the name strip, the avatar or role icon
 * and the send-status indicators. It then builds the BubbleTheme, applies onBindRoleStyle, and
 * hands off to the subclass through onBindChatMessage. Subclasses draw their bubble and reactions
 * with renderBubble or setupPaddingWhenReaction. Every click is routed through
 * findMessageEventReceiver, which walks up from the view's Fragment to its Activity.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.zenlevo.hermes.utils.getColorCompat
import com.zenlevo.hermes.utils.makeGoneIf
import com.zenlevo.hermes.utils.screenDisplay
import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.hermes.view.HStack
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.R
import com.zenlevo.mercury.db.Message
import com.zenlevo.mercury.db.MessageEntry
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercury.ui.chat.view.BubbleTheme
import com.zenlevo.mercury.ui.chat.view.QiLinearLayout
import com.zenlevo.mercury.ui.chat.view.ReactionFlexboxView
import com.zenlevo.mercury.ui.common.setCircleCardLevel
import com.zenlevo.mercury.ui.common.setVerifyPrime
import com.zenlevo.mercury.ui.common.setVipLv
import com.zenlevo.mercury.ui.common.view.loadMediaAsDisabledRoleIcon
import com.zenlevo.mercury.ui.common.view.loadMediaAsTakedRole
import com.zenlevo.mercury.ui.reaction.ReactableViewHolder
import com.zenlevo.mercury.ui.reaction.ReactionFlowView
import com.zenlevo.mercury.ui.reaction.ReactionFlowViewContainer
import com.zenlevo.mercury.ui.user.UserIconBaseView
import com.zenlevo.mercury.ui.user.list.isBlocking
import com.zenlevo.mercury.utils.getPx
import com.zenlevo.mercury.utils.renderUserName
import com.zenlevo.mercurymodel.User
import androidx.fragment.app.FragmentManager

/**
 * Subclasses supply the binding B and the concrete holder T. A variant of 1 mirrors the row to the
 * end side, and any other value keeps it on the start side.
 */
abstract class BubbleMessageViewHolder<T : BubbleMessageHolder, B : ViewBinding>(
	val binding: B,
	val variant: Int
) : ListItemViewHolder<BubbleMessageHolder>(binding), ReactionFlowViewContainer,
	ReactableViewHolder {

	private val userView = binding.root.findViewById<HStack>(R.id.message_cell_user)
	/**
	 * The role-name label is a different view for each variant, so onBindRoleStyle and renderName
	 * always style the label that sits on the row's side.
	 */
	private val userRoleName: TextView = binding.root.findViewById(
		if (variant == 1) R.id.message_cell_role_name_end else R.id.message_cell_role_name
	)
	private val userName = binding.root.findViewById<TextView>(R.id.message_cell_user_name)
	private val interactionLevel = binding.root.findViewById<ImageView>(R.id.interaction_level)
	private val iconTeamClover = binding.root.findViewById<ImageView>(R.id.team_clover_icon)
	private val userVerifiedMark = binding.root.findViewById<ImageView>(R.id.message_cell_user_verified_mark)
	private val userHost = binding.root.findViewById<TextView>(R.id.message_cell_user_host)
	private val hostContainer =
		binding.root.findViewById<View>(R.id.host_container)
	private val avatarView = binding.root.findViewById<FrameLayout>(R.id.message_cell_avatar)
	private val userIconView = binding.root.findViewById<UserIconBaseView>(R.id.message_cell_user_avatar)
	private val partyAnim = binding.root.findViewById<LottieAnimationView>(R.id.user_head_animation)
	private val roleIconView = binding.root.findViewById<ImageView>(R.id.message_cell_role_avatar)
	private val roleDisabledIcon = binding.root.findViewById<ImageView>(R.id.icon_role_disabled)
	private val indicatorContainer: ViewGroup = binding.root.findViewById(R.id.message_indicator_container)
	private val errorIndicator = binding.root.findViewById<ImageView>(R.id.error_indicator)
	private val progressIndicator = binding.root.findViewById<ProgressBar>(R.id.progress_indicator)
	private val bubbleSpacing = binding.root.findViewById<View>(R.id.bubble_space)
	private val bubbleContainer = binding.root.findViewById<QiLinearLayout>(R.id.bubble_container)
	private val messageRoot = binding.root.findViewById<QiLinearLayout>(R.id.message_root)
	private val messageMain = binding.root.findViewById<LinearLayout>(R.id.message_main)
	private val aiBadge = binding.root.findViewById<ImageView>(R.id.ai_badge)
	private val circleLevelIcon = binding.root.findViewById<ImageView>(R.id.circle_card_level)

	/**
	 * Read from the holder currently bound on each access and never cached, so after recycling it
	 * follows the new message.
	 */
	val author: User?
		get() {
			val item = itemHolder
			val message: Message = item.entry.message
			return message.author
		}

	/**
	 * Runs once per holder, so the alignment chosen here holds for every message later bound to
	 * it; onBind never redoes it.
	 */
	init {
		val isEnd = variant == 1
		messageRoot.forceDirection = variant
		bubbleContainer.forceDirection = variant
		messageMain.gravity = if (isEnd) Gravity.RIGHT else Gravity.LEFT
		userView.gravity = if (isEnd) Gravity.RIGHT else Gravity.LEFT
		val userLp = userView.layoutParams
		if (userLp is ViewGroup.MarginLayoutParams) {
			// The 70dp margin goes on the side opposite the alignment, so a name strip never runs
			// across the whole row.
			userLp.marginStart = if (isEnd) getPx(70) else 0
			userLp.marginEnd = if (isEnd) 0 else getPx(70)
			// Assigning the params back makes the view lay out again with the new margins.
			userView.layoutParams = userLp
		}
		val bubbleContainerLp = bubbleContainer.layoutParams
		if (bubbleContainerLp is ViewGroup.MarginLayoutParams) {
			bubbleContainerLp.topMargin = getPx(4)
			bubbleContainer.layoutParams = bubbleContainerLp
		}
		// Gives the avatar 11dp on the outer edge and 2dp on the edge that faces the bubble.
		avatarView.setPadding(
			if (isEnd) getPx(2) else getPx(11),
			0,
			if (isEnd) getPx(11) else getPx(2),
			0
		)
	}

	/**
	 * Same test as the variant check in init; it is passed to loadPrettyBubble so a custom bubble
	 * image faces the right way.
	 */
	val displayEnd: Boolean = variant == 1

	abstract fun onBindChatMessage(item: T, theme: BubbleTheme, lifecycleOwner: LifecycleOwner)

	abstract val reactionFlexboxView: ReactionFlexboxView

	/**
	 * The reaction container seen from outside is the subclass's flexbox view.
	 */
	override val reactionFlowView: ReactionFlowView
		get() {
			return reactionFlexboxView
		}

	override val reactableObjectId: Long
		get() {
			val item = itemHolder
			return item.entry.messageId
		}

	override val reactableObjectType: Int
		get() {
			return 7
		}

	/**
	 * Returns 8dp converted with the screen density; at density 3 that is 24 pixels.
	 */
	fun fitImageCornerRadius(width: Int, height: Int, displayWidth: Int, displayHeight: Int): Int {
		val roundingRadius = 8
		return (roundingRadius *
				(binding
					.root
					.context.screenDisplay().density)).toInt()
	}

	/** 按最长边限制图片的展示尺寸 */
	fun fitLayoutParams(
		imageWidth: Int,
		imageHeight: Int,
		maxLimit: Int,
		minLimit: Int = 0
	): FrameLayout.LayoutParams {
		// The longer side sets the scale. With maxLimit 400, a 100×50 image has keySize 100, below
		// 200, so it scales by 2 to 200×100. A 300×150 image stays as it is, and 800×1600 scales
		// by 0.25 to 200×400.
		val keySize = imageWidth.coerceAtLeast(imageHeight)
		// A limit of zero or less gives up on sizing and wraps the content.
		if (maxLimit.toFloat() <= 0) {
			return FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
		} else if (keySize <= maxLimit) {
			val lowerLimit = maxLimit / 2
			if (keySize < lowerLimit) {
				// 如果图片尺寸小于限制的一半，放大到限制的一半进行展示
				val scale = lowerLimit / keySize.toFloat()
				return FrameLayout.LayoutParams((imageWidth * scale).toInt(), (imageHeight * scale).toInt())
			}
			// 如果在限制与一半的限制之间，直接展示原图
			return FrameLayout.LayoutParams(imageWidth, imageHeight)
		} else {
			// 其他需要按比例压缩的情况
			val scale = maxLimit / keySize.toFloat()
			val newWidth = (imageWidth * scale).toInt()
			// With minLimit 250, the 800×1600 case has a width of 200, below 250, so the result
			// becomes 250×400 and the aspect ratio is not kept.
			return if (newWidth < minLimit)
				// 缩放后宽度小于 minLimit 时，使用 minLimit × maxLimit
				FrameLayout.LayoutParams(minLimit, maxLimit)
			else
				FrameLayout.LayoutParams(newWidth, (imageHeight * scale).toInt())
		}
	}

	/**
	 * Does nothing when no receiver is found.
	 */
	fun invokeMessageClick(view: View) {
		findMessageEventReceiver(view)?.onClickMessage(view, itemHolder.entry.message)
	}

	/**
	 * The long click counts as consumed only when a receiver exists and that receiver returns
	 * true.
	 */
	fun invokeMessageLongClick(view: View): Boolean {
		val receiver = findMessageEventReceiver(view)
		return receiver != null && receiver.onLongClickMessage(
			view,
			itemHolder.entry.message
		)
	}

	open fun onBindRoleStyle(bubble: BubbleTheme, role: Role?) {
		userRoleName.setTextColor(bubble.roleNameTextColor)
		userRoleName.backgroundTintList = bubble.bubbleTintColor
		// A missing or deleted role gets a transparent foreground, so no bubble tint covers the
		// role icon.
		if (role == null || role.isObjectDeleted) {
			roleIconView.foregroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
		} else {
			roleIconView.foregroundTintList = bubble.bubbleTintColor
		}
	}

	fun renderBubble(
		theme: BubbleTheme,
		bubbleMediaView: ImageView,
		bubbleMediaViewSibling: LinearLayout,
		entry: MessageEntry
	) {
		// Reactions are shown only when there is at least one and the message is not disabled.
		val showReaction = entry.reactions.isNotEmpty() && !entry.message.disabled
		if (theme.chatBubble != null) {
			// 有自定义气泡
			bubbleMediaViewSibling.setPadding(getPx(22), getPx(15), getPx(22), if (showReaction || entry.replyMessage != null) getPx(19) else getPx(15))
			bubbleMediaView.loadPrettyBubble(theme.chatBubble, displayEnd = displayEnd)
			bubbleMediaViewSibling.background = null
		} else {
			// 没有自定义气泡
			bubbleMediaView.setImageDrawable(null)
			bubbleMediaViewSibling.setBackgroundResource(theme.bubbleResId)
			bubbleMediaViewSibling.backgroundTintList = theme.bubbleTintColor
		}
		// Applied in both branches so an empty message still gives a bubble at least 60dp wide.
		bubbleMediaViewSibling.minimumWidth = getPx(60)
		reactionFlexboxView.setVisibleOrGone(showReaction)
		// The list is set even while hidden, so the flexbox always holds the current entry's data.
		reactionFlexboxView.setReactionList(
			itemHolder.senderId,
			itemHolder.entry.message,
			itemHolder.entry.reactions,
			theme
		)
	}

	/** 根据 Reaction 设置气泡背景与 padding，返回 true 代表有 Reaction 展示 */
	fun setupPaddingWhenReaction(itemHolder: BubbleMessageHolder, theme: BubbleTheme, view: View): Boolean {

		// Works from the parameter, which shadows the holder property of the same name.
		val showReaction = itemHolder.entry.reactions.isNotEmpty() && !itemHolder.entry.message.disabled
		// The media view may be absent from a subclass layout, which is why the plain branches use
		// null-safe calls on it.
		val bubbleMediaView = this.binding.root.findViewById<ImageView>(R.id.chat_bubble_media)
		if (!showReaction) {
			bubbleMediaView?.setImageDrawable(null)
			view.background = null
			// Without reactions the wrapper is stripped bare: no image, no background and no
			// padding.
			view.setPadding(0, 0, 0, 0)
		} else if (theme.chatBubble != null) {
			// 有自定义气泡
			view.background = null
			view.setPadding(getPx(22), getPx(19), getPx(22), getPx(19))
			bubbleMediaView!!.loadPrettyBubble(theme.chatBubble, displayEnd = displayEnd)
		} else {
			// 没有自定义气泡
			bubbleMediaView?.setImageDrawable(null)
			view.setBackgroundResource(theme.bubbleResId)
			view.backgroundTintList = theme.bubbleTintColor
		}
		view.minimumWidth = getPx(60)

		reactionFlexboxView.setVisibleOrGone(showReaction)
		reactionFlexboxView.setReactionList(
			itemHolder.senderId,
			itemHolder.entry.message,
			itemHolder.entry.reactions,
			theme
		)
		// Tells the caller whether reaction spacing was applied.
		return showReaction
	}

	override fun onBind(itemHolder: BubbleMessageHolder, lifecycleOwner: LifecycleOwner) {
		// Turned off so children can draw outside the root's bounds.
		if ((binding.root as ViewGroup).clipChildren) {
			(binding.root as ViewGroup).clipChildren = false
		}

		// 居中内容时宽度自包裹，否则直接填满
		listOf(binding.root, messageRoot, messageMain).forEach {
			// Re-applied on every bind because a recycled row may switch between centred and
			// full-width content.
			it.updateLayoutParams<ViewGroup.LayoutParams> {
				width = if (itemHolder.centerContent) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
			}
		}

		val isLocalEcho = variant == 1
		val message = itemHolder.entry.message
		val roleId = message.extension?.roleId
		val role = message.role
		val status = message.status

		// Reset here because renderIcon only shows this icon and changes the scale type in some
		// branches.
		roleDisabledIcon.visibility = View.GONE
		roleIconView.scaleType = ImageView.ScaleType.FIT_XY

		userView.setVisibleOrGone(itemHolder.showNameLabel)
		bubbleSpacing.setVisibleOrGone(itemHolder.showNameLabel)

		avatarView.visibility = itemHolder.userAvatarVisibility

		// 渲染用户信息
		val user = message.author
		renderName(itemHolder, user, roleId)

		// 用户信息点击事件
		userStripEvent(user, roleId, role)

		// 渲染 icon
		renderIcon(itemHolder, roleId, role, user)

		// Loading indicator and other errors
		indicatorContainer.setVisibleOrGone(!itemHolder.hidesIndicators)
		// A status of 2 or of 5 and above shows the error mark, and a status of 4 shows the
		// spinner.
		val sendErrorOccurs = (status == 2) || (status >= 5)
		errorIndicator.setVisibleOrGone(sendErrorOccurs)
		progressIndicator.setVisibleOrGone(status == 4)
		if (sendErrorOccurs) {
			// The listener is set only on error; otherwise the mark is hidden.
			errorIndicator.setOnClickListener { view ->
				val origin: Fragment = FragmentManager.findFragment<Fragment>(view)
				var fragment: Fragment? = origin
				var receiver: MessageEventReceiver? = null
				while (fragment != null) {
					if (fragment is MessageEventReceiver) {
						receiver = fragment
						break
					}
					fragment = fragment.parentFragment
				}
				if (receiver == null) {
					receiver = origin.activity as? MessageEventReceiver
				}
				receiver!!.onClickErrorIndicator(view, message)
			}
		}

		// The theme depends on the variant, and the role style is applied before the subclass
		// binds, so a subclass can rely on it.
		val theme = message.bubbleTheme(isLocalEcho)
		onBindRoleStyle(theme, role)

		// The cast is unchecked, so each subclass must only ever be given holders of its own T.
		@Suppress("UNCHECKED_CAST")
		onBindChatMessage(itemHolder as T, theme, lifecycleOwner)

		// 会员标识
		setCircleCardLevel(circleLevelIcon, user?.circleMembershipLevel)
	}


	private fun renderIcon(
		itemHolder: BubbleMessageHolder,
		roleId: Long?,
		role: Role?,
		user: User?
	) {
		// Exactly one of the user icon and the role icon is shown, chosen by whether the message
		// carries a role id.
		userIconView.setVisibleOrGone(roleId == null)
		roleIconView.setVisibleOrGone(roleId != null)
		userIconView.shouldShowPartyAnimation = false
		// Icons are loaded only when the avatar is visible.
		if (itemHolder.userAvatarVisibility == View.VISIBLE) {
			if (roleId != null) {
				partyAnim.setVisibleOrGone(false)
				// A disabled, unavailable or private role gets the disabled placeholder, centred
				// with a marker on top.
				if (role?.isObjectOrContentDisabled == true || role?.isUnavailable == true || role?.isPrivate() == true) {
					roleIconView.loadMediaAsDisabledRoleIcon()
					roleDisabledIcon.visibility = View.VISIBLE
					roleIconView.scaleType = ImageView.ScaleType.FIT_CENTER
				} else {
					roleIconView.scaleType = ImageView.ScaleType.FIT_XY
					roleIconView.loadMediaAsTakedRole(role?.displayIcon)
				}
			} else {
				val isDisabled = user?.isObjectOrContentDisabledOrDeleted == true
				// With no author the block check runs against uid 0.
				val uid = user?.uid ?: 0L
				val isBlock = context.isBlocking(uid)
				val status = user?.extensions?.adminPartyOnlineStatus
				if (isDisabled || status != 1 || isBlock) {
					partyAnim.setVisibleOrGone(false)
				} else {
					partyAnim.setVisibleOrGone(false)
				}
				// 加载用户头像
				userIconView.setIcon(user)
			}
		}
	}

	/**
	 * When the name label is off nothing here runs, and onBind hides the strip instead.
	 */
	private fun renderName(itemHolder: BubbleMessageHolder, user: User?, roleId: Long?) {
		if (itemHolder.showNameLabel) {
			// The verified mark is shown for a plain user, never for a role.
			userVerifiedMark.setVerifyPrime(if (roleId == null) user else null)
			userName.text = user?.nickname ?: "-"
			if (user?.interactionVipLevel != null) {
				interactionLevel.visibility = View.VISIBLE
				interactionLevel.setVipLv(user.interactionVipLevel)
			} else {
				interactionLevel.visibility = View.GONE
			}
			iconTeamClover.visibility = if (user?.isTeamClover == true) View.VISIBLE else View.GONE

			// Characters and prime users get white, and everyone else gets 60% white.
			userName.setTextColor(
				if (user?.isCharacter == true) binding.getColorCompat(R.color.colorWhite)
				else if (user?.isPrime == true) binding.getColorCompat(R.color.colorWhite)
				else binding.getColorCompat(R.color.colorWhite60)
			)
			aiBadge.visibility = if (user?.isCharacter == true) View.VISIBLE else View.GONE
			// A character speaking as a role hides its nickname, leaving the role name.
			userName.makeGoneIf(user?.isCharacter == true && roleId != null)
			userName.renderUserName(
				Pair(user?.isPrime == true, user?.extensions?.nicknameColor)
			) {
				// Prime 用户昵称加粗
				userName.setTypeface(null, if (user?.isPrime == true) Typeface.BOLD else Typeface.NORMAL)
			}

			userRoleName.setVisibleOrGone(roleId != null)
			// The host container appears only for messages without a role; host text takes
			// precedence over co-host.
			hostContainer.setVisibleOrGone(itemHolder.showHostLabel && roleId == null || itemHolder.showCoHostLabel && roleId == null)
			if (roleId != null) {
				userRoleName.text = itemHolder.entry.message.role?.name ?: "-"
			} else if (itemHolder.showHostLabel) {
				userHost.text = resources.getString(R.string.admin)
			} else if (itemHolder.showCoHostLabel) {
				userHost.text = resources.getString(R.string.co_admin)
			}
		}
	}

	private fun userStripEvent(author: User?, roleId: Long?, role: Role?) {
		// Avatar, role name, badge, verified mark and host label all report the role.
		val onClickUser: (View) -> Unit = { view ->
			findMessageEventReceiver(view)?.onClickUser(view, author, roleId, role)
		}
		// Tapping the nickname passes no role, so the user is opened rather than the role.
		val onClickName: (View) -> Unit = { view ->
			findMessageEventReceiver(view)?.onClickUser(view, author, null, null)
		}
		avatarView.setOnClickListener { onClickUser(it) }
		// Always consumes the long press, even when no receiver is found.
		avatarView.setOnLongClickListener {
			findMessageEventReceiver(it)?.onLongClickUser(it, author, roleId, role)
			true
		}
		userName.setOnClickListener { onClickName(it) }
		userRoleName.setOnClickListener { onClickUser(it) }
		aiBadge.setOnClickListener { onClickUser(it) }
		userVerifiedMark.setOnClickListener { onClickUser(it) }
		userHost.setOnClickListener { onClickUser(it) }
	}

	companion object {
		/** 从 view 所在的 Fragment 逐级向上查找接收者，找不到时退回到 Activity */
		private fun findMessageEventReceiver(view: View): MessageEventReceiver? {
			// A view outside any Fragment makes findFragment throw; that turns into null and the
			// method returns null.
			val origin: Fragment = try {
				FragmentManager.findFragment<Fragment>(view)
			} catch (e: Exception) {
				null
			} ?: return null
			var fragment: Fragment? = origin
			while (fragment != null) {
				if (fragment is MessageEventReceiver) {
					return fragment
				}
				fragment = fragment.parentFragment
			}
			// Reached when no Fragment up the chain is a receiver; gives null if the Activity is
			// not one either.
			return origin.activity as? MessageEventReceiver
		}
	}

}
