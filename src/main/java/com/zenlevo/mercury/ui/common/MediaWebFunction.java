/*
 * Captures five arguments and a selector so that one of two calls can be finished later by the
 * single value given to invoke. Selector 0 processes picked media from two URIs, a size, a context
 * and a fragment once an Integer arrives. Any other selector hands a view group, a web view, a
 * string, resources and a no-argument callback to the web bridge adapter together with an
 * attachment event. Every field is typed Object and cast per case, so the constructor order must
 * match the chosen case.
 */
package com.zenlevo.mercury.ui.common;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Size;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.zenlevo.mercury.ui.richtext.WebBridgeAttachmentSpanAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MediaWebFunction
implements Function1 {
    // Picks which wrapped call invoke runs; the five args are captured for it.
    public final int selector;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;

    public MediaWebFunction(Object object, Object object2, Object object3, Object object4, Object object5, int n) {
        this.selector = n;
        this.firstArg = object;
        this.secondArg = object2;
        this.thirdArg = object3;
        this.fourthArg = object4;
        this.fifthArg = object5;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.selector;
        switch (n) {
            case 0:
                return MediaPickerKt.processPickedMedia2((Uri)this.firstArg, (Uri)this.secondArg, (Size)this.thirdArg, (Context)this.fourthArg, (Fragment)this.fifthArg, (Integer)object);
            default:
                return WebBridgeAttachmentSpanAdapter.onAttachmentEvent((ViewGroup)this.firstArg, (WebView)this.secondArg, (String)this.thirdArg, (Resources)this.fourthArg, (Function0)this.fifthArg, (UiEvents.AttachmentEvent)object);
        }
    }
}
