/*
 * Serves as one focus listener for three kinds of target, chosen by kind: an androidx.lifecycle
 * object updated through ViewUtilsKt, and two classes from the Material textfield package whose
 * own members are driven directly.
 */
package com.zenlevo.hermes.utils;

import android.view.View;

import androidx.lifecycle.AYvVNXYQPjgtKRNUsoKlCRv3;

public final class FocusChangeDispatcher implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusChangeDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ViewUtilsKt.updateFocusState((AYvVNXYQPjgtKRNUsoKlCRv3) target, view, hasFocus);
                return;
            case 1:
                // Kind 1 ignores view and hasFocus and feeds the target's own
                // P8rCZRKvKM0UzsW5YiqP() result back into KCtePlK5pQDtJTGnX.
                com.google.android.material.textfield.y0SGlw6E0ptmdNw delegate = (com.google.android.material.textfield.y0SGlw6E0ptmdNw) target;
                delegate.KCtePlK5pQDtJTGnX(delegate.P8rCZRKvKM0UzsW5YiqP());
                return;
            default:
                com.google.android.material.textfield.BWXwc1qqaW5JuKyUDZvERJ3ZKWd8 endIconLayout = (com.google.android.material.textfield.BWXwc1qqaW5JuKyUDZvERJ3ZKWd8) target;
                // The new focus flag is stored before vLGjIoD0iiTovg7TtHv4 runs; only on focus
                // loss are KCtePlK5pQDtJTGnX(false) and the K4jl4C8cpT1anD63dFg reset applied.
                endIconLayout.naGmN0vnAN4rhba7JiOrh1LD = hasFocus;
                endIconLayout.vLGjIoD0iiTovg7TtHv4();
                if (!hasFocus) {
                    endIconLayout.KCtePlK5pQDtJTGnX(false);
                    endIconLayout.K4jl4C8cpT1anD63dFg = false;
                    return;
                }
                return;
        }
    }
}
