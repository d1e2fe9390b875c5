/*
 * Shows a paging load state as a list row, with a progress bar while loading and an error message
 * plus retry label on error. The holder inflates its own row layout from the parent, and bindTo
 * sets each view's visibility from the state. Tapping the retry label runs the supplied block.
 */
package com.zenlevo.mercury.paging

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.paging.LoadState
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.CommonLoadStateBinding
import com.zenlevo.mercury.ui.common.getHumanReadableMessage

class NetworkStateItemViewHolder(
    parent: ViewGroup,
    private val retryBlock: () -> Unit
) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
                .inflate(R.layout.common_load_state, parent, false)
) {
    private val binding = CommonLoadStateBinding.bind(itemView)
    private val retryLabel: TextView = binding.retryLabel

    init {
        retryLabel.setOnClickListener { retryBlock() }
    }

    fun bindTo(loadState: LoadState) {
        retryLabel.visibility = if (loadState is LoadState.Error) View.VISIBLE else View.GONE
        binding.progressBar.visibility = if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
        binding.errorMsg.visibility = if (loadState is LoadState.Error) View.VISIBLE else View.GONE
        // The text is null for any state other than Error, so a reused row never keeps an old
        // message.
        binding.errorMsg.text = (loadState as? LoadState.Error)?.error?.let{
            it.getHumanReadableMessage(itemView.context)
        }
    }
}
