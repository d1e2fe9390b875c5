/*
 * Stateless zero-argument supplier that returns VoiceInputFragment.getImePanelKey() on each call.
 */
package com.zenlevo.mercury.ui.chat;

import kotlin.jvm.functions.Function0;

public final class VoiceInputProvider implements Function0 {
    @Override
    public final Object invoke() {
        return VoiceInputFragment.getImePanelKey();
    }
}
