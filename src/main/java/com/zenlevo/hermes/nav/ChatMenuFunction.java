/*
 * Binds fixed context to a two-argument callback that serves either a navigation bottom sheet or a
 * chat message menu. Each constructor sets $r8$classId itself, so the overload chosen decides
 * which lambda invoke reaches, and the shared fields listener, helper and order hold different
 * types for each id.
 */
package com.zenlevo.hermes.nav;

import android.os.Bundle;
import android.view.View;

import com.zenlevo.mercury.db.Message;
import com.zenlevo.mercury.ui.chat.detail.ChatMenuItemHolder;
import com.zenlevo.mercury.ui.chat.detail.ChatMessageMenuFragment;

import androidx.fragment.app.Fragment;

public final class ChatMenuFunction implements ContentHolder.Function2 {
    public final int $r8$classId;
    public final Object helper;
    public final Object listener;
    public final int order;

    @Override // ContentHolder.Function2
    public final Object invoke(Object obj, Object obj2) {
        return switch (this.$r8$classId) {
            // Id 0 passes order, the sheet options and the string first, then the Fragment and
            // Bundle given at call time.
            case 0 -> NavigationKt.showNavBottomSheet$lambda$6(this.order, (BottomSheetOptions) this.listener, (String) this.helper, (Fragment) obj, (Bundle) obj2);
            // Id 1 passes the fragment, message and order, then the item holder and view given at
            // call time; arguments of the wrong type throw ClassCastException.
            default -> ChatMessageMenuFragment.onFragmentBound$lambda$0((ChatMessageMenuFragment) this.listener, (Message) this.helper, this.order, (ChatMenuItemHolder) obj, (View) obj2);
        };
    }

    public ChatMenuFunction(int i, BottomSheetOptions bottomSheetOptions, String str) {
        this.$r8$classId = 0;
        this.order = i;
        this.listener = bottomSheetOptions;
        this.helper = str;
    }

    public ChatMenuFunction(ChatMessageMenuFragment chatMessageMenuFragment, Message message, int i) {
        this.$r8$classId = 1;
        this.listener = chatMessageMenuFragment;
        this.helper = message;
        this.order = i;
    }
}
