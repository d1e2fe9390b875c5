/*
 * Runnable with two untyped slots read according to the index. Index 0 calls the FlagFragment send
 * path's dismissAndGoBack with the progress HUD and fragment; any other index runs text
 * auto-sizing for a poll option cell.
 */
package com.zenlevo.mercury.ui.common;

import android.widget.TextView;

public final class ProgressRunnable implements Runnable {
  public final int index;
  public final Object first;
  public final Object second;

  public ProgressRunnable(int i, Object obj, Object obj2) {
    this.index = i;
    this.first = obj;
    this.second = obj2;
  }

  @Override
  public final void run() {
    int i = this.index;
    Object obj = this.second;
    Object obj2 = this.first;
    // Casts happen only when run is called, so the constructor arguments must match the types the
    // index expects.
    switch (i) {
      case 0:
        FlagFragment$send$1.dismissAndGoBack((MercuryProgressHud) obj2, (FlagFragment) obj);
        return;
      default:
        PollOptionCellViewHolder.autoSizeTextRunnable((PollOptionCellViewHolder) obj2, (TextView) obj);
        return;
    }
  }
}
