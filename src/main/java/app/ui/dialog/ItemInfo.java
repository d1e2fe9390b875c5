/*
 * Mutable holder for a list item's checked flag, view holder, count and icon.
 */
package app.ui.dialog;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.NQeHXab4N4Y2H4DL14zV;

public final class ItemInfo {
  public boolean checked;
  public NQeHXab4N4Y2H4DL14zV holder;
  public int count;
  public Drawable icon;
}
