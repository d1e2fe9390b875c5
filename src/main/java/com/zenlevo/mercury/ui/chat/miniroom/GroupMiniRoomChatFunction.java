/*
 * Wraps two static helpers of GroupMiniRoomFragment as a one-argument Kotlin function over a Chat,
 * with the id given at construction picking the helper that each invoke call reaches.
 */
package com.zenlevo.mercury.ui.chat.miniroom;

import kotlin.jvm.functions.Function1;

import com.zenlevo.mercury.model.Chat;

public final class GroupMiniRoomChatFunction implements Function1 {
	public final int id;
	public final GroupMiniRoomFragment fragment;

	public GroupMiniRoomChatFunction(GroupMiniRoomFragment groupMiniRoomFragment, int i) {
		this.id = i;
		this.fragment = groupMiniRoomFragment;
	}

	@Override
	public final Object invoke(Object obj) {
		int i = this.id;
		GroupMiniRoomFragment groupMiniRoomFragment = this.fragment;
		// An argument of any other type fails here with ClassCastException, before either branch
		// runs.
		Chat chat = (Chat) obj;
		switch (i) {
			case 0:
				return GroupMiniRoomFragment.getMiniChatIcon(groupMiniRoomFragment, chat);
			// Every id except 0 lands here, not only 1.
			default:
				return GroupMiniRoomFragment.isChatDisabled(groupMiniRoomFragment, chat);
		}
	}
}
