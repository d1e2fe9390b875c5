/*
 * Copies the source bitmap into a same-sized bitmap taken from Glide's BitmapPool, then paints the
 * gradient_overlay drawable across its lower half. equals, hashCode, toString and the cache key
 * are all built from the color value.
 */
package com.zenlevo.hermesglide.trans;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.Key;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.zenlevo.hermesglide.R;

import java.security.MessageDigest;

public class GradientTransformation extends BitmapTransformation {
  private static final String ID =
      "jp.wasabeef.glide.transformations.GradientTransformation.1";
  private static final int VERSION = 1;

  private final int color;

  public GradientTransformation(int color) {
    this.color = color;
  }

  @Override public boolean equals(Object o) {
    return o instanceof GradientTransformation && ((GradientTransformation) o).color == color;
  }

  @Override public String toString() {
    return "GradientTransformation(color=" + color + ")";
  }

  @Override public Bitmap transform(Context context, BitmapPool pool, Bitmap toTransform,
                                       int outWidth, int outHeight) {
    int width = toTransform.getWidth();
    int height = toTransform.getHeight();
  // getConfig can return null, so the pool request falls back to ARGB_8888 instead of passing
  // null.
  Bitmap bitmap = pool.get(width,height, toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888);
    setCanvasBitmapDensity(toTransform, bitmap);

    Canvas canvas = new Canvas(bitmap);
    Paint paint = new Paint();
    canvas.drawBitmap(toTransform, 0, 0, paint);

    Drawable drawable = context.getDrawable(R.drawable.gradient_overlay);
    // The top edge uses integer division: a 301-pixel-high bitmap gets bounds from row 150 to 301,
    // so with an odd height the overlay takes the extra row.
    drawable.setBounds(0, height / 2, width, height);
    drawable.draw(canvas);

    return bitmap;
  }

  @Override public void updateDiskCacheKey(MessageDigest messageDigest) {
    messageDigest.update((ID + color).getBytes(Key.CHARSET));
  }

  @Override public int hashCode() {
    // For color 1 this gives 1459622355 + 10 = 1459622365; large color values wrap under int
    // overflow.
    return 1459622355 + 10 * color;
  }
}
