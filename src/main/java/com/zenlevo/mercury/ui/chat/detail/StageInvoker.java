/*
 * One-argument Kotlin function that applies a stage content update for a single chat item, using
 * the stage fragment and list adapter captured at construction.
 */
package com.zenlevo.mercury.ui.chat.detail;

import kotlin.jvm.functions.Function1;

import com.zenlevo.hermes.viewmodel.ManualListAdapter;

public final class StageInvoker implements Function1 {
    public final int index;
    public final StageFragment fragment;
    public final ManualListAdapter adapter;

    public StageInvoker(StageFragment stageFragment, ManualListAdapter manualListAdapter, int i) {
        this.index = i;
        this.fragment = stageFragment;
        this.adapter = manualListAdapter;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        StageFragment stageFragment = this.fragment;
        ManualListAdapter manualListAdapter = this.adapter;
        // The cast happens before the switch, so a non-ChatItem argument fails whatever the index.
        // Index 0 runs the first content update handler and any other index runs the second, both
        // with the same fragment, adapter and item.
        ChatroomEventWrappers.ChatItem chatItem = (ChatroomEventWrappers.ChatItem) obj;
        switch (i) {
            case 0:
                return StageFragment.onContentUpdate$lambda$12(stageFragment, manualListAdapter, chatItem);
            default:
                return StageFragment.onContentUpdate$lambda$14(stageFragment, manualListAdapter, chatItem);
        }
    }
}
