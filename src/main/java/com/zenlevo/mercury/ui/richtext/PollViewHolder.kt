/*
 * Binds a PollHolder to the poll panel of a list cell. Each bind cancels the previous binding job
 * before starting a new one, and recycling the cell cancels it too. A reused cell therefore
 * follows only its current item.
 */
package com.zenlevo.mercury.ui.richtext

import timber.log.Timber
import kotlinx.coroutines.Job
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.CellPollItemBinding
import com.zenlevo.mercury.ui.common.bind

class PollViewHolder(private val binding: CellPollItemBinding) : ListItemViewHolder<PollHolder>(binding) {
    private var bindingJob: Job? = null

    override fun onRecycled() {
        bindingJob?.cancel()
        bindingJob = null
    }

    override fun onBind(itemHolder: PollHolder) {
        Timber.d("abc onBind")
        // Cancelling first stops the previous item's flows from still updating this cell.
        bindingJob?.cancel()
        // The cell binding must already have a lifecycle owner when onBind runs, or the !! throws.
        bindingJob = binding.pollPanel.bind(
                poll = itemHolder.poll,
                loggedInUser = itemHolder.loggedInUser,
                lifecycleOwner = binding.lifecycleOwner!!,
                isAdmin = itemHolder.isAdmin,
                forceShowResult = itemHolder.viewResultClick
        )
        binding.pollPanel.showViewResultButton
    }
}
