/*
 * Rounds a bitmap's corners with Glide's TransformationUtils.roundedCorners, then strokes a border
 * of borderColor along the rounded outline of the returned bitmap. equals, hashCode and
 * updateDiskCacheKey all derive from the same three constructor values.
 */
package com.zenlevo.hermesglide.trans;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.Key;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.security.MessageDigest;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

public class BorderedRoundedCorner extends BitmapTransformation {

    private static final String ID = "com.zenlevo.hermesglide.trans.BorderedRoundedCorner.1";
    private static final int VERSION = 1;
    private final int cornerRadius;
    private final int borderSize;
    private final int borderColor;

    public BorderedRoundedCorner(int cornerRadius, int borderSize, int borderColor) {
        this.cornerRadius = cornerRadius;
        this.borderSize = borderSize;
        this.borderColor = borderColor;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof makes null give false and lets a subclass instance with the same three values
        // count as equal.
        if(o instanceof BorderedRoundedCorner) {
            BorderedRoundedCorner other = (BorderedRoundedCorner) o;
            return other.cornerRadius == cornerRadius &&
                    other.borderSize == borderSize &&
                    other.borderColor == borderColor;
        }
        return false;
    }

    @Override
    public Bitmap transform(Context context, BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = TransformationUtils.roundedCorners(pool, toTransform, cornerRadius);
        setCanvasBitmapDensity(toTransform, bitmap);

        Paint paint = new Paint();
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderSize);
        paint.setAntiAlias(true);

        Canvas canvas = new Canvas(bitmap);
        // The stroke is centred on its path, so insetting by half the border keeps it inside the
        // bitmap: borderSize 4 on 100 by 100 gives (2, 2, 98, 98), painting 0 to 4 and 96 to 100.
        RectF rect = new RectF(
                (borderSize / 2f),
                (borderSize / 2f),
                (bitmap.getWidth() - (borderSize / 2f)),
                (bitmap.getHeight() - (borderSize / 2f))
        );

        // Shrinking the radius by that half width puts the stroke's outer edge on the original
        // curve: cornerRadius 20 with borderSize 4 draws at 18, whose outer edge lies at 20.
        canvas.drawRoundRect(rect, cornerRadius-(borderSize/2f), cornerRadius-(borderSize/2f), paint);

        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((ID +borderSize+borderColor+cornerRadius).getBytes(Key.CHARSET));
    }

    @Override
    public int hashCode() {
        // int arithmetic wraps on overflow; borderSize 2, borderColor 0 and cornerRadius 8 give
        // -1735327076 + 200 + 8 = -1735326868.
        return -1735327076 + 100 * borderSize + 10 * borderColor + cornerRadius;
    }
}
