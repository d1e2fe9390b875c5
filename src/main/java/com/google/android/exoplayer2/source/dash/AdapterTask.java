/*
 * Defers one call on an AdapterHelper until this Runnable is run: mode 0 prepares the helper, and
 * other modes change its released flag instead.
 */
package com.google.android.exoplayer2.source.dash;

public final class AdapterTask implements Runnable {

    public final int mode;
    public final AdapterHelper target;

    /**
     * Arguments come as helper then mode; both are stored unchanged for run to read.
     */
    public AdapterTask(AdapterHelper helper, int mode) {
        this.mode = mode;
        this.target = helper;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        AdapterHelper target = this.target;
        switch (mode) {
            case 0:
                target.prepare();
                break;

            // Any mode other than 0, not only 1, marks the helper not released.
            default:
                target.setReleased(false);
                break;
        }
    }
}
