/*
 * Passes the result of a finished PixelCopy request, along with the bitmap captured at
 * construction, to VolcVideoController.deliverSnapshot.
 */
package com.zenlevo.mercury.rtc;

import C3GoYXeYmjp6Ye4JX.VuUgQJWdVRJ9lCNTIESHfsZZ;
import C3GoYXeYmjp6Ye4JX.zdyd1oQ48oVOG;

import android.graphics.Bitmap;
import android.view.PixelCopy;

public final class VolcPixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final zdyd1oQ48oVOG callback;
    public final Bitmap bitmap;

    public VolcPixelCopyListener(VuUgQJWdVRJ9lCNTIESHfsZZ callback, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public final void onPixelCopyFinished(int i) {
        // The PixelCopy result code is passed through unchanged.
        VolcVideoController.deliverSnapshot(this.callback, this.bitmap, i);
    }
}
