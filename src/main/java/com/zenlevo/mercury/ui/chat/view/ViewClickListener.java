/*
 * One click listener type shared by three unrelated views. It stores three untyped values and, on
 * click, casts them to the types that the id's handler needs, then passes them along with the
 * clicked View.
 */
package com.zenlevo.mercury.ui.chat.view;

import android.view.View;
import android.webkit.WebView;

import com.zenlevo.mercury.databinding.BridgeWebviewBinding;
import com.zenlevo.mercury.ui.reaction.ReactTarget;
import com.zenlevo.mercury.ui.richtext.VoiceCellHolder;
import com.zenlevo.mercury.ui.richtext.VoiceCellViewHolder;
import com.zenlevo.mercury.ui.richtext.WebBridgeAttachmentSpanAdapter;
import com.zenlevo.mercurymodel.Sticker;

public final class ViewClickListener implements View.OnClickListener {
	public final int id;
	/**
	 * The three slots carry no types, and their meaning depends on id: for id 0 they hold a
	 * CommonReactionFlowView, a Sticker and a ReactTarget, in that order.
	 */
	public final Object first;
	public final Object second;
	public final Object third;

	public ViewClickListener(int i, Object first, Object second, Object third) {
		this.id = i;
		this.first = first;
		this.second = second;
		this.third = third;
	}

	@Override
	public final void onClick(View v) {
		int i = this.id;
		Object third = this.third;
		Object second = this.second;
		Object first = this.first;
		switch (i) {
			case 0:
				CommonReactionFlowView.onReactionItemClick((CommonReactionFlowView) first, (Sticker) second, (ReactTarget) third, v);
				return;
			case 1:
				VoiceCellViewHolder.onVoiceCellClick((VoiceCellHolder) first, (View) second, (VoiceCellViewHolder) third, v);
				return;
			// Any id from 2 up lands here, and slot values of the wrong type fail at these casts
			// with ClassCastException.
			default:
				WebBridgeAttachmentSpanAdapter.handleOverlayClick((WebBridgeAttachmentSpanAdapter) first, (BridgeWebviewBinding) second, (WebView) third, v);
				return;
		}
	}
}
