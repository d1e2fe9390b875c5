/*
 * Binds a poll panel layout to a shared MutableStateFlow of the poll, so that its buttons, styling
 * and option list follow that state while the lifecycle owner is started. bind sets up the style,
 * the button-visibility flows and the click handlers, then rebuilds the option holders through
 * updateItems on every emission. Options show in a fixed per-user order until the user has voted
 * or the poll has ended, and by descending vote count afterwards. A process-wide map keeps the
 * pre-vote order for a few seconds after a vote. chooseVote and revertChoose either write the
 * changed poll to the local message rows or emit it into the same flow, which the collector in
 * bind then picks up.
 */
package com.zenlevo.mercury.ui.common

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.PollPanelBinding
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.ChatType
import com.zenlevo.mercury.model.Poll
import com.zenlevo.mercury.model.PollItem
import com.zenlevo.mercury.repository.getRepoDep
import com.zenlevo.mercury.ui.chat.detail.checkChatMembership
import com.zenlevo.mercury.ui.chat.view.BubbleTheme
import com.zenlevo.mercury.utils.DrawableUtils
import com.zenlevo.mercury.utils.px
import com.zenlevo.mercurymodel.User
import com.zenlevo.mercurystyle.prompt.dipToPx
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Polls whose options keep the unvoted order for a short while after the vote changes
private val forceNoVoteOrderPolls = ConcurrentHashMap<Long, String>()

/**
 * Uses the explicit receiver when one is given, otherwise searches the fragment and activity
 * chain. It returns true even when no receiver is found, so the long press is always consumed.
 */
private fun onLongClickPoll(
  receiver: PollPanelActionReceiver?,
  poll: MutableStateFlow<Poll>,
  view: View
): Boolean {
  val v = receiver ?: findReceiver(view)
  v?.onLongClickPollPanel(view, poll.value)
  return true
}

/**
 * Cancelling the returned Job stops the option collector, and through invokeOnCompletion also
 * cancels the job that holds the two button state flows. A new Ref.BooleanRef is made for each
 * bind and shared by every change-vote click on this binding.
 */
fun PollPanelBinding.bind(
  lifecycleOwner: LifecycleOwner,
  poll: MutableStateFlow<Poll>,
  loggedInUser: LiveData<User>,
  receiver: PollPanelActionReceiver? = null,
  hideChangeVoteButton: Boolean = false,
  showReadMoreButton: Boolean = false,
  showVotedUsers: Boolean = true,
  isMessage: Boolean = false,
  messageId: Long? = null,
  isBackgroundLight: Boolean = false,
  messageHasReaction: Boolean = false,
  forceShowResult: MutableStateFlow<Boolean> = MutableStateFlow(false),
  isAdmin: Boolean = false,
  disableItemAnimation: Boolean = false,
  theme: BubbleTheme? = null,
): Job {
  val binding = this
  val ref = Ref.BooleanRef()
  binding.lifecycleOwner = lifecycleOwner
  binding.poll = poll

  // The map lambda ignores its argument and reads poll.value, which is the state of the flow that
  // has just emitted.
  val displayedChangeVoteButtonFlow = poll.map { shouldShowChangeVoteButton(poll, hideChangeVoteButton) }
  // The view-result button is visible only while the owner/admin rule holds and forceShowResult is
  // false. Once the user taps it and forceShowResult becomes true, the button hides itself.
  val displayedViewResultButtonFlow = poll
    .map { shouldShowViewResultButton(hideChangeVoteButton, poll, loggedInUser, isAdmin) }
    .combine(forceShowResult){a, b -> 
      a && !b
    }
  // This flow is not collected here; every cell holder receives it as its showingResult flow.
  val displayedResultFlow = poll.map { shouldShowResult(poll) }

  // The suspending stateIn waits for the first value, so each binding property is assigned only
  // after its flow has emitted once.
  val stateJob = lifecycleOwner.lifecycleScope.launch {
    // stateIn ties these flows to this job, so they stop when the lifecycle scope is cancelled or
    // the job returned below completes.
    binding.showChangeVoteButton = displayedChangeVoteButtonFlow.stateIn(this)
    binding.showViewResultButton = displayedViewResultButtonFlow.stateIn(this)
  }

  binding.messageHasReaction = messageHasReaction
  binding.showReadMoreButton = showReadMoreButton
  binding.isMessage = isMessage

  // A theme without a chatBubble is treated as no theme, and the colors then fall back to the
  // isBackgroundLight defaults.
  val safeTheme = theme?.takeIf { it.chatBubble != null }

  setupPollStyle(
    binding,
    isMessage,
    safeTheme,
    isBackgroundLight,
  )

  binding.root.setOnLongClickListener { onLongClickPoll(receiver, poll, it) }

  binding.changeVoteButton.setOnClickListener {
    changeVote(
      loggedInUser,
      poll,
      lifecycleOwner,
      ref,
      forceShowResult,
      receiver,
      messageId,
      it
    )
  }
  // Even with the animator disabled, the list keeps whatever itemAnimator the layout already gives
  // it.
  if (!disableItemAnimation) {
    binding.optionList.itemAnimator = PollPanelChangeAnimator(forceShowResult, poll)
  }

  // The adapter is filled before it is attached at the assignment below, so the list already has
  // items on its first layout.
  val adapter = PollOptionAdapter(lifecycleOwner)
  binding.viewResultButton.setOnClickListener { launchViewResult(lifecycleOwner, forceShowResult) }
  binding.executePendingBindings()

  // Fills the list synchronously from the current value. The collector below rebuilds the list
  // again when its first emission arrives.
  updateItems(
    loggedInUser,
    adapter,
    showVotedUsers,
    poll,
    displayedResultFlow,
    isMessage,
    receiver,
    messageId,
    isBackgroundLight,
    forceShowResult,
    safeTheme,
    poll.value,
  )

  binding.optionList.adapter = adapter

  // repeatOnLifecycle restarts the collection each time the owner reaches STARTED. Because a
  // StateFlow replays its current value, the items are rebuilt on every start.
  return lifecycleOwner.lifecycleScope.launch {
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
      poll.collect {
        updateItems(
          loggedInUser,
          adapter,
          showVotedUsers,
          poll,
          displayedResultFlow,
          isMessage,
          receiver,
          messageId,
          isBackgroundLight,
          forceShowResult,
          safeTheme,
          it,
        )
      }
    }
  }.apply { invokeOnCompletion { stateJob.cancel() } }
}

