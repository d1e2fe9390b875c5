/*
 * A two-argument callback for several unrelated screens. A kind, a target and an extra argument
 * are captured at construction. Each invoke casts them, together with its two arguments, and
 * forwards them to the static handler for that kind, returning its result. Kinds 0 to 4 have their
 * own handlers; any other kind runs a menu item's action and dismisses its popup.
 */
package com.zenlevo.hermes.view;

import ContentHolder.TwoArgFunction;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlevo.hermes.nav.NavFragment;
import com.zenlevo.hermes.utils.PrefStore;
import com.zenlevo.mercury.db.EditingMedia;
import com.zenlevo.mercury.ui.common.richlink.BlockLink;
import com.zenlevo.mercury.ui.common.view.TableSwitchCellHolder;
import com.zenlevo.mercury.ui.richtext.AutoLinkAttachmentKt;
import com.zenlevo.mercury.ui.richtext.InlineLinkAttachmentSpanAdapter;
import com.zenlevo.mercury.ui.settings.PushNotificationsSettingsFragment;
import com.zenlevo.mercurymodel.User;
import com.zenlevo.mercurystyle.fragment.ColorPickerFragment;
import com.zenlevo.mercurystyle.prompt.MercuryMenu;
import com.zenlevo.mercurystyle.prompt.MercuryMenuItemHolder;

import java.util.List;

public final class SwitchTwoArgFunction implements TwoArgFunction {
    public final int kind;
    public final Object target;
    public final Object arg;

    public SwitchTwoArgFunction(int index, Object value, Object value2) {
        super();
        this.kind = index;
        this.target = value;
        this.arg = value2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Object arg = this.arg;
        Object target = this.target;
        // Both captured values and both arguments are cast per kind, so a mismatch throws a
        // ClassCastException at invoke, not at construction.
        switch (kind) {
            case 0: {
                return SlidingTabLayoutKt.onPageScrolled((List) target, (RecyclerView) arg, (Float) p1, (Integer) p2);
            }
            case 1: {
                return AutoLinkAttachmentKt.replaceInlineWithBlock((NavFragment) target, (InlineLinkAttachmentSpanAdapter) arg, (BlockLink) p1, (EditingMedia) p2);
            }
            case 2: {
                // Kinds 2 and 3 share the same toggle signature and differ only in whether the
                // captured value is a PrefStore or a User.
                return PushNotificationsSettingsFragment.onVibrationToggled((PushNotificationsSettingsFragment) target, (PrefStore) arg, (TableSwitchCellHolder) p1, (Boolean) p2);
            }
            case 3: {
                return PushNotificationsSettingsFragment.onShowDetailToggled((PushNotificationsSettingsFragment) target, (User) arg, (TableSwitchCellHolder) p1, (Boolean) p2);
            }
            case 4: {
                return ColorPickerFragment.onPointerMoved((ColorPickerFragment) target, (TwoArgFunction) arg, (Float) p1, (Float) p2);
            }
            default: {
                return MercuryMenu.runItemActionAndDismiss((MercuryMenu.Item) target, (PopupWindow) arg, (MercuryMenuItemHolder) p1, (View) p2);
            }
        }
    }
}
