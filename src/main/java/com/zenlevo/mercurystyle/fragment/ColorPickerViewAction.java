/*
 * Adapts a one-argument callback into a call to one of four static click handlers on
 * ColorPickerFragment, passing the fragment and the clicked view, with the index chosen at
 * construction deciding which handler runs.
 */
package com.zenlevo.mercurystyle.fragment;

import ContentHolder.Function1;

import android.view.View;

// Runs one of the fragment's view click callbacks, selected by index.
public final class ColorPickerViewAction implements Function1 {
    public final int index;
    public final ColorPickerFragment fragment;

    public ColorPickerViewAction(ColorPickerFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        ColorPickerFragment colorPickerFragment = this.fragment;
        // The cast happens before the switch, so a non-null argument that is not a View throws
        // ClassCastException whatever the index.
        View it = (View) obj;
        switch (i) {
            case 0:
                return ColorPickerFragment.onConfirmClick(colorPickerFragment, it);
            case 1:
                return ColorPickerFragment.onToastClick(colorPickerFragment, it);
            case 2:
                return ColorPickerFragment.onDoneClick(colorPickerFragment, it);
            default:
                return ColorPickerFragment.onBackClick(colorPickerFragment, it);
        }
    }
}
