/*
 * Dispatches a no-argument call to one of four static helpers on ColorPickerFragment, chosen by
 * the index fixed at construction, so a single class can stand in for several distinct callbacks.
 */
package com.zenlevo.mercurystyle.fragment;

import ContentHolder.Function0;

// Runs one of the fragment's no-argument callbacks, selected by index.
public final class ColorPickerAction implements Function0 {
    public final int index;
    public final ColorPickerFragment fragment;

    public ColorPickerAction(ColorPickerFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        ColorPickerFragment colorPickerFragment = this.fragment;
        // Any index other than 0, 1 or 2, including negative values, falls through to
        // disallowScrollInterception, so an unexpected index is not rejected.
        switch (i) {
            case 0:
                return ColorPickerFragment.isH1(colorPickerFragment);
            case 1:
                return ColorPickerFragment.getHsvColorHelper(colorPickerFragment);
            case 2:
                return ColorPickerFragment.enableScrollInterception(colorPickerFragment);
            default:
                return ColorPickerFragment.disallowScrollInterception(colorPickerFragment);
        }
    }
}
