/*
 * Turns a one-argument Kotlin callback into one of fifteen static ScreeningRoomVideoPlayerFragment
 * handlers, picked by the index stored at construction. The incoming value is cast to that
 * handler's parameter type and passed after the fragment, and the handler's result goes back to
 * the caller. Several handlers share an argument type, such as the three that take a FrameLayout,
 * so the index and not the value decides which one runs.
 */
package com.zenlevo.mercury.ui.chat.detail;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenlevo.hermes.view.HStack;
import com.zenlevo.mercury.model.Chat;
import com.zenlevo.mercury.model.MoviePlay;
import com.zenlevo.mercury.rtc.ChannelSpec;
import com.zenlevo.mercury.rtc.StreamSpec;

import chatroomeventwrappers.ChatItem;
import kotlin.jvm.functions.Function1;

/**
 * Forwards a single argument to the ScreeningRoomVideoPlayerFragment callback selected by index.
 */
public final class ScreeningRoomVideoCallback implements Function1 {
    public final int index;
    public final ScreeningRoomVideoPlayerFragment fragment;

    public ScreeningRoomVideoCallback(ScreeningRoomVideoPlayerFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // A value of the wrong type for the index throws ClassCastException. Null passes any cast,
        // so in the Boolean, Integer and Long cases a null reaches the handler as a null boxed
        // value.
        switch (index) {
            case 0: {
                return ScreeningRoomVideoPlayerFragment.onLandscapeFlagChanged(fragment, (Boolean) value);
            }
            case 1: {
                return ScreeningRoomVideoPlayerFragment.joinOrLeaveChannel(fragment, (ChannelSpec) value);
            }
            case 2: {
                return ScreeningRoomVideoPlayerFragment.zoomOutOnCountDown(fragment, (Integer) value);
            }
            case 3: {
                return ScreeningRoomVideoPlayerFragment.zoomOutOnThumbClick(fragment, (ImageView) value);
            }
            case 4: {
                return ScreeningRoomVideoPlayerFragment.updateSeekProgress(fragment, (Long) value);
            }
            case 5: {
                return ScreeningRoomVideoPlayerFragment.onChatChanged(fragment, (Chat) value);
            }
            case 6: {
                return ScreeningRoomVideoPlayerFragment.updateMovieProgressText(fragment, (MoviePlay) value);
            }
            case 7: {
                return ScreeningRoomVideoPlayerFragment.updateVideoForStream(fragment, (StreamSpec) value);
            }
            // Cases 8 and 9 both accept a ChatItem. Under index 8 the item triggers an error
            // display, and under index 9 it updates the playback UI.
            case 8: {
                return ScreeningRoomVideoPlayerFragment.showPlayError(fragment, (ChatItem) value);
            }
            case 9: {
                return ScreeningRoomVideoPlayerFragment.updatePlaybackUi(fragment, (ChatItem) value);
            }
            case 10: {
                return ScreeningRoomVideoPlayerFragment.zoomOutIfNotScreeningRoom(fragment, (Integer) value);
            }
            case 11: {
                return ScreeningRoomVideoPlayerFragment.showZoomOutButton(fragment, (FrameLayout) value);
            }
            case 12: {
                return ScreeningRoomVideoPlayerFragment.toggleOrientation(fragment, (FrameLayout) value);
            }
            case 13: {
                return ScreeningRoomVideoPlayerFragment.closeWithNoResult(fragment, (FrameLayout) value);
            }
            // Index 14 and any unmatched index expect an HStack and close with cancel.
            case 14:
            default: {
                return ScreeningRoomVideoPlayerFragment.closeWithCancel(fragment, (HStack) value);
            }
        }
    }
}
