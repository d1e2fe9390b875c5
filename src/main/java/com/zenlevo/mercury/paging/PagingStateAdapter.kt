/*
 * Supplies footer rows that show the list's load state, and each row's retry action restarts
 * loading on the wrapped paging adapter.
 */
package com.zenlevo.mercury.paging

import android.view.ViewGroup
import com.zenlevo.hermes.viewmodel.PagingAdapter
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter

class PagingStateAdapter(private val adapter: PagingAdapter):
    LoadStateAdapter<NetworkStateItemViewHolder>() {
    override fun onBindViewHolder(holder: NetworkStateItemViewHolder, loadState: LoadState) {
        holder.bindTo(loadState)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): NetworkStateItemViewHolder {
        // The callback given to the holder forwards to the paging adapter's retry.
        return NetworkStateItemViewHolder(parent) {
            adapter.retry()
        }
    }
}