/**
 * Does nothing when no user is logged in or the user has not voted. Otherwise it reverts the vote
 * that is in the poll snapshot taken at the moment of the click, even if the flow changes
 * meanwhile.
 */
internal fun changeVote(
  loggedInUser: LiveData<User>,
  poll: MutableStateFlow<Poll>,
  lifecycleOwner: LifecycleOwner,
  ref: Ref.BooleanRef,
  forceShowResult: MutableStateFlow<Boolean>,
  receiver: PollPanelActionReceiver?,
  messageId: Long?,
  view: View
) {
  val me = loggedInUser.value ?: return
  val loginUid = me.uid
  val oldPoll = poll.value
  val myVote = oldPoll.myVote
  if (myVote != null) {
    lifecycleOwner.lifecycleScope.launch {
      revertVoteOnClick(
        ref,
        view,
        oldPoll,
        forceShowResult,
        loginUid,
        receiver,
        messageId,
        poll,
      )
    }
  }
}

/**
 * Setting the flag to true hides the view-result button through the combine in bind. The flag is
 * also shared with every cell holder and with the change animator.
 */
private fun launchViewResult(
  lifecycleOwner: LifecycleOwner,
  forceShowResult: MutableStateFlow<Boolean>
) {
  lifecycleOwner.lifecycleScope.launch {
    forceShowResult.emit(true)
  }
}

/**
 * Keeps one map entry per poll id. While the poll is unvoted and open, the entry is set to an
 * empty marker and the result is true. On the first call after a vote or the end, the marker is
 * swapped for a fresh UUID token and a removal is scheduled for 5000 ms later. Until then the
 * result stays true, and after removal it is false. remove(key, value) deletes only that same
 * token. So if the user unvotes within the window, the entry goes back to empty and the old timer
 * leaves it alone.
 */
private fun shouldForceNoVoteOrder(poll: Poll): Boolean {
  if (poll.myVote == null && !poll.calcIsEnded) {
    poll.pollId?.let {
      forceNoVoteOrderPolls.put(it, "")
    }
    return true
  }

  val pollId = poll.pollId ?: return false
  val id = forceNoVoteOrderPolls[pollId] ?: return false
  if (id.isEmpty()) {
    val newId = UUID.randomUUID().toString()
    forceNoVoteOrderPolls[pollId] = newId
    MainScope().launch {
      delay(5000L)
      forceNoVoteOrderPolls.remove(pollId, newId)
    }
  }
  return true
}

