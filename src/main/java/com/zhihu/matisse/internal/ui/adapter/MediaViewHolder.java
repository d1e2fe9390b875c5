/*
 * RecyclerView holder for an item view that must itself be a MediaGrid; the constructor's cast
 * throws ClassCastException for any other view.
 */
package com.zhihu.matisse.internal.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zhihu.matisse.internal.ui.widget.MediaGrid;

public final class MediaViewHolder extends RecyclerView.ViewHolder {
    public final MediaGrid mediaGrid;

    public MediaViewHolder(View view) {
        super(view);
        this.mediaGrid = (MediaGrid) view;
    }
}
