/*
 * Lists the user's chats for searching, in one of two modes chosen from the navigation arguments:
 * browsing, when shareObjectId is 0, or picking a chat to forward or share into. The mode decides
 * the action bar set up in onCreate, where the search input is placed and which of the two paging
 * view models feeds the shared adapter. Both search inputs write into searchTermViewModel.text,
 * and each new term refreshes the adapter. Tapping a row either opens that chatroom or runs a
 * block check and then forwards. A ViewGroup extension at the end fills a row of avatar image
 * views from a user list.
 */
package com.zenlevo.mercury.ui.chat.list

import android.view.View
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.zenlevo.hermes.nav.ActionBarImageButtonItem
import com.zenlevo.hermes.nav.ActionBarViewBindingItem
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.navPresentFragment
import com.zenlevo.hermes.nav.navFadeInFragment
import com.zenlevo.hermes.utils.TypingTextViewModel
import com.zenlevo.hermes.utils.childViewBinding
import com.zenlevo.hermes.utils.hideKeyboardOnDrag
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.hermes.utils.safeObserver
import com.zenlevo.hermes.utils.threadSafeArgs
import com.zenlevo.hermes.utils.toDiff
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.PagingListFragmentBinding
import com.zenlevo.mercury.databinding.SearchInputBinding
import com.zenlevo.mercury.db.Message
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.JoinedThreadsPayload
import com.zenlevo.mercury.model.ListPayload
import com.zenlevo.mercury.paging.PagingViewModel
import com.zenlevo.mercury.paging.addViewToTop
import com.zenlevo.mercury.paging.bindLoadStateUI
import com.zenlevo.mercury.paging.bindViewModel
import com.zenlevo.mercury.paging.pagingAdapter
import com.zenlevo.mercury.paging.withLoadMoreFooter
import com.zenlevo.mercury.ui.common.alertNotice
import com.zenlevo.mercury.ui.common.requireLoggedInUserId
import com.zenlevo.mercury.ui.common.requireObjectPool
import com.zenlevo.mercury.ui.common.revealChatroom
import com.zenlevo.mercury.ui.post.detail.operationCheckForBlockString
import com.zenlevo.mercury.ui.search.SearchTermViewModel
import com.zenlevo.mercury.utils.px
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber as Logger
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.children
import com.zenlevo.mercury.ui.common.view.loadMediaAsCircle
import com.zenlevo.mercurymodel.User
import com.zenlevo.mercurystyle.prompt.dipToPx

class MyChatSearchFragment : NavFragment(R.layout.paging_list_fragment) {
    private val binding by viewBinding(PagingListFragmentBinding::bind)

    internal val safeArgs: MyChatSearchFragmentArgs by threadSafeArgs()
    private val inputViewModel by viewModels<TypingTextViewModel>()
    internal val searchTermViewModel by viewModels<SearchTermViewModel>()
    /**
     * Used only in browsing mode; the share model below is used otherwise. Both are lazy
     * delegates, so only the model bound in onViewCreated gets created.
     */
    private val chatsViewModel: PagingViewModel<Chat, ListPayload<Chat>> by viewModels(factoryProducer = ChatSearchFactoryProvider(this, this))
    private val shareViewModel: PagingViewModel<Chat, JoinedThreadsPayload<Chat>> by viewModels(factoryProducer = ChatSearchOffsetFactoryProvider(this, this))
    /**
     * Read on first access, in the block check for direct chats, and requires a logged-in user at
     * that point.
     */
    val senderId by lazy { requireLoggedInUserId() }

    // Browsing mode when there is no object to share
    private val viewMode by lazy { safeArgs.shareObjectId == 0L }

    private val headerBinding by childViewBinding(SearchInputBinding::inflate)
    private val adapter by pagingAdapter()

