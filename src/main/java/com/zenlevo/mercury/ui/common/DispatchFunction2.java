/*
 * Two-argument callback that passes its stored telemeterable in as an extra leading argument. For
 * id 0 it is cast to an option cell holder and passed with a fragment and a picked-media result.
 * For any other id it is cast to a flag fragment and passed with an image view and an Integer to
 * bind a thumbnail.
 */
package com.zenlevo.mercury.ui.common;

import android.widget.ImageView;

import com.zenlevo.hermes.nav.Telemeterable;
import kotlin.jvm.functions.Function2;

public final class DispatchFunction2 implements Function2 {
    public final int id;
    public final Telemeterable telemeterable;

    public DispatchFunction2(Telemeterable telemeterable, int i) {
        this.id = i;
        this.telemeterable = telemeterable;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        if (this.id != 0) {
            return FlagFragment.bindThumbnail((FlagFragment) this.telemeterable, (ImageView) obj, (Integer) obj2);
        }
        return EditPollFragment.onOptionMediaPicked((OptionCellHolder) this.telemeterable, (EditPollFragment) obj, (PickMediaResult) obj2);
    }
}