/**
 * When the poll is unvoted and open, or the order is forced, the poll's creator sees the stored
 * order and everyone else sees their own permutation. Otherwise options are sorted by votes;
 * sortedByDescending is stable, so tied options keep their stored order. A null pollId counts as
 * 0.
 */
private fun sortPollItemList(
  poll: Poll,
  loggedInUserId: Long,
  forceNoVoteOrder: Boolean
): List<PollItem> {
  val pollItemList = poll.pollItemList ?: return emptyList()
  if (forceNoVoteOrder || poll.myVote == null && !poll.calcIsEnded) {
    return if (poll.uid == loggedInUserId) {
      pollItemList
    } else {
      randomSortPollItemList(pollItemList, loggedInUserId, poll.pollId ?: 0L)
    }
  }
  return pollItemList.sortedByDescending { it.votesCount }
}

// Picks one permutation of the options, chosen by (uid xor pollId), so each user always sees the same order
private fun randomSortPollItemList(list: List<PollItem>, uid: Long, pollId: Long): List<PollItem> {
  // The index is decoded as digits of a factorial number system. Example with 3 items and (uid xor
  // pollId) = 7: f=2 and index=7%6=1. The first step takes item 0 (1/2 floors to 0) and sets
  // index=1, f=1. The next step takes remaining[1], which is original item 2. The last step takes
  // item 1, giving [0, 2, 1].
  if (list.isEmpty()) return emptyList()
  val remaining = list.toMutableList()
  val result = ArrayList<PollItem>(list.size)
  // f starts as (n-1)!, the number of orderings per choice of first item, so list.size * f is n!,
  // the total number of permutations.
  var f = factorial(list.size - 1)
  var index = (uid xor pollId) % (list.size * f)
  while (remaining.size > 1) {
    val i = floor(index.toDouble() / f).toInt()
    index %= f
    f /= (remaining.size - 1).toLong()
    result.add(remaining.removeAt(i))
  }
  result.add(remaining.first())
  return result
}

/**
 * Requires loggedInUser to hold a value. Only a strict leader is marked best: the top vote count
 * must be greater than the second. For example, counts 6,5,1 mark the 6 option, 5,5,2 mark none,
 * and a poll with a single option marks none. The leader comes from its own vote-sorted copy, so
 * it does not depend on the display order. Each call also updates the shared order map through
 * shouldForceNoVoteOrder.
 */
internal fun updateItems(
  loggedInUser: LiveData<User>,
  adapter: PollOptionAdapter,
  showVotedUsers: Boolean,
  poll: MutableStateFlow<Poll>,
  showingResult: Flow<Boolean>,
  isMessage: Boolean,
  receiver: PollPanelActionReceiver?,
  messageId: Long?,
  isBackgroundLight: Boolean,
  forceShowResult: MutableStateFlow<Boolean>,
  theme: BubbleTheme?,
  pollValue: Poll,
) {
  val loggedInUserId = loggedInUser.value!!.uid
  val newList = sortPollItemList(pollValue, loggedInUserId, shouldForceNoVoteOrder(pollValue))
  val pollItemList = pollValue.pollItemList ?: emptyList()
  val sortedPollItemList: List<PollItem> = pollItemList.sortedByDescending { it.votesCount }
  val firstNrOfVotes = sortedPollItemList.firstOrNull()
  val secondNrOfVotes = sortedPollItemList.getOrNull(1)
  val pollResultId =
    if (firstNrOfVotes != null && secondNrOfVotes != null && firstNrOfVotes.votesCount > secondNrOfVotes.votesCount)
      firstNrOfVotes.pollItemId
    else
      null

  // Every holder gets its own new MutableStateFlow for showVotedUsers, so toggling it in one cell
  // does not affect the others.
  val pollOptionCellHolders = newList.map {
    val isBest = it.pollItemId == pollResultId
    PollOptionCellHolder(
      it,
      poll,
      showingResult,
      isBest,
      isMessage,
      receiver,
      loggedInUser,
      messageId,
      MutableStateFlow(showVotedUsers),
      isBackgroundLight,
      forceShowResult,
      theme,
    )
  }

  adapter.updateItemHolders(pollOptionCellHolders)
}

