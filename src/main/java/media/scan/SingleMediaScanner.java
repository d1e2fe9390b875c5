/*
 * Scans one file path through MediaScannerConnection. When the connection reports it is connected,
 * the path is scanned. On completion the connection is disconnected and, when a callback is set, a
 * message is logged. connection and path must be assigned before connecting, because both
 * callbacks read them.
 */
package media.scan;

import callbacks.ScanCallback;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.zhihu.matisse.ui.MatisseActivity;

public final class SingleMediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
    public ScanCallback callback;
    public MediaScannerConnection connection;
    public String path;

    @Override
    public final void onMediaScannerConnected() {
        try {
            this.connection.scanFile(this.path, null);
        } catch (Exception e) {
            // A failed scan is only printed, so onScanCompleted may never run.
            e.printStackTrace();
        }
    }

    @Override
    public final void onScanCompleted(String path2, Uri uri) {
        this.connection.disconnect();
        ScanCallback scanCallback = this.callback;
        if (scanCallback != null) {
            scanCallback.getClass();
            int i = MatisseActivity.u6s1wLC7R43El3H0;
            Log.i("SingleMediaScanner", "scan finish!");
        }
    }
}
