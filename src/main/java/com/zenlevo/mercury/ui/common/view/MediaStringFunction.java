/*
 * Maps a string to one of thirty MediaDisplayKt loaders, each taking only the stored image view
 * and that string. The kind fixed at construction is the only selector, and invoke reads no other
 * state. Whatever the chosen loader returns is passed straight back as the function's value.
 */
package com.zenlevo.mercury.ui.common.view;

import kotlin.jvm.functions.Function1;

import android.widget.ImageView;

public final class MediaStringFunction implements Function1 {
    public final ImageView view;
    public final int kind;

    /**
     * The constructor does not range-check kind, so callers must pass the exact number of the
     * loader they want; any value outside 0 to 28 silently selects the default loader instead of
     * failing.
     */
    public MediaStringFunction(ImageView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke(Object o) {
        // The cast happens before the switch, so a non-String argument throws ClassCastException
        // whatever the kind.
        String str = (String) o;
        switch (this.kind) {
            // The number passed in is the only link to a loader, so renumbering or reordering
            // these cases changes which loader every construction site gets, with no compile
            // error.
            case 0:
                return MediaDisplayKt.loadCenterInsideUrl(this.view, str);
            case 1:
                return MediaDisplayKt.loadMediaIntoView(this.view, str);
            case 2:
                return MediaDisplayKt.loadMediaAsTakedRole2(this.view, str);
            case 3:
                return MediaDisplayKt.loadDisabledRole2Media(this.view, str);
            case 4:
                return MediaDisplayKt.loadZCardMedia2(this.view, str);
            case 5:
                return MediaDisplayKt.loadDiamondBoldMedia(this.view, str);
            case 6:
                return MediaDisplayKt.loadMediaAsDisabledRole2(this.view, str);
            case 7:
                return MediaDisplayKt.loadZCardUserIconOnlineUrl(this.view, str);
            case 8:
                return MediaDisplayKt.loadCenterCropUrl(this.view, str);
            case 9:
                return MediaDisplayKt.loadDiceMessageImmediate2(this.view, str);
            case 10:
                return MediaDisplayKt.loadMediaApplayXml2(this.view, str);
            case 11:
                return MediaDisplayKt.loadProfileUserIcon2(this.view, str);
            case 12:
                return MediaDisplayKt.loadBestMediaUrl(this.view, str);
            case 13:
                return MediaDisplayKt.loadImageProviderUrl(this.view, str);
            case 14:
                return MediaDisplayKt.loadCircleMedia2(this.view, str);
            case 15:
                return MediaDisplayKt.loadZCardUserIconUrl(this.view, str);
            case 16:
                return MediaDisplayKt.loadMediaAsCircleImmediateUrl(this.view, str);
            case 17:
                return MediaDisplayKt.loadMediaAsDiamondEdit2(this.view, str);
            case 18:
                return MediaDisplayKt.loadLocalMediaAsCircleEdit2(this.view, str);
            case 19:
                return MediaDisplayKt.loadMediaAsObjectDisableCircle2(this.view, str);
            case 20:
                return MediaDisplayKt.loadMediaAsDiamond2(this.view, str);
            case 21:
                return MediaDisplayKt.loadUserOvalMedia2(this.view, str);
            case 22:
                return MediaDisplayKt.displayMediaUrl(this.view, str);
            case 23:
                return MediaDisplayKt.loadMediaAsCircle2(this.view, str);
            case 24:
                return MediaDisplayKt.loadMediaAsCircleSlow2(this.view, str);
            case 25:
                return MediaDisplayKt.loadEmptyRoleWithoutPlusSign(this.view, str);
            case 26:
                return MediaDisplayKt.loadBestEditingMedia(this.view, str);
            case 27:
                return MediaDisplayKt.loadMediaAsCircleFast2(this.view, str);
            case 28:
                return MediaDisplayKt.loadLocalMedia2(this.view, str);
            // This branch handles kind 29 and every unmatched value; for example, 30 and -1 both
            // end up in the inside loader.
            default:
                return MediaDisplayKt.loadInsideMedia2(this.view, str);
        }
    }
}
