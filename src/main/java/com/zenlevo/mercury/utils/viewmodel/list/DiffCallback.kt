package com.zenlevo.mercury.utils.viewmodel.list

import android.annotation.SuppressLint

import androidx.recyclerview.widget.DiffUtil

import com.zenlevo.hermes.viewmodel.ListItemHolder

// Every item is always reported as changed, so the adapter rebinds the whole list on each update.
class DiffCallback<ListItemHolderT : ListItemHolder> : DiffUtil.ItemCallback<ListItemHolderT>() {
    /**
     * With false here, DiffUtil treats each entry as removed and reinserted, never moved.
     */
    override fun areItemsTheSame(oldItem: ListItemHolderT, newItem: ListItemHolderT): Boolean {
        return false
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: ListItemHolderT, newItem: ListItemHolderT): Boolean {
        // Never reached, since areItemsTheSame always returns false.
        return false
    }
}
