/*
 * Click listener that passes its fragment and the clicked view to the add-media handler for index
 * 0, or to the block-user toggle for any other index.
 */
package com.zenlevo.mercury.ui.common;

import android.view.View;

public final class FlagClickListener implements View.OnClickListener {
  public final int index;
  public final FlagFragment fragment;

  public FlagClickListener(FlagFragment flagFragment, int i) {
    this.index = i;
    this.fragment = flagFragment;
  }

  @Override
  public final void onClick(View view) {
    int i = this.index;
    FlagFragment flagFragment = this.fragment;
    switch (i) {
      case 0:
        FlagFragment.onAddMediaClick(flagFragment, view);
        return;
      default:
        FlagFragment.onBlockUserToggle(flagFragment, view);
        return;
    }
  }
}
