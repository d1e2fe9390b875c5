/*
 * Holds a single View in a final field, fixed at construction.
 */
package com.zenlevo.hermes.utils;

import android.view.View;

public final class ViewRef {
    public final View view;

    public ViewRef(View view) {
        this.view = view;
    }
}
