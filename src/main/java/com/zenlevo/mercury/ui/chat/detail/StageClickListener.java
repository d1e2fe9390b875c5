/*
 * Routes clicks on stage views to fifteen handlers on the captured stage fragment, one per kind.
 * The kind set at construction picks the handler, the clicked view is passed through, and nothing
 * is returned. The number suffixes on the handlers do not follow the kind values, so the switch,
 * not the names, decides which handler a kind reaches.
 */
package com.zenlevo.mercury.ui.chat.detail;

import android.view.View;

public final class StageClickListener implements View.OnClickListener {
    public final int kind;
    public final StageFragment fragment;

    /**
     * One instance always reaches the same handler, since kind is final.
     */
    public StageClickListener(StageFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        StageFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                StageFragment.onSectionClick12(fragment, view);
                return;
            case 1:
                StageFragment.onSectionClick13(fragment, view);
                return;
            case 2:
                StageFragment.onSectionClick14(fragment, view);
                return;
            case 3:
                StageFragment.onSectionClick15(fragment, view);
                return;
            case 4:
                StageFragment.onStageClick(fragment, view);
                return;
            case 5:
                StageFragment.onStageTap(fragment, view);
                return;
            case 6:
                StageFragment.onSectionClick33(fragment, view);
                return;
            case 7:
                StageFragment.onSectionClick4(fragment, view);
                return;
            case 8:
                StageFragment.onSectionClick5(fragment, view);
                return;
            case 9:
                StageFragment.onSectionClick6(fragment, view);
                return;
            case 10:
                StageFragment.onSectionClick7(fragment, view);
                return;
            case 11:
                StageFragment.onSectionClick8(fragment, view);
                return;
            case 12:
                StageFragment.onPrimaryButtonClicked(fragment, view);
                return;
            case 13:
                StageFragment.onApplyPresenterClicked(fragment, view);
                return;
            // Any kind above 13 or below 0 falls through to this handler. A wrong kind therefore
            // does not fail; it runs this section's click instead.
            default:
                StageFragment.onSectionClick11(fragment, view);
                return;
        }
    }
}
