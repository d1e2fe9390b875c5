/*
 * Shows who reacted to one message with one sticker, as a header row for the stored reaction
 * followed by one row per reacting user. When the view is created, the signed-in user's reaction
 * is read from the database off the main thread, and setupList runs only if a row is found.
 * setupList installs the adapter and observes reactors, then asks the client for the reacting
 * users, and each value it posts rebuilds the whole list. Clicking a reactor returns that user as
 * a fragment result under RESULT_TYPE and navigates back.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.ThreadSafeArgsLazy
import com.zenlevo.hermes.utils.TypeToken
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.hermes.viewmodel.ManualListAdapter
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.FragmentCommonListBinding
import com.zenlevo.mercury.db.Reaction
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.ReactionUser
import com.zenlevo.mercury.repository.getRepoDep
import com.zenlevo.mercury.ui.chat.getUserLevelCompatByRepoDep
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.requireDatabase
import com.zenlevo.mercury.ui.common.requireLoggedInUserId
import com.zenlevo.mercury.ui.common.requireObjectPool
import com.zenlevo.mercurymodel.User
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReactionDetailFragment:
    NavFragment(R.layout.fragment_common_list) {

    private val binding by viewBinding(FragmentCommonListBinding::bind)

    /**
     * The lambda supplies an empty Bundle when the fragment was opened without arguments.
     */
    private val safeArgs by ThreadSafeArgsLazy(ReactionDetailFragmentArgs::class) {
        arguments ?: Bundle()
    }

    private val senderId by lazy { requireLoggedInUserId() }

    /**
     * The chat is looked up in the object pool by threadId; its value is read each time the list
     * is rebuilt, so it may still be null.
     */
    private val chat by lazy {
        requireObjectPool().get(Chat::class, safeArgs.threadId, null)
    }

    private val reactors = MutableLiveData<List<ReactionUser>>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        actionBarContents.barVisibility.value = View.GONE
        binding.root.setBackgroundColor(Color.TRANSPARENT)

        viewLifecycleOwner.lifecycleScope.launch {
            // The lookup is keyed by sender, message and sticker; when no reaction is stored the
            // coroutine returns, and no adapter is ever attached.
            val reaction = withContext(IO) {
                requireDatabase()
                    .reactionDao()
                    .getReaction(
                        senderId,
                        safeArgs.messageId,
                        safeArgs.stickerId,
                    )
            } ?: return@launch

            setupList(reaction)
        }
    }

    private fun setupList(reaction: Reaction) {
        val holder = ReactionHolder(reaction)

        val lifeOwner = viewLifecycleOwner

        val adapter = ManualListAdapter(lifeOwner)
        binding.listView.adapter = adapter

        // The observer is registered before the fetch starts, so the first posted list is seen;
        // the header always comes first, so three reactors give four rows.
        reactors.observe(viewLifecycleOwner) { list ->
            adapter.updateItemHolders(
                listOf(holder) + list.map {
                    ReactorHolder(
                        it,
                        chat.value?.let { chat ->
                            chat.getUserLevelCompatByRepoDep(it.uid, getRepoDep())
                        },
                        chat.value?.type,
                    )
                }
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // On failure the error goes to handleError and reactors gets no value, so the
                // observer never fires and the list stays empty.
                reactors.value = requireClient()
                    .reactionUsers(
                        safeArgs.threadId,
                        safeArgs.messageId,
                        safeArgs.stickerId,
                    )
            } catch (e: Exception) {
                handleError(e)
            }
        }
    }

    fun onReactorClick(
        view: View,
        itemHolder: ReactorHolder,
    ) {
        // A reactor without a user sends no result, but the fragment still navigates back.
        itemHolder.reactor.user?.let {
            setFragmentResult(
                RESULT_TYPE,
                it,
            )
        }
        performBack()
    }

    companion object {
        val RESULT_TYPE: TypeToken<User> = object : TypeToken<User>() {}
    }
}
