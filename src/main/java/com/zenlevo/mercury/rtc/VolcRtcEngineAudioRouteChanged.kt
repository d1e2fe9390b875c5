/*
 * Turns the engine's audio route into a code for the handler: unknown and speakerphone give 0,
 * earpiece gives 1, and any other route, or a null one, gives 2.
 */
package com.zenlevo.mercury.rtc

import com.ss.bytertc.engine.data.AudioRoute

internal fun VolcRtcEngine.handleAudioRouteChanged(device: AudioRoute?) {
    when (device?.value()) {
        AudioRoute.AUDIO_ROUTE_UNKNOWN.value() -> {
            handler.onAudioRouteTypeChanged(0)
        }
        AudioRoute.AUDIO_ROUTE_SPEAKERPHONE.value() -> {
            handler.onAudioRouteTypeChanged(0)
        }
        AudioRoute.AUDIO_ROUTE_EARPIECE.value() -> {
            handler.onAudioRouteTypeChanged(1)
        }
        else -> {
            handler.onAudioRouteTypeChanged(2)
        }
    }
}
