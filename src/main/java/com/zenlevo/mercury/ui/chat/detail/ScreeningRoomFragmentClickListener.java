/*
 * Sends each click on the screening room's views to one of the static handlers of
 * ScreeningRoomFragment through a single View.OnClickListener class. Each instance holds a fixed
 * kind and the fragment. onClick switches on kind, passes the fragment and the clicked view to one
 * handler, and returns. Kinds 0 to 8 reach the onMiniStageView handlers, kinds 9 to 17 the
 * onFullScreenView ones, and any other value the default handler.
 */
package com.zenlevo.mercury.ui.chat.detail;

import android.view.View;

public final class ScreeningRoomFragmentClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor and never changed, so a listener runs the same handler on every
     * click.
     */
    public final int kind;
    public final ScreeningRoomFragment target;

    public ScreeningRoomFragmentClickListener(ScreeningRoomFragment screeningRoomFragment, int i) {
        this.kind = i;
        this.target = screeningRoomFragment;
    }

    @Override
    public final void onClick(View view) {
        // The case numbers do not follow the handler names' suffixes. For example, kind 1 runs
        // lambda$17 and kind 7 runs lambda$19. Renumbering a case therefore changes the handler of
        // every listener already built with that number.
        switch (this.kind) {
            case 0:
                ScreeningRoomFragment.onMiniStageView$lambda$26$lambda$25$lambda$24(this.target, view);
                return;
            case 1:
                ScreeningRoomFragment.onMiniStageView$lambda$26$lambda$25$lambda$17(this.target, view);
                return;
            case 2:
                ScreeningRoomFragment.onMiniStageView$lambda$26$lambda$25$lambda$18(this.target, view);
                return;
            case 3:
                ScreeningRoomFragment.onMiniStageView$lambda$26$lambda$25$lambda$20(this.target, view);
                return;
            case 4:
                ScreeningRoomFragment.onMiniStageView$lambda$26$lambda$25$lambda$21(this.target, view);
                return;
            case 5:
                ScreeningRoomFragment.onMiniStageView$lambda$26$lambda$25$lambda$22(this.target, view);
                return;
            case 6:
                ScreeningRoomFragment.onMiniStageView$lambda$26$lambda$25$lambda$23(this.target, view);
                return;
            case 7:
                ScreeningRoomFragment.onMiniStageView$lambda$26$lambda$25$lambda$19(this.target, view);
                return;
            case 8:
                ScreeningRoomFragment.onMiniStageView$lambda$26$lambda$16(this.target, view);
                return;
            case 9:
                ScreeningRoomFragment.onFullScreenView$lambda$30$lambda$29(this.target, view);
                return;
            case 10:
                ScreeningRoomFragment.onFullScreenView$lambda$30$lambda$9(this.target, view);
                return;
            case 11:
                ScreeningRoomFragment.onFullScreenView$lambda$30$lambda$11(this.target, view);
                return;
            case 12:
                ScreeningRoomFragment.onFullScreenView$lambda$30$lambda$12(this.target, view);
                return;
            case 13:
                ScreeningRoomFragment.onFullScreenView$lambda$30$lambda$13(this.target, view);
                return;
            case 14:
                ScreeningRoomFragment.onFullScreenView$lambda$30$lambda$14(this.target, view);
                return;
            case 15:
                ScreeningRoomFragment.onFullScreenView$lambda$30$lambda$15(this.target, view);
                return;
            case 16:
                ScreeningRoomFragment.onFullScreenView$lambda$30$lambda$16(this.target, view);
                return;
            case 17:
                ScreeningRoomFragment.onFullScreenView$lambda$30$lambda$17(this.target, view);
                return;
            // Every kind outside 0 to 17, negative values included, ends here and runs
            // onFullScreenView$lambda$30$lambda$8 rather than failing.
            default:
                ScreeningRoomFragment.onFullScreenView$lambda$30$lambda$8(this.target, view);
                return;
        }
    }
}
