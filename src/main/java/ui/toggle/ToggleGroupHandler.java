/*
 * Keeps a reference to one toggle group and implements the memberless ToggleListener; it has no
 * behavior of its own.
 */
package ui.toggle;

import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ToggleGroupHandler implements ToggleListener {
    public final MaterialButtonToggleGroup group;

    public ToggleGroupHandler(MaterialButtonToggleGroup group) {
        this.group = group;
    }
}
