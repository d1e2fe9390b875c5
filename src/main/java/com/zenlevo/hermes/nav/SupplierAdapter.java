/*
 * Supplies a value on demand: it creates a back button, fetches the application's broadcaster
 * through a fragment's activity, or builds a background layout inflater from a Context.
 */
package com.zenlevo.hermes.nav;

import android.content.Context;

public final class SupplierAdapter implements kotlin.jvm.functions.Function0<Object> {
    public final int $r8$classId;
    public final Object value;

    public SupplierAdapter(Object obj, int i) {
        this.$r8$classId = i;
        this.value = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                ((ActionBarController) this.value).createBackButton();
                return kotlin.Unit.INSTANCE;
            case 1:
                // requireActivity throws if the fragment is not attached, and the cast fails
                // unless the Application implements EventBroadcasterContainer.
                return ((EventBroadcasterContainer) ((HermesBottomSheetDialogFragment) this.value).requireActivity().getApplication()).getBroadcaster();
            case 2:
                return ((EventBroadcasterContainer) ((HermesPromptFragment) this.value).requireActivity().getApplication()).getBroadcaster();
            default:
                // The inflater is built before the callback because the callback takes it. The
                // Handler is then created on the calling thread's Looper, so this branch must run
                // on a thread that has one.
                asyncinflate.BackgroundLayoutInflater inflater = new asyncinflate.BackgroundLayoutInflater();
                asyncinflate.InflateResultCallback callback = new asyncinflate.InflateResultCallback(inflater, 0);
                inflater.layoutInflater = new asyncinflate.PlainLayoutInflater((Context) this.value);
                inflater.handler = new android.os.Handler(callback);
                inflater.worker = asyncinflate.InflateWorker.getInstance();
                return inflater;
        }
    }
}
