/*
 * Routes a click on a role member item to one of two static handlers, picked by the int fixed at
 * construction. The handler receives the item's binding, its view holder and the clicked view.
 */
package com.zenlevo.mercury.viewholdermap;

import android.view.View;

import com.zenlevo.mercury.databinding.ChatRoleItemBinding;
import com.zenlevo.mercury.ui.chat.detail.RoleMemberItemViewHolder;

public final class RoleMemberClickListener implements View.OnClickListener {
    public final int clickType;
    public final ChatRoleItemBinding binding;
    public final RoleMemberItemViewHolder holder;

    public RoleMemberClickListener(ChatRoleItemBinding chatRoleItemBinding, RoleMemberItemViewHolder roleMemberItemViewHolder, int i) {
        this.clickType = i;
        this.binding = chatRoleItemBinding;
        this.holder = roleMemberItemViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // A clickType of 0 selects the remove handler, and every other value, negative ones
        // included, selects the item handler.
        if (this.clickType != 0) {
            ViewHolderFactory.onRoleMemberItemClick(this.binding, this.holder, view);
        } else {
            ViewHolderFactory.onRoleMemberRemoveClick(this.binding, this.holder, view);
        }
    }
}
