/*
 * Wraps two no-argument static loaders of GroupMiniRoomFragment as a Kotlin Function0, so either
 * one can be handed out as a supplier, and the constructor's id decides which.
 */
package com.zenlevo.mercury.ui.chat.miniroom;

public final class GroupMiniRoomSupplier implements kotlin.jvm.functions.Function0 {
	public final int id;
	public final GroupMiniRoomFragment fragment;

	public GroupMiniRoomSupplier(GroupMiniRoomFragment groupMiniRoomFragment, int i) {
		this.id = i;
		this.fragment = groupMiniRoomFragment;
	}

	@Override
	public final Object invoke() {
		int i = this.id;
		GroupMiniRoomFragment groupMiniRoomFragment = this.fragment;
		switch (i) {
			case 0:
				return GroupMiniRoomFragment.loadMiniChat(groupMiniRoomFragment);
			// Reached by every id other than 0.
			default:
				return GroupMiniRoomFragment.loadDefaultChat(groupMiniRoomFragment);
		}
	}
}
