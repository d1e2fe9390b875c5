/*
 * Wraps a FileOutputStream as an OutputStream whose close does nothing. Code that closes the
 * wrapper, such as a try-with-resources block, leaves the file stream open for its owner. Every
 * write and flush goes straight to the wrapped stream.
 */
package datastore.internal;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class FileOutputWrapper extends OutputStream {
    public final FileOutputStream stream;

    public FileOutputWrapper(FileOutputStream stream2) {
        this.stream = stream2;
    }

    // Leaves the underlying stream open.
    @Override
    public final void close() {
    }

    @Override
    public final void flush() throws IOException {
        this.stream.flush();
    }

    @Override
    public final void write(int b) throws IOException {
        this.stream.write(b);
    }

    @Override
    public final void write(byte[] b) throws IOException {
        this.stream.write(b);
    }

    @Override
    public final void write(byte[] bytes, int off, int len) throws IOException {
        // The wrapped stream checks off and len, so out-of-range values throw from there.
        this.stream.write(bytes, off, len);
    }
}
