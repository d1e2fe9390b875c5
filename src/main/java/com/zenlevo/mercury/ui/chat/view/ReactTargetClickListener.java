/*
 * Click listener that passes the clicked View and a fixed ReactTarget to one of two static
 * handlers on CommonReactionLimitedFlexboxView, chosen by the id stored at construction.
 */
package com.zenlevo.mercury.ui.chat.view;

import android.view.View;

import com.zenlevo.mercury.ui.reaction.ReactTarget;

public final class ReactTargetClickListener implements View.OnClickListener {
	public final int id;
	public final ReactTarget target;

	public ReactTargetClickListener(ReactTarget reactTarget, int i) {
		this.id = i;
		this.target = reactTarget;
	}

	@Override
	public final void onClick(View v) {
		int i = this.id;
		ReactTarget reactTarget = this.target;
		switch (i) {
			case 0:
				CommonReactionLimitedFlexboxView.onReactionAddClick(reactTarget, v);
				return;
			// All ids other than 0 go here.
			default:
				CommonReactionLimitedFlexboxView.onBlogReactionClick(reactTarget, v);
				return;
		}
	}
}
