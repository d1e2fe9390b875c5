/*
 * Binds a source id and a delegate function so that invoking with an image provider reveals that
 * source's media (id 0) or hides it (any other id). All three values are forwarded to the matching
 * static helper.
 */
package com.zenlevo.mercury.ui.common;

import com.zenlevo.mercury.utils.NSFWImageProvider;
import kotlin.jvm.functions.Function1;

public final class LongSourceFunction1 implements Function1 {
    public final Function1 delegate;
    /**
     * Boxed Long that is passed through unchanged, so how a null is treated is up to the helper.
     */
    public final Long sourceId;
    public final int id;

    public LongSourceFunction1(Long l, RevealMediaFunction revealMediaFunction, int i) {
        this.id = i;
        this.sourceId = l;
        this.delegate = revealMediaFunction;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.id != 0) {
            return RevealMediaKt.hideSourceMedia(this.sourceId, this.delegate, (NSFWImageProvider) obj);
        }
        return RevealMediaKt.revealSourceMedia(this.sourceId, this.delegate, (NSFWImageProvider) obj);
    }
}
