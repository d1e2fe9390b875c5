/*
 * Exposes two static MiniChatroomController helpers through one Kotlin Function1 class. The id
 * picks the helper and with it the argument type: a View for id 0 and a ChannelSpec otherwise.
 */
package com.zenlevo.mercury.ui.chat.miniroom;

import kotlin.jvm.functions.Function1;

import android.view.View;

import com.zenlevo.mercury.rtc.ChannelSpec;

public final class MiniChatroomFunction implements Function1 {
	public final int id;
	public final MiniChatroomController controller;

	public MiniChatroomFunction(MiniChatroomController miniChatroomController, int i) {
		this.id = i;
		this.controller = miniChatroomController;
	}

	@Override
	public final Object invoke(Object obj) {
		int i = this.id;
		MiniChatroomController miniChatroomController = this.controller;
		switch (i) {
			case 0:
				return MiniChatroomController.getFloatingWindowRects(miniChatroomController, (View) obj);
			default:
				// A View passed with a nonzero id fails at this cast with ClassCastException.
				return MiniChatroomController.resolveLiveThread(miniChatroomController, (ChannelSpec) obj);
		}
	}
}
