/*
 * Callback that receives the adapter, the clicked MediaItem and an int position.
 */
package com.zhihu.matisse.internal.ui.adapter;

import gallery.MediaGridAdapter;
import gallery.MediaItem;

public interface OnMediaItemClickListener {
    void onItemClick(MediaGridAdapter mediaAdapter, MediaItem item, int position);
}
