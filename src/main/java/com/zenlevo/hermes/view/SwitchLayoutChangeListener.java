/*
 * One View.OnLayoutChangeListener serves several unrelated views, dispatching on a kind fixed at
 * construction. Each kind's handler gets the stored target and all nine layout arguments. Most
 * kinds only forward. Kind 6 updates a GiphyDialogView's keyboard state when its bottom edge
 * moves. The default kind decides whether a floating window should switch to a compact layout, and
 * posts follow-up work to the view instead of running it inside the callback.
 */
package com.zenlevo.hermes.view;

import ContentHolder.Function3;

import DebugConfig.FocusHelper;

import runtime.Intrinsics;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.lifecycle.AYvVNXYQPjgtKRNUsoKlCRv3;

import DelegateFactories.PostedRunnable;
import DelegateFactories.FloatingWindowHolder;

import com.zenlevo.mercury.ui.richtext.WebBridgeAttachmentSpanAdapter;
import com.zenlevo.mercury.ui.user.UserMoodStickerView;
import com.zenlevo.mercurystyle.fragment.ColorPickerFragment;
import com.zenlevo.mercurystyle.view.LayoutChangeKt;
import com.giphy.sdk.ui.views.GPHMediaTypeView;
import com.giphy.sdk.ui.views.GiphySearchBar;
import com.giphy.sdk.ui.views.dialogview.GiphyDialogView;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;

import keyboard.KeyboardState;

public final class SwitchLayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public SwitchLayoutChangeListener(Object value, int index) {
        super();
        this.kind = index;
        this.target = value;
    }

    @Override
    public final void onLayoutChange(View p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8, int p9) {
        int kind = this.kind;
        Object target = this.target;
        // The target is cast according to the kind. The constructor's value must have the type its
        // kind expects, or the first layout throws a ClassCastException.
        switch (kind) {
            case 0: {
                FloatingWindowKt.onLayoutChanged((DragConfig) target, p1, p2, p3, p4, p5, p6, p7, p8, p9);
                break;
            }
            case 1: {
                WebBridgeAttachmentSpanAdapter.onLayoutChanged((AYvVNXYQPjgtKRNUsoKlCRv3) target, p1, p2, p3, p4, p5, p6, p7, p8, p9);
                break;
            }
            case 2: {
                UserMoodStickerView.onContentLayoutChange((UserMoodStickerView) target, p1, p2, p3, p4, p5, p6, p7, p8, p9);
                break;
            }
            case 3: {
                ColorPickerFragment.updateHueBackground((AppCompatSeekBar) target, p1, p2, p3, p4, p5, p6, p7, p8, p9);
                break;
            }
            case 4: {
                ColorPickerFragment.onPanelLayoutChanged((ColorPickerFragment) target, p1, p2, p3, p4, p5, p6, p7, p8, p9);
                break;
            }
            case 5: {
                LayoutChangeKt.layoutChangeAdapter((Function3) target, p1, p2, p3, p4, p5, p6, p7, p8, p9);
                break;
            }
            case 6: {
                GiphyDialogView view = (GiphyDialogView) target;
                Intrinsics.checkNotNullParameter(view, "$this_onViewCreated");
                // A bottom edge that moved up means the soft keyboard opened.
                if (p9 != p5) {
                    KeyboardState state = p9 > p5 ? KeyboardState.OPEN : KeyboardState.CLOSED;
                    // Repeated layouts that give the same keyboard state are ignored, so the
                    // search bar and focus handlers run only on a real transition.
                    if (state != view.getPKeyboardState$giphy_ui_2_3_15_release()) {
                        view.setPKeyboardState$giphy_ui_2_3_15_release(state);
                        GiphySearchBar bar = view.getSearchBar$giphy_ui_2_3_15_release();
                        if (bar != null) {
                            bar.setKeyboardState(state);
                        }
                        if (view.getPKeyboardState$giphy_ui_2_3_15_release() == KeyboardState.OPEN) {
                            FocusHelper.onKeyboardOpened(view);
                        } else {
                            // On close, focus is released by turning off search focus on the media
                            // selector, if there is one.
                            Object[] objs = new Object[0];
                            AppLog.Logger3.DebugLog.d("releaseFocus", objs);
                            GPHMediaTypeView mediaSelectorView = view.getMediaSelectorView$giphy_ui_2_3_15_release();
                            if (mediaSelectorView != null) {
                                mediaSelectorView.onSearchFocus(false);
                            }
                        }
                        // Called last, after the stored state, search bar and focus have been
                        // updated.
                        DebugConfig.KeyboardStateCallbacks.onKeyboardStateChanged(view);
                    }
                }
                break;
            }
            case 7: {
                StyledPlayerControlView.bGwf7OcfsXl((StyledPlayerControlView) target, p1, p2, p3, p4, p5, p6, p7, p8, p9);
                break;
            }
            default: {
                FloatingWindowHolder obj = (FloatingWindowHolder) target;
                // This is the usable space inside the container's padding; for example, 1080 wide
                // with 24 padding on each side gives 1032.
                int containerWidth = obj.container.getWidth() - obj.container.getPaddingLeft() - obj.container.getPaddingRight();
                int containerHeight = obj.container.getHeight() - obj.container.getPaddingBottom() - obj.container.getPaddingTop();
                // This is the anchor's width without its horizontal padding; a missing anchor
                // subtracts no padding.
                int anchorWidth = FloatingWindowHolder.measureWidth(obj.anchor) - (obj.anchor != null ? obj.anchor.getPaddingLeft() + obj.anchor.getPaddingRight() : 0);
                int anchorHeightNet;
                if (obj.anchor == null) {
                    anchorHeightNet = 0;
                } else {
                    int h = obj.anchor.getHeight();
                    // Vertical margins count toward the anchor's height only when its layout
                    // params carry margins.
                    h += obj.anchor.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) obj.anchor.getLayoutParams()).topMargin + ((ViewGroup.MarginLayoutParams) obj.anchor.getLayoutParams()).bottomMargin : 0;
                    anchorHeightNet = h;
                }
                anchorHeightNet = anchorHeightNet - (obj.anchor != null ? obj.anchor.getPaddingTop() + obj.anchor.getPaddingBottom() : 0);
                // The anchor needs at least as much width as the title and subtitle placed side by
                // side.
                int anchorNeededWidth = Math.max(anchorWidth, FloatingWindowHolder.measureWidth(obj.title) + FloatingWindowHolder.measureWidth(obj.subtitle));
                int footerHeightNet;
                if (obj.footer == null) {
                    footerHeightNet = 0;
                } else {
                    int h = obj.footer.getHeight();
                    h += obj.footer.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) obj.footer.getLayoutParams()).topMargin + ((ViewGroup.MarginLayoutParams) obj.footer.getLayoutParams()).bottomMargin : 0;
                    footerHeightNet = h;
                }
                // Switch to the compact layout when the content no longer fits the container.
                boolean splitIsOverflowing = containerWidth <= anchorNeededWidth || containerHeight <= anchorHeightNet + footerHeightNet * 2;
                // Only a change of mode is acted on. The update is posted to p1 so it runs after
                // the current layout pass instead of re-laying out from inside it.
                if (obj.compact != splitIsOverflowing) {
                    obj.compact = splitIsOverflowing;
                    p1.post(new PostedRunnable(obj, 5));
                }
                // In the split layout, a change of width (new right minus left against the old
                // width) posts a second update even when the mode stays the same, for example when
                // the width goes from 1080 to 720.
                if (!obj.compact && p4 - p2 != p8 - p6) {
                    p1.post(new PostedRunnable(obj, 6));
                }
                break;
            }
        }
    }
}
