/*
 * Shows one chat message on its own page, loaded from the local database by reply id, message id
 * or sequence id taken from the navigation arguments. Each time the message LiveData emits, a
 * coroutine may load a related reply message on the IO dispatcher, then setupUI redraws the
 * timestamp, background colour, poll panel, text, sticker and action bar from that message. A
 * separate observer combines the message with the moderation view model's viewOriginalContent flag
 * to swap between the content and the disabled view. bindingJob is shared state between renders:
 * renderPoll cancels the previous poll binding before it binds a new one.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.map
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePaddingRelative
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.ActionBarImageButtonItem
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.ThreadSafeArgsLazy
import com.zenlevo.hermes.utils.combineLatest
import com.zenlevo.hermes.utils.getSolidColorPoundHexCode
import com.zenlevo.hermes.utils.isLightColor
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.hermes.utils.setOnClick
import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.FragmentMessageDetailBinding
import com.zenlevo.mercury.databinding.PollPanelBinding
import com.zenlevo.mercury.db.MessageInterface
import com.zenlevo.mercury.model.NFT
import com.zenlevo.mercury.model.Poll
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercury.rtc.RtmThreadModel
import com.zenlevo.mercury.rtc.RtmViewModelStore
import com.zenlevo.mercury.ui.chat.ThreadWrapper
import com.zenlevo.mercury.ui.chat.clickRoleAtMention
import com.zenlevo.mercury.ui.chat.showMiniProfile
import com.zenlevo.mercury.ui.chat.view.BubbleTheme
import com.zenlevo.mercury.ui.common.ColorResources
import com.zenlevo.mercury.ui.common.ModerationAndAppealViewModel
import com.zenlevo.mercury.ui.common.PollPanelActionReceiver
import com.zenlevo.mercury.ui.common.TimeUtil
import com.zenlevo.mercury.ui.common.bind
import com.zenlevo.mercury.ui.common.ensureFullNFT
import com.zenlevo.mercury.ui.common.flash
import com.zenlevo.mercury.ui.common.requireDatabase
import com.zenlevo.mercury.ui.common.requireLoggedInUser
import com.zenlevo.mercury.ui.common.requireLoggedInUserId
import com.zenlevo.mercury.ui.common.requireRtmVMStore
import com.zenlevo.mercury.ui.common.revealImageProvider
import com.zenlevo.mercury.ui.common.setupModerationAndAppealView
import com.zenlevo.mercury.ui.common.view.toImageProvider
import com.zenlevo.mercury.ui.post.ImageClickReceiver
import com.zenlevo.mercury.ui.richtext.AtMentionActionReceiver
import com.zenlevo.mercury.ui.richtext.RichTextPiece
import com.zenlevo.mercury.ui.richtext.setRichTextPiece
import com.zenlevo.mercury.utils.addWindowInsetsListener
import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurymodel.RichFormat
import com.zenlevo.mercurymodel.User
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatMessageDetailFragment : NavFragment(R.layout.fragment_message_detail), PollPanelActionReceiver, AtMentionActionReceiver, ThreadWrapper {
    override val telemetryName = "page_chat_message_detail"
    /**
     * Arguments are read from the fragment bundle, and an empty Bundle is used when none were
     * passed.
     */
    private val safeArgs by ThreadSafeArgsLazy(ChatMessageDetailFragmentArgs::class) {
        arguments ?: Bundle()
    }
    private val binding by viewBinding(FragmentMessageDetailBinding::bind)
    private val rtmVMStore: RtmViewModelStore by lazy { requireRtmVMStore() }
    /**
     * The thread model is looked up on first use only, so the store is not touched unless a role
     * mention is clicked.
     */
    private val rtmThreadModel: RtmThreadModel by lazy {
        rtmVMStore.requireRtmThreadModel(safeArgs.threadId)
    }
    private val moderationAndAppealViewModel: ModerationAndAppealViewModel by viewModels()

    /**
     * Holds the running poll panel binding so that the next render can cancel it, because the
     * message LiveData may emit many times.
     */
    private var bindingJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The default back button is hidden because renderActionBar puts its own back item in the
        // start slot, tinted to match the bubble colour.
        actionBarContents.hidesBackButton.value = true
    }

    /**
     * replayMessageColor, when not null, takes precedence over the message's own colour. Every
     * view is set on each call, so a later emission fully replaces the previous rendering.
     */
    private fun setupUI(uid: Long, replayMessageColor: String?, message: MessageInterface) {
        val role = message.role
        val richFormat = message.richFormat
        val poll = message.poll
        val content = message.content
        val time = message.createdTime
        val messageId = message.messageId
        val sticker = message.sticker
        val media = sticker?.media
        val color = replayMessageColor ?: message.messageColor(role)
        val safeParseColor = BubbleTheme.safeParseColor(color)
        binding.timeLabel.run {
            // For a nonzero messageId, createdTime is multiplied by 1000 before formatting, so a
            // stored 5 is formatted as 5000, while id 0 passes it through unchanged.
            text = if (messageId == 0L) {
                TimeUtil.formatInterChatMessageTimestamp(requireContext(), time)
            } else {
                TimeUtil.formatInterChatMessageTimestamp(requireContext(), time * 1000L)
            }
        }
        binding.background.setBackgroundColor(safeParseColor)
        binding.pollPanel.root.setVisibleOrGone(poll != null)
        renderPoll(poll, binding.pollPanel, safeParseColor, messageId, message)
        binding.content.setVisibleOrGone(content != null || richFormat != null)
        renderText(safeParseColor, messageId, richFormat, content)
        binding.sticker.setVisibleOrGone(media != null)
        if (media != null) {
            Glide.with(this).load(media.bestQualityResource?.url).into(binding.sticker)
        }
        renderShareObject(message)
        renderActionBar(safeParseColor, uid, messageId, media, message)
    }

    /**
     * A non-null role always wins, even when its bubbleColor is null. Bubble media comes next and
     * yields the default background as a hex string. Only then is the message's own bubbleColor
     * used. A null receiver with a null role returns null.
     */
    fun MessageInterface?.messageColor(role: Role?): String? =
        if (role != null) {
            role.extensions?.bubbleColor
        } else if (this?.bubbleMedia != null) {
            ColorResources.defaultBackgroundColor().getSolidColorPoundHexCode()
        } else {
            this?.bubbleColor
        }

    private fun renderActionBar(color: Int, uid: Long, messageId: Long?, media: Media?, message: MessageInterface) {
        // On a light background the items get a semi-transparent black tint; otherwise null leaves
        // their default colour.
        val barForeground = if (color.isLightColor) {
            0x99000000.toInt()
        } else {
            null
        }
        actionBarContents.endItems.value =
            if (uid != requireLoggedInUserId() && messageId != null && media == null && !message.disabled) {
                listOf(
                    ActionBarImageButtonItem(R.drawable.ic_menu_flag, color = barForeground).onClick {
                        reportMessage(message, false)
                    },
                )
            } else {
                listOf()
            }
        actionBarContents.startItems.value =
            listOf(
                ActionBarImageButtonItem(R.drawable.ic_back, color = barForeground).onClick {
                    performBack()
                },
            )
    }

    /**
     * Render the text on the text view.
     */
    private fun renderText(color: Int, messageId: Long?, richFormat: RichFormat?, content: String?) {
        // Text and link colour follow the background brightness, e.g. a light bubble gets
        // BubbleTheme.ColorBlack80.
        val onColor = if (color.isLightColor) {
            BubbleTheme.ColorBlack80
        } else {
            BubbleTheme.ColorWhite
        }
        binding.content.setTextColor(onColor)
        binding.content.setLinkTextColor(onColor)
        // This tag identifies the message inside RichTextPiece when its rich format cannot be
        // applied.
        val badFormatSymbol = "BadRichFormat m=$messageId"
        // With neither rich format nor content, the text view keeps whatever an earlier emission
        // set.
        if (richFormat == null) {
            if (content != null) {
                binding.content.text = content
            }
        } else {
            binding.content.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            // Null content gives a null piece, which is still passed to setRichTextPiece.
            val richTextPiece = content?.let {
                RichTextPiece(badFormatSymbol, it, richFormat)
            }
            // Applying the rich text is posted to the root view, so it runs after the current call
            // returns rather than inside it.
            binding.root.post {
                binding.content.setRichTextPiece(richTextPiece)
            }
        }
        // Set up url query
        binding.content.setUrlQuery(messageId.toString(), "7", safeArgs.threadId)
    }

    /**
     * Render poll.
     */
    private fun renderPoll(poll: Poll?, pollPanelBinding: PollPanelBinding, pollOnColor: Int, messageId: Long?, message: MessageInterface) {
        // Cancelled even when the new poll is null, so a panel from an earlier message stops
        // updating once it is hidden.
        bindingJob?.cancel()
        if (poll != null) {
            val viewLifecycleOwner = viewLifecycleOwner
            // Each render binds to a new state flow seeded with this emission's poll snapshot.
            val pollState = MutableStateFlow(poll)
            val user = requireLoggedInUser()
            val lightColor = pollOnColor.isLightColor
            bindingJob = pollPanelBinding.bind(
                viewLifecycleOwner,
                pollState,
                user,
                object :
                    PollPanelActionReceiver {
                    // This local receiver replaces the fragment's own onClickPollOptionHeadImage
                    // for the panel. It starts at the fragment that owns the root view and walks
                    // up through parent fragments. It stops at the first ImageClickReceiver whose
                    // onClickImage returns true. If no fragment handles the click, the activity is
                    // tried, when it is a receiver.
                    override fun onClickPollOptionHeadImage(
                        imageView: ImageView,
                        media: Media,
                    ) {
                        // Walk up the fragment chain to the closest ImageClickReceiver, falling back to the activity.
                        val fragment: Fragment = binding.root.findFragment()
                        var target: Fragment? = fragment

                        while (true) {
                            if (target == null) {
                                (fragment.activity as? ImageClickReceiver)
                                    ?.onClickImage(imageView, 0, listOf(media), uid = message.uid)
                                return
                            }
                            if ((target as? ImageClickReceiver)?.onClickImage(
                                    imageView,
                                    0,
                                    listOf(media),
                                    uid = message.uid,
                                ) == true
                            ) {
                                break
                            }
                            target = target.parentFragment
                        }
                    }
                },
                messageId = messageId,
                isBackgroundLight = lightColor,
                theme = message.bubbleTheme(false),
            )
        }
    }

    /**
     * Share object message.
     */
    private fun renderShareObject(message: MessageInterface) {
        val extension = message.extension ?: return
        extension.shareObjectType
    }

    /**
     * Exposes the thread id from the arguments to ThreadWrapper callers.
     */
    override val threadId: Long
        get() = safeArgs.threadId

    override fun onClickFullUserAtMention(sender: View, user: User) {
        showMiniProfile(user, null, null)
    }

    override fun onClickRoleAtMention(sender: View, roleId: Long, uid: Long) {
        // First use here triggers the lazy rtmThreadModel lookup.
        clickRoleAtMention(sender, roleId, uid, rtmThreadModel)
    }

    /**
     * Fragment-level handler; the poll panel bound in renderPoll uses its own receiver instead.
     */
    override fun onClickPollOptionHeadImage(imageView: ImageView, media: Media) {
        revealImageProvider(
            imageView = imageView,
            imageProvider = media.toImageProvider(),
        )
    }

    private fun setupModerationAndAppeal(messageLiveData: LiveData<out MessageInterface?>) {
        // The view model comes from viewModels(), so it can outlive this view; resetting it first
        // stops banner state from an earlier view carrying over.
        moderationAndAppealViewModel.reset()
        binding.moderationAppealBanner.setupModerationAndAppealView(
            moderationAndAppealViewModel.closedBanner,
            moderationAndAppealViewModel.viewOriginalContent,
        )
        // The LiveData is cast to an invariant type so it can be mapped; each message is paired
        // with a null second value.
        binding.moderationAppealBanner.flash((messageLiveData as LiveData<MessageInterface?>).map { Pair<MessageInterface?, Boolean?>(it, null) }, this, moderationAndAppealViewModel)
        binding.moderationAppealBanner.appeal.setOnClick {
            // The appeal reports the message currently held, with true as the second argument; it
            // does nothing before any message is loaded.
            messageLiveData.value?.let { reportMessage(it, true) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val database = requireDatabase()
        val uid = requireLoggedInUserId()

        // Precedence is replyId, then messageId, then seqId. When all three are zero, a LiveData
        // holding null is used, and every observer below returns early on null.
        val messageLiveData = when {
            safeArgs.replyId != 0L -> database.messageDao().getReplyMessageById(safeArgs.replyId)
            safeArgs.messageId != 0L -> database.messageDao().getLiveDataMessageByMessageId(uid, safeArgs.messageId)
            safeArgs.seqId != 0L -> database.messageDao().getLiveDataMessageBySeqId(uid, safeArgs.seqId)
            else -> MutableLiveData(null)
        }

        // Emits again whenever either the message or the original-content flag changes.
        val combined = combineLatest(
            messageLiveData,
            moderationAndAppealViewModel.viewOriginalContent,
        )
        combined.observe(viewLifecycleOwner) { (message, viewOriginalContent) ->
            if (message == null) return@observe
            // Taken-down content is hidden unless the original is being viewed
            val disabled = message.extension?.contentStatus == 9 && viewOriginalContent == false
            // A null viewOriginalContent is not equal to false, so the content stays visible until
            // the view model sets the flag.
            binding.disableView.isVisible = disabled
            binding.contentRoot.isVisible = !disabled
            binding.background.isVisible = !disabled
        }

        setupModerationAndAppeal(messageLiveData)

        // Hidden up front; setupUI shows the panel only once a message with a poll arrives.
        binding.pollPanel.root.visibility = View.GONE
        messageLiveData.observe(viewLifecycleOwner) {
            // Each emission starts its own coroutine in the view lifecycle scope.
            viewLifecycleOwner.lifecycleScope.launch {
                val replyMessage = withContext(Dispatchers.IO) {
                    // The extra lookup runs only when both replyId and messageId are nonzero, and
                    // it fetches by replyId.
                    return@withContext if (safeArgs.replyId != 0L && safeArgs.messageId != 0L) database.messageDao().getMessageByMessageId(uid, safeArgs.replyId) else null
                }

                // Computed before the null check; a null replyMessage yields a null colour, so
                // setupUI falls back to the message's own colour.
                val replyMessageColor = replyMessage.messageColor(replyMessage?.role)

                if (it == null) return@launch

                setupUI(it.uid, replyMessageColor, it)

                val bubbleNftId = it.bubbleNftId
                val previewRoot = binding.layoutCapabilityPreview.root
                // Query the NFT only when neither the message nor its reply carries a role
                if (bubbleNftId != null && it.bubbleMedia != null && replyMessage?.role == null && it.role == null) {
                    getNft(bubbleNftId)
                }

                // The capability preview is hidden again after every emission, whether or not the
                // NFT was queried.
                previewRoot.visibility = View.GONE
            }
        }

        binding.layoutCapabilityPreview.applyBtn.run {
            // The apply button in the preview is always hidden on this page.
            visibility = View.GONE
        }

        // Tapping the detail tab queries the NFT for the message currently held; it is a no-op
        // when there is no message or no bubbleNftId.
        binding.layoutCapabilityPreview.detailTabContainer.setOnClick {
            val message = messageLiveData.value ?: return@setOnClick
            message.bubbleNftId?.let { bubbleNftId ->
                viewLifecycleOwner.lifecycleScope.launch {
                    getNft(bubbleNftId)
                }
            }
        }

        // Pads the preview's bottom by the navigation bar height and returns the insets unchanged,
        // so other listeners still receive them.
        addWindowInsetsListener(binding.layoutCapabilityPreview.root) { _, insets ->
            val navBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            binding.layoutCapabilityPreview.root.updatePaddingRelative(
                bottom = navBars.bottom,
            )
            insets
        }
    }

    /**
     * Any exception from ensureFullNFT is turned into a null result, so callers never see the
     * failure.
     */
    private suspend fun getNft(objectId: Long): NFT? {
        return try {
            ensureFullNFT(objectId)
        } catch (e: Exception) {
            null
        }
    }
}
