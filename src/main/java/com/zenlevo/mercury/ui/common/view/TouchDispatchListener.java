/*
 * Routes touch events from a view to one of several handlers chosen by kind, so one listener class
 * serves unrelated targets. The target is cast to the type that kind implies, so a mismatched
 * target and kind only fails, with ClassCastException, on the first touch.
 */
package com.zenlevo.mercury.ui.common.view;

import touch.TouchOwner;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.search.SearchView;
import com.google.android.material.textfield.BWXwc1qqaW5JuKyUDZvERJ3ZKWd8;

/**
 * 替代 View.OnTouchListener 匿名类.
 * kind 区分原目标: 0=VolumeControlView, 1=TouchOwner, 2=SearchView, 其他=textfield 组件.
 */
public final class TouchDispatchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchDispatchListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        switch (kind) {
            case 0: return VolumeControlView.handleTouch((VolumeControlView)target, view, motionEvent);
            // Returns false after notifying the owner, so the touch is not consumed and the view
            // still processes it.
            case 1: { ((TouchOwner) target).onTouched(); return false; }
            case 2: return SearchView.sDhlxnItN44((SearchView)target, view, motionEvent);
            default: {
                BWXwc1qqaW5JuKyUDZvERJ3ZKWd8 component = ((BWXwc1qqaW5JuKyUDZvERJ3ZKWd8) target);
                if (motionEvent.getAction() == 1) {
                    // 距上次抬起不在 0..300ms 内时先清除标志
                    final long n = System.currentTimeMillis() - component.Q5LbtTc6hQaXM;
                    // Example: last stamp 1000 ms and now 1250 gives n = 250, so the flag is kept;
                    // now 1400 gives 400, so it is cleared; a clock set backwards gives a negative
                    // n and also clears it.
                    if (n < 0L || n > 300L) {
                        component.K4jl4C8cpT1anD63dFg = false;
                    }
                    component.P8rCZRKvKM0UzsW5YiqP();
                    // The flag is set and the time stamped only after P8rCZRKvKM0UzsW5YiqP runs,
                    // so that call still sees the state left by the previous release.
                    component.K4jl4C8cpT1anD63dFg = true;
                    component.Q5LbtTc6hQaXM = System.currentTimeMillis();
                }
                return false;
            }
        }
    }
}
