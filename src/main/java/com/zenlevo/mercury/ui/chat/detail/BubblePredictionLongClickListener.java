/*
 * Routes long presses on a prediction-start message bubble to one of two handlers on the message
 * view holder, picked by the index given at construction. Both handlers receive the same
 * prediction holder and the pressed view.
 */
package com.zenlevo.mercury.ui.chat.detail;

import android.view.View;

public final class BubblePredictionLongClickListener implements View.OnLongClickListener {
    public final int index;
    public final BubblePredictionStartMessageViewHolder holder;
    public final BubblePredictionStartHolder predictionHolder;

    public BubblePredictionLongClickListener(BubblePredictionStartMessageViewHolder bubblePredictionStartMessageViewHolder, BubblePredictionStartHolder bubblePredictionStartHolder, int i) {
        this.index = i;
        this.holder = bubblePredictionStartMessageViewHolder;
        this.predictionHolder = bubblePredictionStartHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        int i = this.index;
        BubblePredictionStartHolder bubblePredictionStartHolder = this.predictionHolder;
        BubblePredictionStartMessageViewHolder bubblePredictionStartMessageViewHolder = this.holder;
        // Index 0 runs the handler for the web view binding's press, and every other index, not
        // just 1, runs the record binding's handler. The returned boolean tells Android whether
        // the long press was consumed.
        switch (i) {
            case 0:
                return BubblePredictionStartMessageViewHolder.onBindWebView$lambda$8(bubblePredictionStartMessageViewHolder, bubblePredictionStartHolder, view);
            default:
                return BubblePredictionStartMessageViewHolder.onBindRecord$lambda$6(bubblePredictionStartMessageViewHolder, bubblePredictionStartHolder, view);
        }
    }
}
