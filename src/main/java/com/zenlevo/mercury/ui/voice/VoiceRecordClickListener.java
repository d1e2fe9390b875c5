/*
 * Dispatches clicks to one of four VoiceRecordFragment handlers, picked by a variant set at
 * construction. Each handler receives the fragment and the clicked view, so one listener class
 * serves buttons created both in onViewCreated and in onChangeListener.
 */
package com.zenlevo.mercury.ui.voice;

import android.view.View;

public final class VoiceRecordClickListener implements View.OnClickListener {
    // Selects which click handler of the fragment is run.
    public final int variant;
    public final VoiceRecordFragment fragment;

    public VoiceRecordClickListener(VoiceRecordFragment voiceRecordFragment, int i) {
        this.variant = i;
        this.fragment = voiceRecordFragment;
    }

    @Override
    public final void onClick(View view) {
        // Variants 0 and 1 route to handlers from onViewCreated, variant 2 and the default to
        // handlers from onChangeListener.
        switch (this.variant) {
            case 0:
                VoiceRecordFragment.onViewCreated$lambda13$lambda10(this.fragment, view);
                return;
            case 1:
                VoiceRecordFragment.onViewCreated$lambda13$lambda12$lambda11(this.fragment, view);
                return;
            case 2:
                VoiceRecordFragment.onChangeListener$lambda5$lambda2(this.fragment, view);
                return;
            // Every value other than 0, 1 and 2 lands here, so an out-of-range variant still runs
            // this handler rather than failing.
            default:
                VoiceRecordFragment.onChangeListener$lambda5$lambda1(this.fragment, view);
                return;
        }
    }
}
