/*
 * Supplies the screening room's chat live data, RTC client or video view-model store on invoke.
 * The choice depends on the index bound together with the fragment at construction.
 */
package com.zenlevo.mercury.ui.chat.detail;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the ScreeningRoomVideoPlayerFragment value selected by index.
 */
public final class ScreeningRoomVideoSupplier implements Function0 {
    public final int index;
    public final ScreeningRoomVideoPlayerFragment fragment;

    public ScreeningRoomVideoSupplier(ScreeningRoomVideoPlayerFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0: {
                return ScreeningRoomVideoPlayerFragment.loadChatLiveData(fragment);
            }
            case 1: {
                return ScreeningRoomVideoPlayerFragment.provideRtcClient(fragment);
            }
            // Index 2 and any index other than 0 or 1 create the video view-model store.
            case 2:
            default: {
                return ScreeningRoomVideoPlayerFragment.createVideoVMStore(fragment);
            }
        }
    }
}
