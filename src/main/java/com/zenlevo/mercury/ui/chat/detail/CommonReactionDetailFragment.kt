/*
 * Shows the users who reacted to one object with one sticker, above a header row for that
 * sticker's reaction count. The object kind comes from safeArgs.objectType: posts, NFTs and
 * comments use the paged userListViewModel, while chat messages load reactors into
 * CommonReactionViewModel.reactors through a stored loader. Real-time added and removed events
 * keep the chat list current. viewModel.hasPrivilege is worked out in onViewCreated from the
 * owning chat, circle or NFT owner, and canClearAllSticker uses it to decide whether long-press
 * deletion is offered. Tapping a reactor or clearing everything hands a Result back through
 * setFragmentResult and navigates back.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.graphics.Color
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.TypeToken
import com.zenlevo.hermes.utils.dipToPx
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.hermes.utils.safeObserver
import com.zenlevo.hermes.utils.threadSafeArgs
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.hermes.viewmodel.ManualListAdapter
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.FragmentCommonListBinding
import com.zenlevo.mercury.model.Blog
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.ChatType
import com.zenlevo.mercury.model.Circle
import com.zenlevo.mercury.model.Comment
import com.zenlevo.mercury.model.CommonReaction
import com.zenlevo.mercury.model.ListPayload
import com.zenlevo.mercury.model.NFT
import com.zenlevo.mercury.repository.APIException
import com.zenlevo.mercury.repository.ObjectViewModel
import com.zenlevo.mercury.repository.listViewModel
import com.zenlevo.mercury.repository.objectViewModel
import com.zenlevo.mercury.repository.repoDep
import com.zenlevo.mercury.ui.chat.getUserLevelCompatByRepoDep
import com.zenlevo.mercury.ui.common.alertAreYouSure
import com.zenlevo.mercury.ui.common.alertNotice
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.infoHud
import com.zenlevo.mercury.ui.common.longPress
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.requireLoggedInUserId
import com.zenlevo.mercury.ui.common.requireObjectPool
import com.zenlevo.mercury.ui.common.requireRtmVMStore
import com.zenlevo.mercury.ui.common.view.showSpinner
import com.zenlevo.mercury.ui.reaction.onDeleteAllReaction
import com.zenlevo.mercury.ui.reaction.onDeleteOneReaction
import com.zenlevo.mercury.utils.createListAdapter
import com.zenlevo.mercury.utils.viewmodel.list.ListViewModel
import com.zenlevo.mercurymodel.User
import com.zenlevo.mercurymodel.exist
import com.zenlevo.mercurystyle.prompt.MercuryMenu
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Inflates fragment_common_list and binds to it through viewBinding, so binding is only valid
 * between onViewCreated and view destruction.
 */
class CommonReactionDetailFragment : NavFragment(R.layout.fragment_common_list) {
    companion object {

        /**
         * Key passed to setFragmentResult in onReactorClick and onClearAllReaction, so the
         * receiver can read the payload as a Result.
         */
        val RESULT_TYPE: TypeToken<Result> = object : TypeToken<Result>() {}
    }

    /**
     * Carries either the tapped reactor (user set, clear false) or a clear-all outcome (user null,
     * clear true).
     */
    class Result(val user: User?, val clear: Boolean = false) : Parcelable {

        /**
         * The write order, user first and then clear as an int, must match the read order in
         * createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(user, flags)
            parcel.writeInt(if (clear) 1 else 0)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Result> {
                // Reads the fields back in the order writeToParcel wrote them: a stored 1 becomes
                // clear = true, and a stored 0 becomes false.
                override fun createFromParcel(parcel: Parcel) =
                    Result(
                        parcel.readParcelable(Result::class.java.classLoader),
                        parcel.readInt() != 0
                    )

                override fun newArray(size: Int) = arrayOfNulls<Result>(size)
            }
        }
    }

    private val binding: FragmentCommonListBinding by viewBinding(FragmentCommonListBinding::bind)

    internal val safeArgs: CommonReactionDetailFragmentArgs by threadSafeArgs()

    /**
     * Paged reactor list used for object types 2, 26, 37, 53 and 3. The factory provider gets this
     * fragment twice plus the value 30. The chat branch ignores this model and uses
     * viewModel.reactors instead.
     */
    private val userListViewModel: ListViewModel<CommonReactorHolder, User, ListPayload<User>> by viewModels(factoryProducer = CommonReactionDetailListFactoryProvider(this, 30, this))

    /**
     * Lazy, so the store is only fetched on first use, after the fragment is attached.
     */
    internal val rtmVMStore by lazy {
        requireRtmVMStore()
    }

