/*
 * Turns a click into one of three actions on a stored target at a stored position: selecting a dot
 * in a DotsIndicator, choosing an emoji from the picker popup, or choosing a playback speed in the
 * player's settings list. The id decides both the target's type and the action.
 */
package com.zenlevo.hermes.view;

import bwtf4iKQTwdP52lgKg6UrBDTvWwi.hoiEoT2VC0AAEQHv3Jkph734M3z2;

import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;

public final class ItemClickListener implements View.OnClickListener {
    public final int id;
    public final int position;
    public final Object target;

    /**
     * The second parameter becomes position and the third becomes id, so new
     * ItemClickListener(popup, 3, 1) picks the emoji at index 3 from the popup.
     */
    public ItemClickListener(Object obj, int i, int i2) {
        this.id = i2;
        this.target = obj;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                DotsIndicator.onDotClick((DotsIndicator) this.target, this.position, view);
                break;
            case 1: {
                // Hand the clicked emoji to the callback, then close the picker.
                EmojiPicker.Popup popup = (EmojiPicker.Popup) this.target;
                popup.onEmojiClick.invoke(popup.emojiList.get(this.position));
                popup.dismissPicker();
                break;
            }
            default: {
                // Apply the chosen playback speed unless it is already selected.
                hoiEoT2VC0AAEQHv3Jkph734M3z2 adapter = (hoiEoT2VC0AAEQHv3Jkph734M3z2) this.target;
                StyledPlayerControlView controlView = adapter.KCtePlK5pQDtJTGnX;
                if (this.position != adapter.nJqIMWg63OG2Z) {
                    controlView.setPlaybackSpeed(adapter.JVoyhVhtNQyzoTlqPeX[this.position]);
                }
                controlView.settingsWindow.dismiss();
                break;
            }
        }
    }
}
