/*
 * Three-argument callback with two captured values, where each index casts the captured and
 * invoked values to different types. Index 0 starts a media upload on a FlagFragment, 1 reports
 * that media is ready, and any other index updates the session object pool.
 */
package com.zenlevo.mercury.ui.common;

import com.zenlevo.mercury.db.EditingMedia;
import com.zenlevo.mercurymodel.Media;
import com.zenlevo.mercurymodel.ModelObject;

import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class TripleArgFunction implements Function3 {
    public final int index;
    public final Object first;
    public final Object second;

    public TripleArgFunction(int i, Object obj, Object obj2) {
        this.index = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.index;
        Object obj4 = this.second;
        Object obj5 = this.first;
        // The three invoke arguments keep their positions in every branch, but their types differ.
        // Case 0 expects Integer, String and EditingMedia, case 1 expects Integer, String and
        // Media, and the default expects Long, ModelObject and Boolean.
        switch (i) {
            case 0:
                return FlagFragment.onMediaUploadStart((MercuryProgressHud) obj5, (FlagFragment) obj4, (Integer) obj, (String) obj2, (EditingMedia) obj3);
            case 1:
                return MediaUploadKt.notifyMediaReady((Map) obj5, (BindingFactory.Callback) obj4, (Integer) obj, (String) obj2, (Media) obj3);
            default:
                return SessionData.onObjectPoolUpdate((SessionData) obj5, (Function1) obj4, (Long) obj, (ModelObject) obj2, (Boolean) obj3);
        }
    }
}
