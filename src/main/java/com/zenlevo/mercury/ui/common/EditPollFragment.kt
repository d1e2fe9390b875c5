/*
 * Screen for creating or editing a poll, with a title, a list of options that each carry a
 * description and an optional image, and a duration in days. Title and duration live in
 * pollViewModel, and the option rows live in optionListViewModel.list. Both are fragment-scoped,
 * so onViewCreated fills them from safeArgs only once. Each change to the option list rebuilds the
 * adapter rows. Option rows call back through the OptionActionReceiver overrides, and the done
 * button checks the title, every option and duplicates before SendPollAction runs.
 */
package com.zenlevo.mercury.ui.common

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import com.zenlevo.hermes.nav.ActionBarImageButtonItem
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.promptDialogFragment
import com.zenlevo.hermes.utils.TypeToken
import com.zenlevo.hermes.utils.ensureViewScope
import com.zenlevo.hermes.utils.findAllDescendantsMatches
import com.zenlevo.hermes.utils.countOfCharacters
import com.zenlevo.hermes.utils.hideKeyboard
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.hermes.utils.threadSafeArgs
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.hermes.viewmodel.ManualListAdapter
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.hermes.viewmodel.onClickImpl
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.FragmentEditPollBinding
import com.zenlevo.mercury.db.EditingMedia
import com.zenlevo.mercury.model.EditOption
import com.zenlevo.mercury.model.EditPoll
import com.zenlevo.mercury.rtc.RtmThreadModel
import com.zenlevo.mercury.rtc.RtmViewModelStore
import com.zenlevo.mercury.ui.common.view.TableCellSubTitleNotNullHolder
import com.zenlevo.mercury.ui.post.compose.EditTextBanEnterKey
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EditPollFragment : NavFragment(R.layout.fragment_edit_poll), OptionActionReceiver {
    internal val safeArgs: EditPollFragmentArgs by threadSafeArgs()
    val binding: FragmentEditPollBinding by viewBinding(FragmentEditPollBinding::bind)
    internal val rtmVMStore: RtmViewModelStore by lazy { requireRtmVMStore() }
    /**
     * Resolved on first access; a poll without extensions or without a thread id looks up thread
     * 0.
     */
    internal val rtmThreadModel: RtmThreadModel by lazy { rtmVMStore.requireRtmThreadModel(safeArgs.editPoll.extensions?.threadId ?: 0) }
    internal val optionListViewModel: OptionListViewModel by viewModels { OptionListViewModelFactory(this) }
    internal val pollViewModel: PollViewModel by viewModels { PollViewModelFactory(this) }

    /**
     * Menu item ids are day counts 0 through 30, so picking id 7 stores 7 and id 0 stores the
     * no-limit choice.
     */
    internal fun chooseDuration(item: MenuItem) = viewLifecycleOwner.lifecycleScope.launch {
        pollViewModel.stateDuration.value = item.itemId
    }

    /**
     * Launched on the view lifecycle scope, so the send coroutine is cancelled if the view is
     * destroyed first.
     */
    internal fun doSend() = viewLifecycleOwner.lifecycleScope.launch {
        SendPollAction(this@EditPollFragment)(this)
    }

    @Suppress("unused_parameter")
    internal fun showDurationOptions(view: View) = viewLifecycleOwner.lifecycleScope.launch {
        // Builds 31 entries; entry 0 uses the no-limit text and the others use the poll_days
        // plural with the count, falling back to "?" when the fragment has no context.
        promptDialogFragment(
            requireView(),
            MenuFragment::class,
            null,
            MenuFragmentArgs(
                menuItems = (0..30)
                    .map {
                        MenuItem(
                            it,
                            if (it == 0) {
                                getString(R.string.poll_duration_no_limit)
                            } else {
                                context?.resources?.getQuantityString(R.plurals.poll_days, it, it) ?: "?"
                            },
                        )
                    }
                    .toTypedArray(),
                selectedId = if (safeArgs.editPoll.pollId == 0L) {
                    pollViewModel.stateDuration.value ?: 0
                } else {
                    -1
                },
                title = getString(R.string.poll_duration),
                preferredHeightProportion = 0.6f,
                false,
            ).toBundle(),
            MenuFragment.RESULT_TYPE,
        ) { _, result ->
            result?.let { chooseDuration(it) }
        }
    }

    /**
     * The new row is numbered size + 1, so with two options it gets 3. Reassigning the same list
     * to value is what makes the observer rebuild the rows. If the list value is null, nothing is
     * added.
     */
    override fun onAddOptionButtonClick(): Boolean {
        hideKeyboard()

        //动态绑定数据集
        with(optionListViewModel) {
            with(list) {
                value = value.apply {
                    this?.add(
                        OptionCellHolder(
                            EditOption(),
                            list.value?.size?.plus(1),
                            MutableLiveData(false),
                            MutableLiveData(false),
                            MutableLiveData(false),
                        )
                    )
                }
            }
        }

        binding.listView.requestFocus()

        return true
    }

    /**
     * Rows are matched by count, not by identity, so every row sharing the deleted holder's number
     * is dropped. The survivors are renumbered from 1, and delete buttons stay visible only while
     * more than two remain. For example, deleting row 2 of three leaves rows renumbered 1 and 2,
     * with delete hidden on both.
     */
    override fun onDeleteOptionButtonClick(sender: View, optionCellHolder: OptionCellHolder): Boolean {
        with(optionListViewModel) {
            with(list) {
                value = value?.let {
                    val tmpList: MutableList<OptionCellHolder> = mutableListOf()
                    it.forEach { mutableList ->
                        if (mutableList.count != optionCellHolder.count) {
                            tmpList.add(mutableList)
                        }
                    }
                    return@let tmpList.toMutableList()
                }
            }

            list.value?.forEachIndexed { index, mutableList ->
                mutableList.count = index + 1
                mutableList.showDelete.value = list.value!!.size > 2
            }
        }

        return true
    }

    /**
     * Moves focus to the next EditTextBanEnterKey under the list. When the sender is the last
     * match or is not found, focus stays where it is. The cast cannot fail once the sender has
     * been found among the matches.
     */
    override fun onDescEnter(sender: EditText): Boolean {
        binding.listView.findAllDescendantsMatches { it is EditTextBanEnterKey }.let { matches ->
            matches.indexOf(sender).takeIf { it != -1 && it < matches.size - 1 }?.let {
                sender as EditTextBanEnterKey
                matches[it + 1].requestFocus()
            }
        }

        return true
    }

    override fun onImageClick(emptyImage: View, optionCellHolder: OptionCellHolder): Boolean {
        binding.listView.requestFocus()

        // A snapshot of the rows is taken before the picker opens.
        optionListViewModel.stateList.value = optionListViewModel.list.value?.map {
            SnapshotOptionCellHolder(it)
        }

        // Picks at most one item; delete is offered only when the option already has an image.
        pickMedia(
            emptyImage,
            0,
            PickMediaConfig(
                PickMediaConfig.ofSupportType(),
                1,
                null,
                allowsDelete = optionCellHolder.option.headImage.value != null,
            ),
        ) { result ->
            when (result) {
                is PickMediaResult.DELETED -> {
                    optionCellHolder.option.headImage.value = null
                }

                else -> {
                    result.pickedMediaList?.let { data ->
                        ensureViewScope {
                            // Only the first picked item is used; a result that is not
                            // EditingMedia clears the image.
                            optionCellHolder.option.headImage.value = data.first() as? EditingMedia
                        }
                    }
                }
            }
        }

        return true
    }

    /**
     * Runs on every description change. It only clears emptyTurnRed, and only the done button sets
     * it. A row is flagged as a duplicate when another row has the exact same non-empty text. For
     * example, "A", "A" and "" flags the first two rows and not the third; "A" and "A " do not
     * match, since nothing is trimmed here.
     */
    private fun optionDescTurnRed() {
        with(optionListViewModel) {
            list.value?.forEachIndexed { index, mutableList ->
                when {
                    mutableList.option.optionDesc.value.isNullOrEmpty().not() -> {
                        mutableList.emptyTurnRed.value = false
                    }
                }
                mutableList.sameChoiceExist.value =
                    list.value?.let { list -> list.filterIndexed { i, _ -> i != index } }
                        ?.any {
                            it.option.optionDesc.value == mutableList.option.optionDesc.value && it.option.optionDesc.value.isNullOrEmpty().not()
                        } ?: false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passed to the title cell; the done button sets it to true for one second when the title
        // is empty.
        val rv = MutableLiveData(false)

        // The ViewModels outlive the view, so prefill runs only while the saved title is still
        // unset; a recreated view keeps the current edits. Prefill runs only when the poll
        // arrives with an item list.
        if (safeArgs.editPoll.pollItemList != null && pollViewModel.stateTitle.value == null) {
            pollViewModel.stateTitle.value = safeArgs.editPoll.title
            pollViewModel.stateDuration.value = safeArgs.editPoll.duration
            with(optionListViewModel) {
                // Existing rows are replaced by the poll's items, numbered 1..n in list order.
                list.value?.clear()
                safeArgs.editPoll.pollItemList?.forEach {
                    val option = EditOption().apply {
                        pollItemId.value = it.pollItemId
                        optionDesc.value = it.optionDesc
                        headImage.value = it.headImage
                    }
                    list.value?.apply {
                        add(
                            OptionCellHolder(
                                option,
                                list.value?.size?.plus(1),
                                MutableLiveData(false),
                                MutableLiveData(false),
                                MutableLiveData(false),
                            )
                        )
                    }
                }
            }
        }

        val adapter = ManualListAdapter(viewLifecycleOwner).also { binding.listView.adapter = it }

        // A null or zero poll id shows the new-poll title, and any other id shows the edit title.
        actionBarContents.title.value = getString(
            if (safeArgs.editPoll.pollId != null) {
                if (safeArgs.editPoll.pollId == 0L) R.string.poll_new_poll else R.string.edit
            } else {
                R.string.poll_new_poll
            }
        )
        actionBarContents.hidesBackButton.value = true

        actionBarContents.startItems.value = listOf(
            ActionBarImageButtonItem(R.drawable.ic_close).onClick {
                performBack()
            }
        )

        actionBarContents.endItems.value = listOf(
            ActionBarImageButtonItem(R.drawable.ic_done).onClick {
                hideKeyboard()
                // Limits are 200 characters for the title and 50 per option, counted after
                // trimming; a null title counts as 0.
                val titleMaxCount = 200
                val titleCount = pollViewModel.stateTitle.value?.trim()?.toString().countOfCharacters ?: 0
                val optionMaxCount = 50
                when {
                    (titleCount > titleMaxCount) -> {
                        alertNotice(R.string.text_limit_number_of_characters_not_follow)
                    }

                    (titleCount <= 0) -> {
                        // An empty title scrolls back to the title row and shows the placeholder
                        // hint.
                        binding.listView.layoutManager?.scrollToPosition(0)
                        viewLifecycleOwner.lifecycleScope.launch {
                            rv.setValue(true)
                            delay(1000)
                            rv.setValue(false)
                        }
                        infoHud(getString(R.string.poll_title_placeholder))
                    }

                    else -> {
                        // The first option that is empty or too long decides which hint is shown
                        optionListViewModel.list.value?.forEach {
                            val optionCount = it.option.optionDesc.value?.trim()?.toString().countOfCharacters ?: 0
                            when {
                                optionCount <= 0 -> {
                                    infoHud(getString(R.string.poll_option_empty_tip))
                                    // Every row whose trimmed text is empty is marked and the
                                    // others are cleared. return@onClick then ends the whole
                                    // handler, so later options and the duplicate check are
                                    // skipped.
                                    optionListViewModel.list.value?.forEach { holder ->
                                        holder.emptyTurnRed.value = holder.option.optionDesc.value?.trim()?.toString().countOfCharacters?.let { length ->
                                            length <= 0
                                        } ?: true
                                    }
                                    return@onClick
                                }

                                optionCount > optionMaxCount -> {
                                    alertNotice(R.string.text_limit_number_of_characters_not_follow)
                                    return@onClick
                                }
                            }
                        }
                        when {
                            // Duplicates come from sameChoiceExist as last computed by
                            // optionDescTurnRed, and are checked only after every option passed
                            // the length checks.
                            optionListViewModel.list.value?.any { it.sameChoiceExist.value == true } == true -> {
                                infoHud(getString(R.string.poll_option_dup_tip))
                            }

                            else -> {
                                when {
                                    // A poll with five or more votes is not sent; only the tip is
                                    // shown.
                                    safeArgs.editPoll.voteSum >= 5 -> {
                                        infoHud(getString(R.string.poll_edit_tip))
                                    }

                                    else -> {
                                        when {
                                            safeArgs.editPoll.parentType == 7 -> {
                                                // For parent type 7, sending runs inside the
                                                // agreement prompt's callback.
                                                promptAgreementIfNeeded(0) {
                                                    doSend()
                                                }
                                            }

                                            else -> {
                                                doSend()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        )

        binding.pollViewModel = pollViewModel
        optionListViewModel.list.observe(viewLifecycleOwner) {
            // On each list change the snapshot is refreshed, then the rows are rebuilt as title
            // cell, options, optional add button and duration cell.
            optionListViewModel.stateList.value = it.map { holder -> SnapshotOptionCellHolder(holder) }

            //动态绑定数据集
            val dataList = ArrayList<ListItemHolder>()
            dataList.add(
                TitleCellHolder(
                    pollViewModel.stateTitle,
                    "",
                    rv,
                    200,
                )
            )
            dataList.addAll(it)

            adapter.updateItemHolders(dataList)

            // Delete buttons are only switched on here, at three or more rows; hiding them at two
            // is left to the delete handler.
            if (it.size >= 3) {
                it.forEach { mutableList ->
                    mutableList.showDelete.value = true
                }
            }

            for (i in it) {
                //这里需要观察者进行msg的update
                i.option.optionDesc.observe(viewLifecycleOwner) {
                    optionDescTurnRed()
                }
            }

            // The add button shows while there are at most seven options, so adding from seven
            // reaches eight and then hides it.
            if (it.size <= 7) {
                dataList.add(OptionAddHolder())
            }

            dataList.add(
                    TableCellSubTitleNotNullHolder(
                        context?.getString(R.string.poll_duration),
                        false,
                        false,
                        requireContext().getString(R.string.poll_duration_no_limit),
                    ).apply {
                        // Days of 0 or null with no expireTime shows no limit, and null days with
                        // an expireTime shows the expiry hint. Anything else uses the plural, so
                        // days 0 with an expireTime set gives the plural for 0.
                        subtitle = pollViewModel.stateDuration.map { days ->
                            val expireTime = safeArgs.editPoll.expireTime
                            when {
                                (days == 0 || days == null) && expireTime == null -> getString(R.string.poll_duration_no_limit)
                                days == null -> expireTime?.let { view.resources.getPollExpireHintString(it.toLong()) }
                                else -> context?.resources?.getQuantityString(R.plurals.poll_days, days, days)
                            }
                        }
                    }.onClickImpl { _, it ->
                    showDurationOptions(it)
                }
            )
        }
    }

    companion object {
        /**
         * A TypeToken for EditPoll, the same kind of value as MenuFragment.RESULT_TYPE, which is
         * passed to promptDialogFragment above.
         */
        val RESULT_TYPE = object : TypeToken<EditPoll>() {}
    }
}
