/*
 * Accessibility delegate for a MaterialButtonToggleGroup's buttons: it first hands the view and
 * wrapped node info to jcSgNinTP2MBMgUCgZ0, then marks the button as a collection item placed by
 * its index among visible buttons and by its checked state.
 */
package ui.toggle;

import android.view.View;

import androidx.core.view.y0SGlw6E0ptmdNw;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import accessibility.CollectionItem;
import accessibility.NodeInfo;

public final class ToggleAccessibilityDelegate extends y0SGlw6E0ptmdNw {
    public final MaterialButtonToggleGroup toggleGroup;

    public ToggleAccessibilityDelegate(MaterialButtonToggleGroup toggleGroup) {
        super();
        this.toggleGroup = toggleGroup;
    }

    @Override
    public final void i6OCgFERoVyTvMgNHrh9NR2bp(View v, NodeInfo info) {
        jcSgNinTP2MBMgUCgZ0.onInitializeAccessibilityNodeInfo(v, info.nodeInfo);
        // The cast throws ClassCastException if the delegate is attached to a view that is not a
        // MaterialButton.
        MaterialButton button = (MaterialButton) v;
        int visibleIndex = this.toggleGroup.getIndexWithinVisibleButtons(v);
        info.setCollectionItemInfo(CollectionItem.obtain(0,
                1, visibleIndex, 1, false, button.isChecked()));
    }
}
