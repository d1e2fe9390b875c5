/*
 * Binds the progress HUD, fragment and pending media list given at construction to a
 * three-argument callback, and forwards each call with an Integer, a String and an EditingMedia to
 * EditPollFragment$doSend$1.handleMediaUpdate.
 */
package com.zenlevo.mercury.ui.common;

import com.zenlevo.mercury.db.EditingMedia;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function3;

public final class EditPollSendAction implements Function3 {
    public final MercuryProgressHud hud;
    public final EditPollFragment fragment;
    /**
     * The caller's list is kept by reference, so later changes to it are seen by the handler.
     */
    public final List pendingMedia;

    public EditPollSendAction(MercuryProgressHud hud, EditPollFragment fragment, ArrayList pendingMedia) {
        this.hud = hud;
        this.fragment = fragment;
        this.pendingMedia = pendingMedia;
    }

    @Override
    public final Object invoke(Object progressId, Object titleId, Object image) {
        return EditPollFragment$doSend$1.handleMediaUpdate(this.hud, this.fragment, this.pendingMedia, (Integer) progressId, (String) titleId, (EditingMedia) image);
    }
}