/**
 * The change-vote button shows only when it is not hidden, the user has a vote and the poll has
 * not ended.
 */
internal fun shouldShowChangeVoteButton(poll: MutableStateFlow<Poll>, hideChangeVoteButton: Boolean): Boolean {
  val value = poll.value
  return !hideChangeVoteButton && value.myVote != null && !value.calcIsEnded
}

/**
 * Because && binds tighter than ||, isAdmin alone is enough. Ownership needs a non-null poll uid
 * equal to the logged-in uid. In both cases the button shows only before a vote and before the
 * end.
 */
internal fun shouldShowViewResultButton(
  hideChangeVoteButton: Boolean,
  poll: MutableStateFlow<Poll>,
  loggedInUser: LiveData<User>,
  isAdmin: Boolean
): Boolean {
  if (hideChangeVoteButton) return false
  val value = poll.value
  val isOwnerOrAdmin = value.uid == loggedInUser.value?.uid && value.uid != null || isAdmin
  val showViewResultButton = value.myVote == null && isOwnerOrAdmin && !value.calcIsEnded
  return showViewResultButton
}

/**
 * Results show once the user has voted or the poll has ended, whichever comes first.
 */
internal fun shouldShowResult(poll: MutableStateFlow<Poll>): Boolean {
  val value = poll.value
  return value.myVote != null || value.calcIsEnded
}

/**
 * Builds the changed option list by adding the logged-in user and ownerId to the chosen item,
 * setting votedValue to 1 and adding one to votesCount. If the poll has no option list, the list
 * stays null. When there is a message id, only the stored message and reply rows are changed.
 * Nothing is emitted and the receiver is not called, and a missing message or message poll leaves
 * the rows unchanged.
 */
internal suspend fun chooseVote(
  oldPoll: Poll,
  item: PollItem,
  itemHolder: PollOptionCellHolder,
  ownerId: Long,
  fragment: NavFragment,
  receiver: PollPanelActionReceiver?,
) {
  val pollItemList = oldPoll.pollItemList?.map {
    if (it.pollItemId == item.pollItemId) {
      val me = itemHolder.loggedInUser.value!!
      it.copy(
        votedUsers = it.votedUsers?.toMutableList()?.apply { add(me) } ?: listOf(me),
        votedUids = it.votedUids?.toMutableList()?.apply { add(ownerId) } ?: listOf(ownerId),
        votedValue = 1,
        votesCount = it.votesCount + 1
      )
    } else {
      it
    }
  }

  // Running on Main keeps the flow emission and the receiver callback on the main thread.
  withContext(Dispatchers.Main) {
    val messageId = itemHolder.messageId
    if (messageId != null) {
      val repo = fragment.getRepoDep()
      val database = repo.database
      // Room refuses the main thread.
      withContext(Dispatchers.IO) {
        val message = database.messageDao().getMessageByMessageId(ownerId, messageId)
        val poll = message?.poll?.copy(pollItemList = pollItemList)
        if (poll != null) {
          database.messageDao().updateLocalMessagePoll(messageId, poll)
          database.messageDao().updateLocalReplyMessagePoll(messageId, poll)
        }
      }
    } else {
      val newPoll = oldPoll.copy(pollItemList = pollItemList)

      itemHolder.poll.emit(newPoll)
      receiver?.onVoted(newPoll, item)
    }
  }
}

/**
 * Returns true when the caller should stop the vote. A chatMemberStatusV2 of 1 passes at once. For
 * a null or non-direct chat, the hint string depends on whether the chat type is 3, and the result
 * is the inverse of checkChatMembership. A direct chat must pass the membership check and must not
 * show the other user blocking the current user. In the blocked case a hud message is shown.
 */
internal suspend fun exitIfNoPermission(
  chatData: LiveData<Chat>?,
  fragment: NavFragment,
  view: View
): Boolean {
  val chat = chatData?.value
  if (chat?.currentMemberInfo?.chatMemberStatusV2 == 1) {
    return false
  }
  if (chat == null || chat.type != ChatType.DIRECT) {
    val resId = if (chatData?.value?.type == 3) {
      R.string.party_on_you_need_to_join_first
    } else {
      R.string.poll_join_to_vote
    }
    return !fragment.checkChatMembership(view, chat, resId)
  }
  // If the other user cannot be found, uid 0 is passed to hasBlockedMe.
  val blockedUid = chat.getDifferentUser(fragment.requireLoggedInUserId())?.uid ?: 0L
  if (!fragment.checkChatMembership(view, chat, R.string.poll_join_to_vote)) {
    return true
  }
  if (fragment.requireBlockingManager().hasBlockedMe(blockedUid)) {
    fragment.infoHud(R.string.user_you_are_blocked)
    return true
  }
  return false
}

