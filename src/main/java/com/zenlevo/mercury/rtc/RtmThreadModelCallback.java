/*
 * Binds an RtmThreadModel and a kind so that invoke forwards its single argument, together with
 * the model, to one of two static RtmThreadModel methods.
 */
package com.zenlevo.mercury.rtc;

import UmMXgfjfytVKG27O4QmvswdTju0.KeT4R4fIdfAxsq9b8ORJ;

import com.zenlevo.hermes.utils.Tuple4;

import java.util.List;

public final class RtmThreadModelCallback implements KeT4R4fIdfAxsq9b8ORJ {
    public final int kind;
    public final RtmThreadModel model;

    public RtmThreadModelCallback(RtmThreadModel rtmThreadModel, int kind) {
        this.kind = kind;
        this.model = rtmThreadModel;
    }

    @Override
    public final Object invoke(Object arg) {
        // Kind 0 treats the argument as a List for isSenderOnMic. Any other kind casts it to
        // Tuple4 for computeChannelSpec, so a mismatched argument throws ClassCastException.
        int kind = this.kind;
        RtmThreadModel rtmThreadModel = this.model;
        switch (kind) {
            case 0:
                return RtmThreadModel.isSenderOnMic(rtmThreadModel, (List) arg);
            default:
                return RtmThreadModel.computeChannelSpec(rtmThreadModel, (Tuple4) arg);
        }
    }
}
