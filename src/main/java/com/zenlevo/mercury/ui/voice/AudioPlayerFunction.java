/*
 * Binds one AudioPlayer to one of two single-argument functions and exposes it through invoke, so
 * the player can be passed wherever a KeT4R4fIdfAxsq9b8ORJ is expected. The variant is fixed at
 * construction and decides both the function run and the type the argument must have.
 */
package com.zenlevo.mercury.ui.voice;

import UmMXgfjfytVKG27O4QmvswdTju0.KeT4R4fIdfAxsq9b8ORJ;

public final class AudioPlayerFunction implements KeT4R4fIdfAxsq9b8ORJ {
    // Selects which lambda body bound to the player is run.
    public final int variant;
    public final AudioPlayer player;

    public AudioPlayerFunction(AudioPlayer audioPlayer, int i) {
        this.variant = i;
        this.player = audioPlayer;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return AudioPlayer$1._init_$lambda4(this.player, (AudioPlayer.State) obj);
            default:
                // Every variant other than 0 lands here, so the argument must be a VoiceProvider
                // or the cast throws ClassCastException.
                return VoiceStateKt.mapToVoiceState(this.player, (VoiceProvider) obj);
        }
    }
}
