/*
 * Click listener for a push-notice fragment. Index 0 forwards the click to the ignore handler and
 * any other index to the turn-on handler, and both receive the fragment and the clicked view.
 */
package com.zenlevo.mercury.ui.common;

import android.view.View;

public final class PushNoticeClickListener implements View.OnClickListener {
  public final int index;
  public final PushNoticeFragment fragment;

  public PushNoticeClickListener(PushNoticeFragment pushNoticeFragment, int i) {
    this.index = i;
    this.fragment = pushNoticeFragment;
  }

  @Override
  public final void onClick(View view) {
    int i = this.index;
    PushNoticeFragment pushNoticeFragment = this.fragment;
    switch (i) {
      case 0:
        PushNoticeFragment.onIgnoreClick(pushNoticeFragment, view);
        return;
      default:
        PushNoticeFragment.onTurnOnClick(pushNoticeFragment, view);
        return;
    }
  }
}