    internal val viewModel: CommonReactionViewModel by viewModels()

    /**
     * The logged-in user's id. It is compared against creatorId, the NFT uid and reactor ids to
     * decide privileges and direct-chat handling.
     */
    internal val senderId: Long by lazy { requireLoggedInUserId() }

    /**
     * For objectType 53 only hasPrivilege counts. For other types, the object's creator may also
     * clear. Example: creatorId equal to senderId gives true even when hasPrivilege is false. For
     * chats, hasPrivilege is set asynchronously when the chat loads, so an earlier call can see
     * the old value.
     */
    internal fun canClearAllSticker(): Boolean {
        return if (safeArgs.objectType == 53) {
            viewModel.hasPrivilege
        } else {
            safeArgs.creatorId == senderId || viewModel.hasPrivilege
        }
    }

    /**
     * Loads the chat through client.getChat. Only the objectType 1 branch observes and refreshes
     * it.
     */
    private val chatViewModel: ObjectViewModel<Chat> by viewModels { CommonReactionDetailObjectViewModelFactory(this, repoDep, { dep, id -> dep.client.getChat(id) }, this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hides the action bar for this screen.
        actionBarContents.barVisibility.value = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Header adapter that always sits first in the ConcatAdapter and holds zero or one
        // CommonReactionHolder.
        val headerListAdapter = ManualListAdapter(viewLifecycleOwner)
        binding.root.setBackgroundColor(Color.TRANSPARENT)
        // A null header clears the header row instead of leaving a stale one.
        viewModel.headerBigReaction.observe(viewLifecycleOwner) {
            headerListAdapter.updateItemHolders(
                it?.let { listOf(it) } ?: listOf()
            )
        }

        // Each branch installs its own adapter. An objectType not listed here leaves the list
        // without an adapter.
        when (safeArgs.objectType) {
            // Blog-backed objects take their privilege and header from the pooled Blog, read once
            // at this point.
            2, 26, 37 -> {
                val listAdapter = createListAdapter(binding.listView, userListViewModel)
                binding.listView.adapter = ConcatAdapter(headerListAdapter, listAdapter)
                val blogRef = requireObjectPool().get(Blog::class, safeArgs.objectId)
                updatePrivilege(blogRef.value)
                setupHeaderBigReaction(blogRef.value?.reactionCountList)
            }
            53 -> {
                val listAdapter = createListAdapter(binding.listView, userListViewModel)
                binding.listView.adapter = ConcatAdapter(headerListAdapter, listAdapter)
                val nftRef = requireObjectPool().get(NFT::class, safeArgs.objectId)
                // For NFTs only the owner, whose uid equals senderId, gets privilege.
                viewModel.hasPrivilege = nftRef.value?.uid == senderId
                setupHeaderBigReaction(nftRef.value?.reactionCountList)
            }
            1 -> {
                // Chat reactors come from a manually fed adapter rather than the paged model, so
                // their updates all go through viewModel.reactors.
                val listAdapter = ManualListAdapter(viewLifecycleOwner)
                binding.listView.adapter = ConcatAdapter(headerListAdapter, listAdapter)
                val pool = requireObjectPool()
                // Runs on every chat emission. Logical direct chats never grant privilege, and
                // other chats use isUserPrivilege for the sender.
                chatViewModel.obj.safeObserver(viewLifecycleOwner) { chat ->
                    val isMyChat = chat.isLogicalDirectChat
                    if (isMyChat) {
                        viewModel.hasPrivilege = false
                    } else {
                        val isGroupUser = chat.isUserPrivilege(senderId)
                        viewModel.hasPrivilege = isGroupUser
                    }
                }
                val refreshLayout = binding.refreshLayout
                // 130 dp end position for the refresh spinner, applied only when a visible refresh
                // is requested.
                val progressOffset = dipToPx(130f)
                // Loads the reactors of the chat message, optionally showing the refresh indicator
                viewModel.chatMessageReactorsFactory = { showRefreshing ->
                    if (showRefreshing) {
                        refreshLayout.setProgressViewEndTarget(false, progressOffset)
                        refreshLayout.isRefreshing = true
                    }
                    try {
                        viewModel.reactors.value = requireClient().reactionUsers(
                            safeArgs.objectId,
                            safeArgs.messageId,
                            safeArgs.stickerId
                        )
                    } catch (e: Exception) {
                        handleError(e)
                    } finally {
                        refreshLayout.isRefreshing = false
                    }
                }
                // Refreshing the chat makes chatViewModel.obj emit, which triggers the privilege
                // check above.
                viewLifecycleOwner.lifecycleScope.launch {
                    chatViewModel.refresh()
                }
                // Each removed event is consumed once. removeReaction itself skips events for
                // other stickers.
                rtmVMStore.reactionRemovedEvent.observe(viewLifecycleOwner) {
                    it?.getContentIfNotHandled()?.let { body ->
                        removeReaction(body)
                    }
                }
                // An added reaction for this sticker reloads the whole list from the server
                // instead of inserting locally.
                rtmVMStore.reactionAddedEvent.observe(viewLifecycleOwner) {
                    it?.getContentIfNotHandled()?.let { body ->
                        if (body.stickerId == safeArgs.stickerId) {
                            viewLifecycleOwner.lifecycleScope.launch {
                                viewModel.chatMessageReactorsFactory?.invoke(true)
                            }
                        }
                    }
                }
                // Rebuilds every holder on each emission and drops entries whose user is null. The
                // chat is looked up again each time, so level and chat type follow the current
                // pool.
                viewModel.reactors.safeObserver(viewLifecycleOwner) { list ->
                    val chatRef = pool.get(Chat::class, safeArgs.objectId)
                    listAdapter.updateItemHolders(list.mapNotNull {
                        it.user?.let { reactor ->
                            CommonReactorHolder(
                                pool.get(User::class, reactor),
                                chatRef.value?.getUserLevelCompatByRepoDep(reactor.uid, repoDep),
                                chatRef.value?.type
                            )
                        }
                    })
                }
                // Initial load, with the refresh indicator shown.
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.chatMessageReactorsFactory?.invoke(true)
                }
            }
            3 -> {
                val listAdapter = createListAdapter(binding.listView, userListViewModel)
                binding.listView.adapter = ConcatAdapter(headerListAdapter, listAdapter)
                // A comment's privilege comes from its parent blog, when the parent type is a post
                // or 26. Any other parent type, or a missing comment, leaves hasPrivilege
                // unchanged.
                val commentRef = requireObjectPool().get(Comment::class, safeArgs.objectId)
                commentRef.value?.let {
                    when {
                        it.parentType?.isPost() == true -> {
                            val blog =
                                requireObjectPool().getExisting(Blog::class, it.parentId)
                            updatePrivilege(blog)
                        }
                        it.parentType == 26 -> {
                            val blog =
                                requireObjectPool().getExisting(Blog::class, it.parentId)
                            updatePrivilege(blog)
                        }
                    }
                }
                setupHeaderBigReaction(commentRef.value?.reactionCountList)
            }
        }
    }

