package com.zenlevo.mercury.rtc

import android.view.View

/** A screen that hosts the view a room's video is drawn on (RtcClient.setCanvasProvider). */
interface IRtcCanvasProvider {
    val canvasView: View?
}
