package com.zenlevo.mercury.viewholdermap;

import android.view.View;

import com.zenlevo.mercury.databinding.PlayerWaitingListViewBinding;
import com.zenlevo.mercury.ui.chat.list.PlayerApplyViewHolder;

/**
 * Serves the three clickable areas of a player application cell: type 0 is the applicant, 1 the
 * accept button and every other value the reject button.
 */
public final class PlayerApplyClickListener implements View.OnClickListener {
    public final int type;
    public final PlayerWaitingListViewBinding binding;
    public final PlayerApplyViewHolder holder;

    public PlayerApplyClickListener(PlayerWaitingListViewBinding binding, PlayerApplyViewHolder holder, int type) {
        this.type = type;
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ViewHolderFactory.onPlayerApplyProfileClick(binding, holder, view);
                break;
            case 1:
                ViewHolderFactory.onPlayerApplyAcceptClick(binding, holder, view);
                break;
            default:
                ViewHolderFactory.onPlayerApplyRejectClick(binding, holder, view);
                break;
        }
    }
}
