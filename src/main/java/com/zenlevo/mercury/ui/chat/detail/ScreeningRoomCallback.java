/*
 * Lets one Function1 class act as every observer ScreeningRoomFragment registers: each instance is
 * built with a kind, and invoke casts its untyped argument to the type that kind's handler takes,
 * then passes it with the fragment to that static handler.
 */
package com.zenlevo.mercury.ui.chat.detail;

import kotlin.jvm.functions.Function1;

import com.zenlevo.hermes.utils.Tuple4;
import com.zenlevo.mercury.model.Chat;
import com.zenlevo.mercury.model.MoviePlay;
import com.zenlevo.mercury.rtc.StreamSpec;

/**
 * One callback type for the values ScreeningRoomFragment observes. Kind fixes both the handler and
 * the type obj must have.
 */
public final class ScreeningRoomCallback implements Function1 {
    // Selects which ScreeningRoomFragment handler this instance runs.
    public final int kind;
    /**
     * Handed as the first argument to every handler, since all of them are static.
     */
    public final ScreeningRoomFragment fragment;

    public ScreeningRoomCallback(ScreeningRoomFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Returns the handler's result unchanged to whoever invoked the callback.
     */
    @Override
    public final Object invoke(Object obj) {
        // The cast must match the kind: kinds 0, 3, 10 and the default take Integer, 11 and 12
        // Boolean, and 1, 5, 6 and 8 ChatItem; a value of another type throws ClassCastException
        // here.
        switch (this.kind) {
            case 0:
                return ScreeningRoomFragment.onCountChanged(this.fragment, (Integer) obj);
            case 1:
                return ScreeningRoomFragment.onChatItemReceived(this.fragment, (ChatroomEventWrappers.ChatItem) obj);
            case 2:
                return ScreeningRoomFragment.onChatChanged(this.fragment, (Chat) obj);
            case 3:
                return ScreeningRoomFragment.onStateChanged(this.fragment, (Integer) obj);
            case 4:
                return ScreeningRoomFragment.onStreamSpecChanged(this.fragment, (StreamSpec) obj);
            case 5:
                return ScreeningRoomFragment.onChatItemInserted(this.fragment, (ChatroomEventWrappers.ChatItem) obj);
            case 6:
                return ScreeningRoomFragment.onChatItemUpdated(this.fragment, (ChatroomEventWrappers.ChatItem) obj);
            case 7:
                return ScreeningRoomFragment.onMoviePlayChanged(this.fragment, (MoviePlay) obj);
            case 8:
                return ScreeningRoomFragment.onChatItemRemoved(this.fragment, (ChatroomEventWrappers.ChatItem) obj);
            case 9:
                return ScreeningRoomFragment.onMediaEvent(this.fragment, (ChatroomEventWrappers.MediaEvent) obj);
            case 10:
                return ScreeningRoomFragment.onModeChanged(this.fragment, (Integer) obj);
            case 11:
                return ScreeningRoomFragment.onLoadingChanged(this.fragment, (Boolean) obj);
            case 12:
                return ScreeningRoomFragment.onVisibilityChanged(this.fragment, (Boolean) obj);
            case 13:
                // Tuple4 is cast without type arguments, so the types of its four elements are not
                // checked at this point.
                return ScreeningRoomFragment.onPlaybackStateChanged(this.fragment, (Tuple4) obj);
            // Kind 14 and any unlisted value run onStatusChanged.
            default:
                return ScreeningRoomFragment.onStatusChanged(this.fragment, (Integer) obj);
        }
    }
}
