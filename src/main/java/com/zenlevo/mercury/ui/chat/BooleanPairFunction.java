/*
 * Two-argument function that casts both inputs to Boolean and returns the logicalAnd result from
 * the auto-scroll helper.
 */
package com.zenlevo.mercury.ui.chat;

import kotlin.jvm.functions.Function2;

public final class BooleanPairFunction implements Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        return AbstractChatroomKt$autoScrollToTopWhenNewMessage$3.logicalAnd((Boolean) p1, (Boolean) p2);
    }
}
