package com.zenlevo.mercury.viewholdermap;

import android.view.View;

import com.zenlevo.mercury.databinding.VoiceChatAllPlayersBinding;
import com.zenlevo.mercury.ui.chat.list.PlayerViewHolder;

/**
 * Serves both clickable areas of a player cell. Type 0 is the show-menu button; every other value
 * is the role-player area. Both handlers receive the same binding and holder.
 */
public final class PlayerClickListener implements View.OnClickListener {
    public final int type;
    public final VoiceChatAllPlayersBinding binding;
    public final PlayerViewHolder holder;

    public PlayerClickListener(VoiceChatAllPlayersBinding binding, PlayerViewHolder holder, int type) {
        this.type = type;
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ViewHolderFactory.onPlayerClick(binding, holder, view);
                break;
            default:
                ViewHolderFactory.onPlayerRolePlayerClick(binding, holder, view);
                break;
        }
    }
}
