/*
 * Runs one of two single-argument functions against a receiver set at construction: a view
 * callback on a VoiceRecordFragment, or a mapping of a Tuple4 into voice state for a
 * VoiceProvider.
 */
package com.zenlevo.mercury.ui.voice;

import UmMXgfjfytVKG27O4QmvswdTju0.KeT4R4fIdfAxsq9b8ORJ;

import android.view.View;

import com.zenlevo.hermes.utils.Tuple4;

public final class VoiceFunctionAdapter implements KeT4R4fIdfAxsq9b8ORJ {
    // Selects which lambda body is run; the receiver's type depends on it.
    public final int variant;
    public final Object receiver;

    public VoiceFunctionAdapter(Object obj, int i) {
        this.variant = i;
        this.receiver = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return VoiceRecordFragment.onViewCreated$lambda18((VoiceRecordFragment) this.receiver, (View) obj);
            // Any nonzero variant expects a VoiceProvider receiver and a Tuple4 argument; a
            // mismatch throws ClassCastException when invoked.
            default:
                return VoiceStateKt.mapToVoiceState$lambda0((VoiceProvider) this.receiver, (Tuple4) obj);
        }
    }
}