    /**
     * For a blog of objectType 26, privilege comes from the chat named by threadId. Otherwise it
     * comes from the blog's circle admin or co-admin status. A null blog, a missing chat or
     * circle, or circleId 0 leaves hasPrivilege as it was.
     */
    private fun updatePrivilege(blog: Blog?) {
        blog?.let {
            if (blog.objectType == 26) {
                val chat =
                    requireObjectPool().getExisting(Chat::class, blog.threadId)
                chat?.let {
                    viewModel.hasPrivilege = chat.isUserPrivilege(senderId)
                }
            } else {
                if (blog.circleId != 0L) {
                    val circle =
                        requireObjectPool().getExisting(Circle::class, blog.circleId)
                    circle?.let {
                        viewModel.hasPrivilege = circle.isAdminOrCoAdmin(senderId)
                    }
                }
            }
        }
    }

    private fun setupHeaderBigReaction(reactionCountList: List<CommonReaction>?) {
        // Takes the first entry whose stickerId matches. With no match or a null list, the header
        // stays empty.
        val blogReaction = reactionCountList?.find { it.stickerId == safeArgs.stickerId }
        blogReaction?.let {
            viewModel.headerBigReaction.value =
                CommonReactionHolder(
                    blogReaction,
                    canClearAllSticker()
                )
        }
    }

    /**
     * A menu appears only when canClearAllSticker is true. Chats delete by holder, while posts,
     * comments and NFTs need a loaded user and otherwise do nothing. The method always returns
     * true, so the long click counts as consumed even when no menu is shown.
     */
    fun onReactorLongClick(sender: View, itemHolder: CommonReactorHolder): Boolean {
        when (safeArgs.objectType) {
            2, 26, 37, 1, 53, 3 -> {
                if (canClearAllSticker()) {
                    MercuryMenu(requireContext()).run {
                        addDestructiveAction(R.string.delete) {
                            when (safeArgs.objectType) {
                                1 -> removeReactionAtChat(itemHolder)
                                else -> itemHolder.user.value?.let {
                                    when (safeArgs.objectType) {
                                        53 -> removeReactionAtNFT(it)
                                        else -> removeReactionAtPost(it)
                                    }
                                }
                            }
                        }
                        show(sender)
                    }
                    sender.longPress()
                }
            }
        }
        return true
    }

