/*
 * Adapts DragConfig.translateTo to the untyped FiveArgFunction interface by casting its five
 * arguments and returning the result unchanged.
 */
package com.zenlevo.hermes.view;

import ContentHolder.FiveArgFunction;

import android.graphics.PointF;
import android.view.View;

public final class DragFiveArgAdapter implements FiveArgFunction {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
        // An argument of the wrong type fails here with a ClassCastException.
        return DragConfig.translateTo(
                (View) p1,
                (PointF) p2,
                (Boolean) p3,
                (Boolean) p4,
                (Float) p5
        );
    }
}
