/*
 * Forwards load-state or player-service changes to static MediaViewHolder methods. The constructor
 * used fixes the kind. The one-argument form gives kind 0 with no extra argument. The Media form
 * gives kind 1 and keeps that media to pass along with each ExoPlayerService emission.
 */
package com.zenlevo.mercury.ui.post.detail;

import androidx.lifecycle.Observer;

import com.zenlevo.hermes.viewmodel.DeprecatedLoadState;
import com.zenlevo.mercury.databinding.LayoutMediaHolderDebugLabelBinding;
import com.zenlevo.mercurymodel.Media;

public final class MediaHolderStateObserver implements Observer {
    public final int kind;
    public final MediaViewHolder holder;
    /**
     * Null for kind 0; for kind 1 it is the Media captured at construction.
     */
    public final Object argument;

    public MediaHolderStateObserver(MediaViewHolder mediaViewHolder) {
        this.kind = 0;
        this.argument = null;
        this.holder = mediaViewHolder;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        MediaViewHolder mediaViewHolder = this.holder;
        Object obj2 = this.argument;
        switch (i) {
            case 0:
                // Kind 0 comes only from the one-argument constructor, so the binding cast here
                // always yields null.
                MediaViewHolder.updateDebugLabel((LayoutMediaHolderDebugLabelBinding) obj2, mediaViewHolder, (DeprecatedLoadState) obj);
                return;
            default:
                MediaViewHolder.onPlayerServiceChanged(mediaViewHolder, (Media) obj2, (ExoPlayerService) obj);
                return;
        }
    }

    public MediaHolderStateObserver(MediaViewHolder mediaViewHolder, Media media) {
        this.kind = 1;
        this.holder = mediaViewHolder;
        this.argument = media;
    }
}
