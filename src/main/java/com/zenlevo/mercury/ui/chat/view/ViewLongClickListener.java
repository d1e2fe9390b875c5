package com.zenlevo.mercury.ui.chat.view;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapters.EncodeOptions;
import adapters.LifecycleEvent;

import com.zenlevo.mercury.databinding.CellRoleSelectionBinding;
import com.zenlevo.mercury.databinding.CommonReactionDetailUserBinding;
import com.zenlevo.mercury.db.Message;
import com.zenlevo.mercury.ui.chat.detail.CommonReactorViewHolder;
import com.zenlevo.mercury.ui.chat.detail.RoleEditViewHolder;
import com.zenlevo.mercury.viewholdermap.ViewHolderFactory;
import com.zenlevo.mercurymodel.Sticker;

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
		int i = this.id;
		Object second = this.second;
		Object first = this.first;
		// Ids 0 to 2 return their handler's result. Every other id takes the adapter branch, which
		// always consumes the event.
		switch (i) {
			case 0:
				return ReactionFlexboxView.onReactionLongClick((Message) first, (Sticker) second, v);
			case 1:
				return ViewHolderFactory.onRoleEditLongClick((CellRoleSelectionBinding) first, (RoleEditViewHolder) second, v);
			case 2:
				return ViewHolderFactory.onCommonReactorClick((CommonReactionDetailUserBinding) first, (CommonReactorViewHolder) second, v);
			default:
				// Here first must be the RecyclerView.ViewHolder and second the adapter that
				// supplies the item.
				RecyclerView.ViewHolder viewHolder = (LifecycleEvent) first;
				EncodeOptions adapter = (EncodeOptions) second;
				Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
				Intrinsics.checkNotNullParameter(adapter, "this$0");
				// Gives -1 (RecyclerView.NO_POSITION) when the holder no longer maps to an adapter
				// item.
				int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
				// Only report the long click while the holder is still bound to an item
				if (bindingAdapterPosition > -1) {
					Function2 function2 = adapter.onItemLongClick;
					Object item = adapter.getItem(bindingAdapterPosition);
					Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
					function2.invoke(item, Integer.valueOf(bindingAdapterPosition));
				}
				// Consumed even without a valid position, so releasing the press is not also
				// handled as a click.
				return true;
		}
	}
}
