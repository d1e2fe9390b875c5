/*
 * Holds a plain Fragment reference and an index. On invoke, it downcasts the fragment to the class
 * the index names, calls that class's static factory and returns the value.
 */
package com.zenlevo.mercury.ui.chat.detail;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a value from one of several fragment types, selected by index.
 */
public final class FragmentSupplier implements Function0 {
    public final int index;
    public final Fragment fragment;

    public FragmentSupplier(Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Index and fragment must be paired, for example index 1 with an AllRolesFragment. A
        // fragment of another class makes the cast throw ClassCastException.
        switch (index) {
            case 0: {
                return ActivityPermissionFragment.resolveChatLiveData((ActivityPermissionFragment) fragment);
            }
            case 1: {
                return AllRolesFragment.createScope((AllRolesFragment) fragment);
            }
            case 2: {
                return PartyOfflineFragment.provideMercuryApi((PartyOfflineFragment) fragment);
            }
            case 3: {
                return RecordingDialogFragment.createAudioPlayer((RecordingDialogFragment) fragment);
            }
            // Every index other than 0 to 3 treats the fragment as a StageFragment.
            case 4:
            default: {
                return StageFragment.createSenderLiveData((StageFragment) fragment);
            }
        }
    }
}
