/*
 * Adapts four appeal and moderation layout updates to Function1 by pairing one layout binding with
 * an id that picks which update runs on each invoke.
 */
package com.zenlevo.mercury.ui.common;

import com.zenlevo.mercury.databinding.ModerationAppealBinding;
import kotlin.jvm.functions.Function1;

public final class BindingFunction1 implements Function1 {
    public final ModerationAppealBinding binding;
    public final int id;

    public BindingFunction1(ModerationAppealBinding moderationAppealBinding, int i) {
        this.id = i;
        this.binding = moderationAppealBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        // Ids 0, 1 and 2 pick moderation visibility, appeal visibility and appeal enabled, and
        // every other id falls to the loading update. The argument is cast to Boolean, so a
        // non-Boolean value throws ClassCastException.
        switch (this.id) {
            case 0:
                return ModerationAndAppealKt.bindModerationVisible(this.binding, (Boolean) obj);
            case 1:
                return ModerationAndAppealKt.bindAppealVisible(this.binding, (Boolean) obj);
            case 2:
                return ModerationAndAppealKt.bindAppealEnabled(this.binding, (Boolean) obj);
            default:
                return ModerationAndAppealKt.bindAppealLoading(this.binding, (Boolean) obj);
        }
    }
}
