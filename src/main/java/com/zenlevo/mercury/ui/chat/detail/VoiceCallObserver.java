/*
 * androidx.lifecycle Observer for a VoiceCallFragment: each emitted value goes to one of two
 * fragment methods, cast to Chat for kind 0 or to List for any other kind.
 */
package com.zenlevo.mercury.ui.chat.detail;

import androidx.lifecycle.Observer;

import com.zenlevo.mercury.model.Chat;

import java.util.List;

public final class VoiceCallObserver implements Observer {
    public final int kind;
    public final VoiceCallFragment target;

    public VoiceCallObserver(VoiceCallFragment voiceCallFragment, int i) {
        this.kind = i;
        this.target = voiceCallFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Registering an instance on a source of the wrong type makes the first emission throw
        // ClassCastException.
        switch (this.kind) {
            case 0:
                VoiceCallFragment.onViewCreated$lambda$22(this.target, (Chat) obj);
                return;
            default:
                VoiceCallFragment.onViewCreated$lambda$24(this.target, (List) obj);
                return;
        }
    }
}
