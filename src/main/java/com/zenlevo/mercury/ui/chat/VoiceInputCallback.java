/*
 * Zero-argument supplier bound to one VoiceInputFragment. By kind it returns the createRtmVMStore
 * result (0), the parent fragment store owner (1) or the parent store owner (other kinds); this
 * numbering differs from ActivityInputCallback's.
 */
package com.zenlevo.mercury.ui.chat;

import kotlin.jvm.functions.Function0;

public final class VoiceInputCallback implements Function0 {
    public final int kind;
    public final VoiceInputFragment voiceFragment;

    public VoiceInputCallback(VoiceInputFragment voiceFragment, int kind) {
        this.kind = kind;
        this.voiceFragment = voiceFragment;
    }

    @Override
    public final Object invoke() {
        int k = this.kind;
        VoiceInputFragment f = this.voiceFragment;
        switch (k) {
            case 0:
                return VoiceInputFragment.createRtmVMStore(f);
            case 1:
                return VoiceInputFragment.getParentFragmentStoreOwner(f);
            default:
                return VoiceInputFragment.getParentStoreOwner(f);
        }
    }
}