    /**
     * Removes all reactions of this sticker from the chat message.
     */
    fun onClearAllChatMessageReaction(sender: View) {
        // Everything after the confirmation runs in one coroutine, so cancelling the view
        // lifecycle stops it. The finally block ends the spinner on success, failure and
        // cancellation alike.
        viewLifecycleOwner.lifecycleScope.launch {
            if (!alertAreYouSure(
                    R.string.jan_2022_impr_clear_reaction_tip,
                    R.string.clear
                )
            ) {
                return@launch
            }

            val spinner = showSpinner()
            val client = requireClient()
            try {
                // The body carries only stickerId, with no stickerUid, which is what separates
                // this call from the single-user delete in removeReactionAtChat.
                client.deleteMessageReaction(
                    safeArgs.objectId,
                    safeArgs.messageId,
                    MessageReactionBody(
                        stickerId = safeArgs.stickerId
                    )
                )
                // Sets the hint flag, waits 300 ms, then empties the local list without reloading
                // from the server.
                viewModel.shouldShowClearHint = true
                delay(300)
                withContext(Dispatchers.Main) {
                    viewModel.reactors.value = emptyList()
                }
            } catch (e: Exception) {
                // API error code 6000 shows the join-this-chat notice, and every other failure
                // goes to handleError.
                if (e is APIException && e.code == 6000) {
                    alertNotice(R.string.poll_you_need_to_join_this_chat_first)
                } else {
                    handleError(e)
                }
            } finally {
                spinner.end()
            }
        }
    }

    fun onClearAllReaction(sender: View) {
        // Does nothing while the paged list is null or empty, so there is nothing to confirm or
        // clear.
        if (!userListViewModel.content.pagedList.value.isNullOrEmpty()) {
            viewLifecycleOwner.lifecycleScope.launch {
                if (!alertAreYouSure(
                        R.string.jan_2022_impr_clear_reaction_tip,
                        R.string.clear
                    )
                ) {
                    return@launch
                }
                // Zeroes the header count from the pooled Blog's entry for this sticker before the
                // delete call. If no such entry exists, the header is left as it is.
                val blog: Blog? = requireObjectPool().get(Blog::class, safeArgs.objectId).value

                blog?.reactionCountList?.find { it.stickerId == safeArgs.stickerId }?.let {
                    viewModel.headerBigReaction.value =
                        CommonReactionHolder(
                            it.copy(count = 0),
                            canClearAllSticker()
                        )
                }
                onDeleteAllReaction(safeArgs.stickerId, safeArgs.objectType, safeArgs.objectId)
                userListViewModel.refresh()
                // The result (null user, clear true) is set before performBack, so the caller gets
                // it as this screen closes.
                setFragmentResult(RESULT_TYPE, Result(null, true))
                performBack()
                infoHud(getString(R.string.jan_2022_impr_clear_reaction_toast))
            }
        }
    }

    internal fun removeReaction(delete: MessageReactionBody?) {
        // Events for another sticker, and null events, are ignored.
        if (delete == null || delete.stickerId != safeArgs.stickerId) {
            return
        }
        val stickerUid = delete.stickerUid
        // Without an existing stickerUid there is no user to remove, so the list is left
        // untouched.
        if (!stickerUid.exist()) {
            return
        }
        (viewModel.reactors.value)?.let { reactioners ->
            viewModel.reactors.value = reactioners.filterNot {
                it.user?.uid == stickerUid
            }
        }
    }

    /**
     * The pre-delete entry is captured first, because once the sticker disappears it is the only
     * copy left for the zero-count header. The header is then rebuilt from a fresh pool read after
     * the paged list refreshes.
     */
    private fun removeReactionAtPost(reactor: User) =
        viewLifecycleOwner.lifecycleScope.launch {
            // At Post
            val blog = requireObjectPool().get(Blog::class, safeArgs.objectId).value
            val blogReactionCount =
                blog?.reactionCountList?.find { it.stickerId == safeArgs.stickerId }

            // API
            if (!onDeleteOneReaction(
                    safeArgs.stickerId, safeArgs.objectType,
                    safeArgs.objectId, reactor.uid
                )
            ) return@launch

            userListViewModel.refresh()

            // Comments (objectType 3) are read back as Comment objects, and everything else as
            // Blog.
            val reactionBy = if (safeArgs.objectType == 3) {
                val comment = requireObjectPool().get(Comment::class, safeArgs.objectId).value
                comment?.reactionCountList?.find { it.stickerId == safeArgs.stickerId }
            } else {
                val latestBlog = requireObjectPool().get(Blog::class, safeArgs.objectId).value
                latestBlog?.reactionCountList?.find { it.stickerId == safeArgs.stickerId }
            }

            // If the sticker's entry no longer exists, the header shows the captured entry with
            // count 0, then the screen closes with a toast. Otherwise the header shows the updated
            // entry.
            if (reactionBy == null) {
                blogReactionCount?.let {
                    viewModel.headerBigReaction.value =
                        CommonReactionHolder(
                            it.copy(count = 0),
                            canClearAllSticker()
                        )
                }
                performBack()
                infoHud(getString(R.string.jan_2022_impr_clear_reaction_toast))
            } else {
                viewModel.headerBigReaction.value =
                    CommonReactionHolder(
                        reactionBy, canClearAllSticker()
                    )
            }
        }

