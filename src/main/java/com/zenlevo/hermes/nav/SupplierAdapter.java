package com.zenlevo.hermes.nav;

import android.content.Context;

public final class SupplierAdapter implements ContentHolder.Function0 {
    public final int $r8$classId;
    public final Object value;

    /**
     * value must match the cast for its id: the controller for 0, the bottom sheet fragment for 1,
     * the prompt fragment for 2, a Context otherwise.
     */
    public SupplierAdapter(Object obj, int i) {
        this.$r8$classId = i;
        this.value = obj;
    }

    @Override // ContentHolder.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return ActionBarController.createBackButton((ActionBarController) this.value);
            case 1:
                return HermesBottomSheetDialogFragment.bottomSheet_delegate$lambda$2((HermesBottomSheetDialogFragment) this.value);
            case 2:
                return HermesPromptFragment.startEvents$lambda$0((HermesPromptFragment) this.value);
            default:
                return InflatedViewsCache.viewInflater_delegate$lambda$0((Context) this.value);
        }
    }
}
