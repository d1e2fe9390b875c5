/*
 * Holds one SheetHost built with the argument 5 and passes a key to its addKey only when push is
 * true.
 */
package app.runtime;

import app.ui.sheet.SheetHost;

public final class BufferHolder {
    public final SheetHost buffer = new SheetHost(5);

    public final void pushIf(int key, boolean push) {
        SheetHost buffer = this.buffer;
        if (push) {
            buffer.addKey(key);
        } else {
            buffer.getClass();
        }
    }
}
