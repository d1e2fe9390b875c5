/*
 * Holds every value a reveal-media action needs and, when a menu entry is chosen, hands them with
 * the chosen position and dialog to RevealMediaKt.revealMedia. The stored values pass unchanged on
 * every call.
 */
package com.zenlevo.mercury.ui.common;

import android.content.Context;
import android.content.DialogInterface;

import com.zenlevo.hermes.nav.NavFragment;
import com.zenlevo.hermesphotoview.listeners.OnMenuListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class RevealMediaMenuListener implements OnMenuListener {
    public final List options;
    public final Context context;
    public final List mediaList;
    public final long firstId;
    public final long secondId;
    public final Map extras;
    public final boolean enabled;
    public final long timestamp;
    public final NavFragment fragment;

    /**
     * Lists and map are kept by reference, so later changes by the caller appear in the next menu
     * callback.
     */
    public RevealMediaMenuListener(List options, Context context, ArrayList mediaList, long firstId, long secondId, Map extras, boolean enabled, long timestamp, NavFragment fragment) {
        this.options = options;
        this.context = context;
        this.mediaList = mediaList;
        this.firstId = firstId;
        this.secondId = secondId;
        this.extras = extras;
        this.enabled = enabled;
        this.timestamp = timestamp;
        this.fragment = fragment;
    }

    @Override
    public final void onMenu(int position, DialogInterface dialog) {
        // Argument order must match revealMedia's parameters; firstId and secondId are both long,
        // so swapping them would compile yet pass the wrong ids.
        RevealMediaKt.revealMedia(options, context, mediaList, firstId, secondId, extras, enabled, timestamp, fragment, position, dialog);
    }
}
