package com.zenlevo.mercury.ui.chat.view;

import android.view.View;

import com.zenlevo.mercury.databinding.CellRoleSelectionBinding;
import com.zenlevo.mercury.databinding.CommonReactionDetailUserBinding;
import com.zenlevo.mercury.ui.chat.detail.CommonReactorViewHolder;
import com.zenlevo.mercury.ui.chat.detail.RoleEditViewHolder;
import com.zenlevo.mercury.viewholdermap.ViewHolderFactory;

public final class ViewLongClickListener implements View.OnLongClickListener {
	public final int id;
	public final Object first;
	public final Object second;

	public ViewLongClickListener(int i, Object first, Object second) {
		this.id = i;
		this.first = first;
		this.second = second;
	}

	@Override
	public final boolean onLongClick(View v) {
		// Ids 1 and 2 return their handler's result. Id 0 (a reaction chip of ReactionFlexboxView) and
		// the other ids (the GIPHY grid adapter) set their long clicks themselves.
		switch (this.id) {
			case 1:
				return ViewHolderFactory.onRoleEditLongClick((CellRoleSelectionBinding) first, (RoleEditViewHolder) second, v);
			case 2:
				return ViewHolderFactory.onCommonReactorClick((CommonReactionDetailUserBinding) first, (CommonReactorViewHolder) second, v);
			default:
				return false;
		}
	}
}
