/*
 * Adapts a two-argument Kotlin function to one of two unrelated callbacks, chosen by the index
 * fixed at construction. Index 0 binds a switch cell on the activity settings screen, and any
 * other index broadcasts a direct chat creation. The owner and extra fields carry captured objects
 * whose types differ per branch.
 */
package com.zenlevo.mercury.ui.chat.detail;

import UmMXgfjfytVKG27O4QmvswdTju0.VuUgQJWdVRJ9lCNTIESHfsZZ;

import android.view.View;

import com.zenlevo.hermes.nav.NavFragment;
import com.zenlevo.mercury.model.Chat;
import com.zenlevo.mercury.ui.common.view.TableSwitchCellHolder;

import kotlin.jvm.functions.Function2;

public final class ActivitySettingsInvoker implements Function2 {
    public final int index;
    public final Object extra;
    public final Object owner;

    public ActivitySettingsInvoker(int i, Object owner, Object extra) {
        this.index = i;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int i = this.index;
        Object extra = this.extra;
        Object owner = this.owner;
        // Index 0 treats owner as ActivitySettingsFragment and extra as Chat. Any other value,
        // such as 1 or -5, casts owner to VuUgQJWdVRJ9lCNTIESHfsZZ and extra to View, so a
        // mismatched index and owner throw ClassCastException here.
        switch (i) {
            case 0:
                return ActivitySettingsFragment.bindSwitchCell$lambda$9((ActivitySettingsFragment) owner, (Chat) extra, (TableSwitchCellHolder) first, (Boolean) second);
            default:
                return ChatCommonExtensionKt.broadcastDirectChatCreate((VuUgQJWdVRJ9lCNTIESHfsZZ) owner, (View) extra, (NavFragment) first, (Long) second);
        }
    }
}
