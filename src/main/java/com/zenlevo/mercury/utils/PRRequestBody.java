/*
 * Streams a file as an OkHttp request body and reports upload progress to a listener. writeTo
 * copies the file into the sink in 2048-byte chunks. Before each chunk it posts a ProgressUpdater
 * to a main-looper Handler, so the listener runs on the UI thread while the copy continues on the
 * writing thread. The content length and the progress total both come from File.length.
 */
package com.zenlevo.mercury.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public class PRRequestBody extends RequestBody {
    private final MediaType mMimeType;
    private static final int DEFAULT_BUFFER_SIZE = 2048;
    private final File mFile;
    private final ProgressListener mProgressListener;

    public interface ProgressListener {
        /**
         * Despite the parameter name, the first value is the number of bytes sent so far, not a
         * percentage, and the second is the file length.
         */
        void onProgress(long progressPercent, long size);
    }

    /**
     * Captures one progress snapshot, so the posted Runnable reports the values from the moment it
     * was created rather than the loop's later state.
     */
    public class ProgressUpdater implements Runnable {
        private final long mUploaded;
        private final long mTotal;

        public ProgressUpdater(long uploaded, long total) {
            mUploaded = uploaded;
            mTotal = total;
        }

        @Override
        public void run() {
            mProgressListener.onProgress(mUploaded, mTotal);
        }
    }

    public PRRequestBody(final File file, final String mimeType,
                         ProgressListener listener) {
        mFile = file;
        mMimeType = MediaType.parse(mimeType);
        mProgressListener = listener;
    }

    @Override
    public long contentLength() throws IOException {
        return mFile.length();
    }

    @Override
    public MediaType contentType() {
        return mMimeType;
    }

    @Override
    public void writeTo(BufferedSink sink)
            throws IOException {
        long fileLength = mFile.length();
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        long uploaded = 0;

        try (FileInputStream in = new FileInputStream(mFile)) {
            int read;
            // A single Handler is created per writeTo call and bound to the main looper, whatever
            // thread OkHttp writes on.
            Handler handler = new Handler(Looper.getMainLooper());
            // Each pass posts the count before adding this chunk, so a 5000-byte file reports 0,
            // 2048 and 4096, and an empty file posts nothing.
            while ((read = in.read(buffer)) != -1) {

                // update progress on UI thread
                handler.post(new ProgressUpdater(uploaded, fileLength));

                uploaded += read;
                sink.write(buffer, 0, read);
            }
        }
    }
}
