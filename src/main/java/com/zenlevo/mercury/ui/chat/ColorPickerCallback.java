/*
 * One-argument function that compares a captured int with its argument. Kind 0 checks it against
 * an ImePanel through isPanelIndexActive; any other kind checks it against a ColorHSV through
 * matchesRgb.
 */
package com.zenlevo.mercury.ui.chat;

import com.zenlevo.hermes.utils.ColorHSV;
import com.zenlevo.mercury.ui.chat.detail.ImePanel;
import com.zenlevo.mercurystyle.fragment.ColorPickerFragment;

import kotlin.jvm.functions.Function1;

public final class ColorPickerCallback implements Function1 {
    public final int kind;
    /**
     * The same int feeds both cases, whatever the kind.
     */
    public final int colorValue;

    public ColorPickerCallback(int colorValue, int kind) {
        this.kind = kind;
        this.colorValue = colorValue;
    }

    @Override
    public final Object invoke(Object p1) {
        int k = this.kind;
        int cv = this.colorValue;
        switch (k) {
            case 0:
                return AbstractChatroomKt.isPanelIndexActive(cv, (ImePanel) p1);
            default:
                return ColorPickerFragment.matchesRgb(cv, (ColorHSV) p1);
        }
    }
}