/**
 * findFragment throws when the view does not belong to a fragment, and that case becomes null. The
 * search goes from the nearest fragment up through its parents and then to its activity.
 */
private fun findReceiver(view: View): PollPanelActionReceiver? {
  val fragment = try {
    view.findFragment<Fragment>()
  } catch (e: Exception) {
    null
  } ?: return null

  var nav: Fragment? = fragment
  while (nav != null) {
    if (nav is PollPanelActionReceiver) return nav
    nav = nav.parentFragment
  }

  val activity = fragment.activity
  return activity as? PollPanelActionReceiver
}

/**
 * nextTime is in seconds and now is in milliseconds. A wait of at least one day shows rounded
 * days; for example, 138240 s is 1.6 days, which rounds to 2. A shorter positive wait is passed to
 * TimeUtil in milliseconds, and an elapsed time gives "00:00".
 */
fun Context.getNextTimeString(nextTime: Long): String {
  val now = System.currentTimeMillis()
  val remainTime = nextTime - now / 1000
  val diff = remainTime.toInt()
  val d = (diff / (3600 * 24.0f)).roundToInt()
  return when {
    diff >= 3600 * 24 -> resources.getQuantityString(R.plurals.poll_days, d, d)
    diff > 0 -> TimeUtil.formatDuration(nextTime * 1000 - now, this)
    else -> "00:00"
  }
}

/**
 * Mirrors chooseVote. It removes the user me from the item matching myVote, subtracts one vote and
 * sets votedValue to 0. The receiver is resolved before switching to Main. With a message id, only
 * the database rows are changed and it returns before emitting or calling onVoteCanceled.
 */
internal suspend fun revertChoose(
  poll: Poll,
  me: Long,
  receiver: PollPanelActionReceiver?,
  view: View,
  fragment: NavFragment,
  messageId: Long?,
  pollFlow: MutableStateFlow<Poll>,
) {
  val pollItemList = poll.pollItemList?.map {
    if (it.pollItemId == poll.myVote) {
      it.copy(
        votesCount = it.votesCount - 1,
        votedUsers = it.votedUsers?.filter { it.uid != me },
        votedUids = it.votedUids?.filter { it != me },
        votedValue = 0
      )
    } else {
      it
    }
  }

  val rv = receiver ?: findReceiver(view)

  withContext(Dispatchers.Main) {
    if (messageId != null) {
      val repo = fragment.getRepoDep()
      val database = repo.database
      // Room refuses the main thread.
      withContext(Dispatchers.IO) {
        val message = database.messageDao().getMessageByMessageId(me, messageId)
        val poll = message?.poll?.copy(pollItemList = pollItemList)
        if (poll != null) {
          database.messageDao().updateLocalMessagePoll(messageId, poll)
          database.messageDao().updateLocalReplyMessagePoll(messageId, poll)
        }
      }
      return@withContext
    }
    val newPoll = poll.copy(
      pollItemList = pollItemList
    )
    pollFlow.emit(newPoll)
    rv?.onVoteCanceled(newPoll)
  }
}

/**
 * The thresholds compare rounded values. For example, 84960 s is 23.6 h, which rounds to 24, so
 * the days text is used with round(0.98)=1. Likewise 3570 s rounds to 60 minutes, so the hours
 * text is used with 1 hour. A time of zero or less gives the ended text.
 */
fun Resources.getPollExpireHintString(expireTime: Long): String {
  val expireTimeRemain = (expireTime - System.currentTimeMillis() / 1000)
  val timeRemain = expireTimeRemain.toInt()
  val d = timeRemain / (3600 * 24f)
  val h = timeRemain / 3600f
  val m = timeRemain / 60f
  val dayRemain = d.roundToInt()
  val hourRemain = h.roundToInt()
  val minuteRemain = m.roundToInt()
  return when {
    hourRemain >= 24 -> getQuantityString(R.plurals.poll_days_left, dayRemain, dayRemain)
    minuteRemain >= 60 -> getQuantityString(R.plurals.poll_hours_left, hourRemain, hourRemain)
    timeRemain > 0 -> getQuantityString(R.plurals.poll_minites_left, minuteRemain, minuteRemain)
    else -> getString(R.string.poll_end)
  }
}