    fun onClickChat(
        view: View,
        itemHolder: ChatSearchHolder,
    ) {
        // In browsing mode the tapped chat is updated in the object pool, this screen is popped,
        // and only then is the chatroom revealed from the tapped view.
        if (viewMode) {
            requireObjectPool().update(Chat::class, itemHolder.chat, true)
            performBack()
            view.revealChatroom(itemHolder.chat)
            return
        }

        // Direct chats are checked for a block before the forward. When a block message comes
        // back, only the notice is shown and nothing is sent.
        if (itemHolder.chat.isDirect) {
            // When the chat has no user other than the sender, a null uid is passed to the check.
            val blockJudgement = operationCheckForBlockString(itemHolder.chat.getDifferentUser(senderId)?.uid)
            if (blockJudgement != null) {
                alertNotice(blockJudgement, R.string.got)
                return
            }
        }
        // Tied to the view's lifecycle, so the forward is cancelled if the view is destroyed
        // first.
        viewLifecycleOwner.lifecycleScope.launch {
            forwardChat(itemHolder, view)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // In browsing mode the back button is hidden, a close button pops the screen, and there is
        // no title. Otherwise the title reads "send to" and no start items are shown.
        actionBarContents.apply {
            hidesBackButton.value = viewMode
            strechedMode.value = if (viewMode) 2 else 0
            startItems.value = if (viewMode) {
                listOf(ActionBarImageButtonItem(R.drawable.ic_close).onClick {
                    performBack()
                })
            } else {
                emptyList()
            }
            title.value = if (viewMode) {
                null
            } else {
                getString(R.string.send_to_no_colon)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Browsing mode puts the search field in the action bar. Forwarding mode instead adds the
        // header input to the top of the list further down.
        actionBarContents.endItems.value = if (viewMode) {
            listOf(
                ActionBarViewBindingItem(SearchInputBinding::inflate).observeBinding(viewLifecycleOwner) {
                    val editText = this.editText
                    viewLifecycleOwner.lifecycleScope.launch {
                        editText.doAfterTextChanged { searchTermViewModel.text.value = it?.toString() }
                    }
                }
            )
        } else {
            emptyList()
        }

        bindLoadStateUI(adapter, binding)
        binding.listView.adapter = adapter.withLoadMoreFooter()
        if (viewMode) {
            bindViewModel(adapter, chatsViewModel)
        } else {
            bindViewModel(adapter, shareViewModel)
            // 20 px is applied to the left and right of the top inset only; its existing top and
            // bottom padding are kept.
            val gutter = 20.px
            binding.topInset.setPadding(gutter, binding.topInset.paddingTop, gutter, binding.topInset.paddingBottom)
            binding.addViewToTop(headerBinding.root)
            headerBinding.editText.doAfterTextChanged { searchTermViewModel.text.value = it?.toString() }
        }

        // After distinctUntilChanged, each emission is a flip of the refresh-loading flag. The
        // list jumps to row 0 only when the pair goes from true to false, which happens when a
        // refresh has just ended.
        adapter.loadStateFlow
            .map { it.refresh is LoadState.Loading }
            .distinctUntilChanged()
            .asLiveData()
            .toDiff()
            .observe(viewLifecycleOwner) { diff ->
                Logger.d("jdoe search chat ${diff.first} ${diff.second}")
                if (diff.first == true && !diff.second) {
                    binding.listView.scrollToPosition(0)
                }
            }

        // Each term loads the list again. A blank term leaves the empty view without text and hides
        // its action button. Only a non-blank term with no rows shows the no-result text.
        searchTermViewModel.text.safeObserver(viewLifecycleOwner) { searchText ->
            adapter.refresh()
            if (searchText.isNullOrBlank()) {
                binding.stateView.emptyView.text = null
            } else {
                binding.stateView.emptyView.text = getString(R.string.no_result)
            }

            binding.stateView.emptyActionButton.isVisible = !searchText.isNullOrBlank()
        }
        hideKeyboardOnDrag(binding.listView)
    }

    companion object {
        /**
         * The message id is passed as the share object id. It is non-zero for a real message, so
         * the screen opens in forwarding mode.
         */
        fun forwardMessage(sender: View, message: Message) {
            sender.navPresentFragment(
                R.id.navigation_search_my_chat,
                MyChatSearchFragmentArgs(message.messageId, 0L, 7).toBundle()
            )
        }

        /**
         * All-zero arguments make shareObjectId 0, so the screen opens in browsing mode with a
         * fade-in instead of a presented screen.
         */
        fun search(sender: View) {
            sender.navFadeInFragment(
                R.id.navigation_search_my_chat,
                MyChatSearchFragmentArgs(0L, 0L, 0).toBundle()
            )
        }

        /**
         * A shareObjectId of 0 here would also put the screen in browsing mode.
         */
        fun shareObject(sender: View, shareObjectId: Long, shareObjectSecondId: Long, shareObjectType: Int) {
            sender.navPresentFragment(
                R.id.navigation_search_my_chat,
                MyChatSearchFragmentArgs(shareObjectId, shareObjectSecondId, shareObjectType).toBundle()
            )
        }
    }
}

/**
 * Every child must be an ImageView, because each one is cast. Child i shows user i. For example,
 * with 3 children and 2 users, the third child gets the placeholder, and users beyond the child
 * count are ignored.
 */
fun ViewGroup.setGroupAvatars(users: List<User>?) {
    // A null list is treated as empty, so every child shows the placeholder.
    val users = users ?: emptyList()

    children.toList().forEachIndexed { index, view ->
        view.setPadding(0, 0, 0, 0)
        view.background = null
        if (index < users.size) {
            var user = users[index]
            if (user.isContentDisabled) {
                (view as ImageView).apply {
                    setImageResource(R.drawable.ic_disabled)
                    // Insets the disabled icon by 4 dp on every side inside its background.
                    val padding = context.dipToPx(4f)
                    setPadding(padding, padding, padding, padding)
                    setBackgroundResource(R.drawable.ic_background_user_disabled)
                }
            } else {
                (view as ImageView).loadMediaAsCircle(user.displayIcon)
            }
        } else {
            (view as ImageView).apply {
                setImageResource(R.drawable.chat_list_avatar_placeholder)
            }
        }
    }
}
