package com.zenlevo.mercury.ui.chat.miniroom;

import kotlin.Pair;

import androidx.lifecycle.Observer;

public final class MiniChatroomObserver implements Observer {
	public final int id;
	public final MiniChatroomController controller;

	public MiniChatroomObserver(MiniChatroomController miniChatroomController, int i) {
		this.id = i;
		this.controller = miniChatroomController;
	}

	@Override
	public final void onChanged(Object obj) {
		int i = this.id;
		MiniChatroomController miniChatroomController = this.controller;
		// Id 0 treats the emitted value as a Pair and any other id as a Long. A mismatched
		// LiveData type fails at the cast.
		switch (i) {
			case 0:
				MiniChatroomController.onWindowDestroyed(miniChatroomController, (Pair) obj);
				return;
			default:
				MiniChatroomController.onVisibleThreadChanged(miniChatroomController, (Long) obj);
				return;
		}
	}
}
