/*
 * Pairs an int tag with a View in an immutable holder with no behaviour.
 */
package com.zenlevo.hermes.utils;

import android.view.View;

public final class ViewTagHolder {
    public final int tag;
    public final View view;

    public ViewTagHolder(int tag, View view) {
        this.tag = tag;
        this.view = view;
    }
}
