/*
 * Zero-argument callback with two untyped slots whose meaning depends on the index. For 0 they are
 * a Fragment and a DialogHost for the settings-and-deny path; for any other index they are an
 * ImageProvider and a NavFragment for opening media.
 */
package com.zenlevo.mercury.ui.common;

import androidx.fragment.app.Fragment;

import com.zenlevo.hermes.nav.NavFragment;
import com.zenlevo.mercury.ui.common.view.ImageProvider;
import kotlin.jvm.functions.Function0;

public final class PermissionRevealAction implements Function0 {
    public final int index;
    public final Object first;
    public final Object second;

    public PermissionRevealAction(int i, Object obj, Object obj2) {
        this.index = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Object obj = this.second;
        Object obj2 = this.first;
        // The locals are swapped by name, but first is always passed as the first argument and
        // second as the second.
        switch (i) {
            case 0:
                return PermissionUtilKt.openSettingsAndDeny((Fragment) obj2, (DialogHosts.DialogHost) obj);
            default:
                return RevealMediaKt.openImageProvider((ImageProvider) obj2, (NavFragment) obj);
        }
    }
}