    /**
     * The whole sequence runs under a spinner that the finally block ends, even on the early
     * return when the chat is not pooled.
     */
    private fun removeReactionAtChat(itemHolder: CommonReactorHolder) {
        viewLifecycleOwner.lifecycleScope.launch {
            val spinner = showSpinner()
            val client = requireClient()
            try {
                val body = MessageReactionBody(
                    stickerId = safeArgs.stickerId,
                    stickerUid = itemHolder.userId
                )
                val chat = requireObjectPool().get(
                    Chat::class,
                    safeArgs.objectId
                ).value ?: return@launch
                // Removing your own reaction in a direct chat only updates the local list and
                // makes no API call.
                if (chat.type == ChatType.DIRECT &&
                    itemHolder.userId == senderId
                ) {
                    // Update ui only
                    withContext(Dispatchers.Main) {
                        removeReaction(body)
                    }
                } else {
                    // delete uid sticker only
                    client.deleteMessageReaction(
                        safeArgs.objectId,
                        safeArgs.messageId,
                        body
                    )
                    viewModel.shouldShowClearHint = true
                    delay(300)
                    removeReaction(body)
                    withContext(Dispatchers.Main) {
                        viewModel.chatMessageReactorsFactory?.invoke(false)
                    }
                }
            } catch (e: Exception) {
                // Same error mapping as the clear-all path: code 6000 shows the join notice.
                if (e is APIException && e.code == 6000) {
                    alertNotice(R.string.poll_you_need_to_join_this_chat_first)
                } else {
                    handleError(e)
                }
            } finally {
                spinner.end()
            }
        }
    }

    /**
     * Removing reactors at NFTs
     */
    private fun removeReactionAtNFT(reactor: User) = viewLifecycleOwner.lifecycleScope.launch {
        // At NFT
        val nft = requireObjectPool().get(NFT::class, safeArgs.objectId).value
        val nftReactionCount =
            nft?.reactionCountList?.find {
                it.stickerId == safeArgs.stickerId
            }

        // API
        if (!onDeleteOneReaction(
                safeArgs.stickerId,
                safeArgs.objectType,
                safeArgs.objectId,
                reactor.uid
            )
        ) return@launch

        userListViewModel.refresh()
        // Re-read after the paged refresh. A null entry means this sticker has no reactions left
        // in the pooled object.
        val reactedBy: CommonReaction? = when (safeArgs.objectType) {
            3 -> {
                val comment = requireObjectPool().get(Comment::class, safeArgs.objectId).value
                comment?.reactionCountList?.find { it.stickerId == safeArgs.stickerId }
            }
            else -> {
                val latestNft = requireObjectPool().get(NFT::class, safeArgs.objectId).value
                latestNft?.reactionCountList?.find { it.stickerId == safeArgs.stickerId }
            }
        }

        // No remaining entry shows the snapshot at count 0, closes the screen and shows a toast.
        // Otherwise the header is replaced with the new entry.
        when (reactedBy) {
            null -> {
                nftReactionCount?.let {
                    viewModel.headerBigReaction.value =
                        CommonReactionHolder(
                            it.copy(count = 0),
                            canClearAllSticker()
                        )
                }
                performBack()
                infoHud(getString(R.string.jan_2022_impr_clear_reaction_toast))
            } else -> viewModel.headerBigReaction.value =
                    CommonReactionHolder(
                        reactedBy, canClearAllSticker()
                    )
        }
    }

    /**
     * Returns the selected user to the caller and goes back.
     */
    fun onReactorClick(view: View, itemHolder: CommonReactorHolder) {
        setFragmentResult(RESULT_TYPE, Result(itemHolder.user.value))
        performBack()
    }
}
