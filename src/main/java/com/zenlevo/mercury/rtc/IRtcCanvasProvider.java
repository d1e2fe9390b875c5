package com.zenlevo.mercury.rtc;

import android.view.View;

/**
 * Supplies the view a channel's video is drawn on (RtcClient.setCanvasProvider); null while the
 * provider has no view.
 */
public interface IRtcCanvasProvider {
    View getCanvasView();
}