/**
 * Returns 1 for any num of 1 or less, otherwise the product 2·3·…·num; for example, factorial(4)
 * is 24.
 */
private fun factorial(num: Int): Long {
  if (num <= 1) return 1
  var n: Long = 2
  var i = 3
  while (i <= num) {
    n *= i.toLong()
    i++
  }
  return n
}

/**
 * Message mode uses a normal-weight title and smaller text, while standalone mode uses bold and
 * larger text. A usable theme replaces all four text colors with one theme color.
 */
private fun setupPollStyle(
  binding: PollPanelBinding,
  isMessage: Boolean,
  safeTheme: BubbleTheme?,
  isBackgroundLight: Boolean,
) {
  binding.pollTitle.setTypeface(null, if (isMessage) Typeface.NORMAL else Typeface.BOLD)

  binding.pollTitle.textSize = if (isMessage) 15f else 18f
  binding.pollTitle.setTextColor(
    safeTheme?.bubbleTextColor90() ?: if (isBackgroundLight) BubbleTheme.ColorBlack80 else BubbleTheme.ColorWhite
  )

  binding.subtitleView.setTextColor(
    safeTheme?.bubbleTextColor90() ?: if (isBackgroundLight) 0x66000000 else 0x99FFFFFF.toInt()
  )

  binding.changeVoteButton.setTextColor(
    safeTheme?.bubbleTextColor90() ?: if (isBackgroundLight) 0x4C000000 else 0x99FFFFFF.toInt()
  )
  binding.changeVoteButton.textSize = if (isMessage) 10f else 13f

  binding.viewResultButton.setTextColor(
    safeTheme?.bubbleTextColor90() ?: if (isBackgroundLight) 0x4C000000 else 0x99FFFFFF.toInt()
  )

  binding.viewResultButton.textSize = if (isMessage) 10f else 13f

  if (isMessage) {
    binding.subtitleView.textSize = 11f

    // The casts require the parent layout to supply margin layout params. Reassigning the params
    // is what applies the changed margin.
    val params = binding.subtitleView.layoutParams as ViewGroup.MarginLayoutParams
    params.bottomMargin = binding.root.context.dipToPx(10f)
    binding.subtitleView.layoutParams = params

    val dividerParams = binding.divider.layoutParams as ViewGroup.MarginLayoutParams
    dividerParams.bottomMargin = 0
    binding.divider.layoutParams = dividerParams
  } else {
    // Only standalone mode sets explicit button padding; message mode keeps the layout's padding.
    binding.viewResultButton.setPadding(
      binding.root.context.dipToPx(10f),
      binding.root.context.dipToPx(8f),
      binding.root.context.dipToPx(10f),
      binding.root.context.dipToPx(8f)
    )

    binding.changeVoteButton.setPadding(
      binding.root.context.dipToPx(10f),
      binding.root.context.dipToPx(8f),
      binding.root.context.dipToPx(10f),
      binding.root.context.dipToPx(8f)
    )
  }

  // Backgrounds follow the same priority as the text colors: theme first, then a light background,
  // then the dark default. With a theme, one stroke drawable object is set on both buttons.
  if (safeTheme != null) {
    binding.reactionDivider.setBackgroundColor(0x14000000)
    val bgStroke = DrawableUtils.stroke(
      4f.px,
      safeTheme.bubbleTextBgColor80(),
      1f.px
    )
    binding.changeVoteButton.background = bgStroke
    binding.viewResultButton.background = bgStroke
    binding.divider.setBackgroundColor(0x14000000)
  } else if (isBackgroundLight) {
    binding.reactionDivider.setBackgroundColor(0x14000000)
    binding.changeVoteButton.setBackgroundResource(R.drawable.change_vote_bg2)
    binding.viewResultButton.setBackgroundResource(R.drawable.change_vote_bg2)
    binding.divider.setBackgroundColor(0x14000000)
  } else {
    binding.reactionDivider.setBackgroundColor(0x14FFFFFF)
    binding.changeVoteButton.setBackgroundResource(R.drawable.change_vote_bg)
    binding.viewResultButton.setBackgroundResource(R.drawable.change_vote_bg)
    binding.divider.setBackgroundColor(0x14FFFFFF)
  }
}
