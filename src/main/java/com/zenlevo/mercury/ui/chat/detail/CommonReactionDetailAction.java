/*
 * Supplies an id from a CommonReactionDetailFragment on demand. Each invoke calls the chosen
 * getter again, so the value is read when it is needed rather than at construction.
 */
package com.zenlevo.mercury.ui.chat.detail;

public final class CommonReactionDetailAction implements UmMXgfjfytVKG27O4QmvswdTju0.Bq0hZHe4xM8Cd {
    // Selects which CommonReactionDetailFragment value this instance supplies.
    public final int kind;
    public final CommonReactionDetailFragment fragment;

    public CommonReactionDetailAction(CommonReactionDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CommonReactionDetailFragment.getCharacterId(this.fragment);
            // Any kind other than 0 returns the message id instead of the character id.
            default:
                return CommonReactionDetailFragment.getMessageId(this.fragment);
        }
    }
}
