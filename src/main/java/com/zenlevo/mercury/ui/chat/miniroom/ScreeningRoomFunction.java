package com.zenlevo.mercury.ui.chat.miniroom;

import kotlin.jvm.functions.Function1;

import kotlin.Pair;

import com.zenlevo.mercury.model.LocalNowPlayingInfo;

public final class ScreeningRoomFunction implements Function1 {
	public final int id;
	public final ScreeningRoomMiniRoomFragment fragment;

	public ScreeningRoomFunction(ScreeningRoomMiniRoomFragment screeningRoomMiniRoomFragment, int i) {
		this.id = i;
		this.fragment = screeningRoomMiniRoomFragment;
	}

	@Override
	public final Object invoke(Object obj) {
		int i = this.id;
		ScreeningRoomMiniRoomFragment screeningRoomMiniRoomFragment = this.fragment;
		// Id 0 expects a LocalNowPlayingInfo and any other id expects a Pair. Passing the wrong
		// type fails at the cast with ClassCastException.
		switch (i) {
			case 0:
				return ScreeningRoomMiniRoomFragment.onPlayingInfoChanged(screeningRoomMiniRoomFragment, (LocalNowPlayingInfo) obj);
			default:
				return ScreeningRoomMiniRoomFragment.onActivityTypeChanged(screeningRoomMiniRoomFragment, (Pair) obj);
		}
	}
}
