/*
 * Receives the media scanner's completion callback and forwards the scanned Uri and path, in
 * swapped order, to the saved-media handler.
 */
package com.zenlevo.mercury.ui.common;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public MediaScanListener() {
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        MediaPickerKt$saveLocalMedia$3.onMediaScanned(uri, str);
    }
}
