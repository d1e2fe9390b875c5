/*
 * Wraps three no-argument actions on an inline link attachment as one Kotlin Function0. The
 * constructor stores the fragment, span adapter and selector. Each invoke hands that same pair to
 * the helper the selector names and returns its result unchanged.
 */
package com.zenlevo.mercury.ui.richtext;

import kotlin.jvm.functions.Function0;

import com.zenlevo.hermes.nav.NavFragment;

public final class AutoLinkAttachmentFunction implements Function0 {
    public final int selector;
    public final NavFragment fragment;
    public final InlineLinkAttachmentSpanAdapter spanAdapter;
    public AutoLinkAttachmentFunction(NavFragment fragment, InlineLinkAttachmentSpanAdapter spanAdapter, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.spanAdapter = spanAdapter;
    }

    @Override
    public final Object invoke() {
        // selector picks which lambda body this instance stands for
        switch (this.selector) {
            case 0:
                return AutoLinkAttachmentKt.editInlineLink(fragment, spanAdapter);
            // Selector 1 forwards to onLinkAttachmentAdded.
            case 1:
                return AutoLinkAttachmentKt.onLinkAttachmentAdded(fragment, spanAdapter);
            // Every value except 0 and 1 falls through to removeInlineLink, so an out-of-range
            // selector removes the link instead of failing.
            default:
                return AutoLinkAttachmentKt.removeInlineLink(fragment, spanAdapter);
        }
    }
}
