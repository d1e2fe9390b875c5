/*
 * Collects eleven unrelated one-argument callbacks behind a single class: the constructor captures
 * one target and a selector, and invoke casts the target and its argument to the types the
 * selected case expects before forwarding. Callers must pair each selector with a matching target
 * type, since a mismatch only shows up as a ClassCastException when invoke runs. Cases 0 to 9 each
 * have their own handler, and every other selector reaches the search-query handler.
 */
package com.zenlevo.mercury.ui.common;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zenlevo.hermes.nav.NavFragment;
import com.zenlevo.hermes.telemetry.TelemetryParamBuilder;
import com.zenlevo.hermes.view.ProgressTextButton;
import com.zenlevo.hermes.viewmodel.RefreshablesOwner;
import com.zenlevo.mercury.databinding.MercurySpinnerBinding;

import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiCaseFunction
implements Function1 {
    // Picks which wrapped call invoke runs with the captured target.
    public final int selector;
    public final Object target;

    public MultiCaseFunction(Object object, int n) {
        this.selector = n;
        this.target = object;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.selector;
        switch (n) {
            case 0:
                return MediaPickerKt$suspendPickLocalVideo$1.configurePicker((Fragment)this.target, (Integer)object);
            case 1:
                return AnimatedPhoto.configureLabel((AnimatedPhoto)this.target, (TextView)object);
            case 2:
                return BottomImageViewPagerFragment.bindRefreshables((RefreshablesOwner)this.target, (androidx.lifecycle.y5ZTYiiMX7Tg7RQ7aR39s3G)object);
            case 3:
                return MediaPickerKt.deliverNoResult((Function2)this.target, (NavFragment)object);
            // Case 4 reverses the usual order: the invoke argument is the key and the captured Map
            // comes second.
            case 4:
                {
                    Map map = (Map)this.target;
                    return MediaUploadKt.lookupUploadParam((String)object, map);
                }
            case 5:
                return MenuFragment.onMenuItemSelected((MenuItem)this.target, (Integer)object);
            case 6:
                return MercurySpinnerHud.updateMessage((MercurySpinnerBinding)this.target, (String)object);
            case 7:
                return MercurySpinnerHud.onButtonClicked((MercurySpinnerHud)this.target, (ProgressTextButton)object);
            case 8:
                return NotificationUtilKt.addPushTelemetryParams((PushDataPayload)this.target, (TelemetryParamBuilder)object);
            case 9:
                return SimpleComposeFragment.onViewClicked((SimpleComposeFragment)this.target, (View)object);
            // Any selector from 10 upward lands here and needs a YouTuBeSearchFragment target with
            // a String argument.
            default:
                return YouTuBeSearchFragment.onSearchQuery((YouTuBeSearchFragment)this.target, (String)object);
        }
    }
}
