/*
 * Links a two-argument callback to the poll fragment's media-storing helper. It passes the
 * fragment and the insertion-ordered map captured at construction, along with the index and media
 * it receives.
 */
package com.zenlevo.mercury.ui.common;

import kotlin.jvm.functions.Function2;

import com.zenlevo.mercurymodel.Media;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Two-argument callback taking a media index and the {@link Media} at it.
 */
public final class MediaSelectFunction implements Function2 {

    public final EditPollFragment fragment;
    public final Map mediaMap;

    public MediaSelectFunction(EditPollFragment fragment, LinkedHashMap mediaMap) {
        this.fragment = fragment;
        this.mediaMap = mediaMap;
    }

    @Override
    public Object invoke(Object position, Object item) {
        // Unboxing a null position throws NullPointerException before the helper runs.
        int index = (Integer) position;
        Media media = (Media) item;
        return EditPollFragment$doSend$1.storeMedia(fragment, mediaMap, index, media);
    }
}
