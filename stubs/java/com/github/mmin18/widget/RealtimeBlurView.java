// Stand-in for RealtimeBlurView of com.github.mmin18:realtimeblurview, which Maven Central does
// not serve. It blurs what lies behind the view: its own draw first draws its parent's background
// and the siblings its parent draws before it into a small bitmap (a quarter of the view's size, so
// scaling it back up softens it), never the window's root (whose draw is the one under way), and
// hands that bitmap to drawBlurredBitmap, which subclasses override.
package com.github.mmin18.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class RealtimeBlurView extends View {
    private static final int DOWNSAMPLE = 4;
    private final int overlayColor = 0x00000000;
    private Bitmap blurredBitmap;

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private Bitmap captureBehind() {
        int w = Math.max(1, getWidth() / DOWNSAMPLE);
        int h = Math.max(1, getHeight() / DOWNSAMPLE);
        if (blurredBitmap == null || blurredBitmap.getWidth() != w || blurredBitmap.getHeight() != h) {
            blurredBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        // Each capture starts from a clear bitmap, as the library's does.
        blurredBitmap.eraseColor(Color.TRANSPARENT);
        if (!(getParent() instanceof ViewGroup)) return blurredBitmap;
        ViewGroup parent = (ViewGroup) getParent();
        Canvas c = new Canvas(blurredBitmap);
        c.scale(1f / DOWNSAMPLE, 1f / DOWNSAMPLE);
        // In the parent's coordinates.
        c.translate(-getLeft(), -getTop());
        Drawable background = parent.getBackground();
        if (background != null) background.draw(c);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child == this) break;
            if (child.getVisibility() != VISIBLE) continue;
            int saved = c.save();
            c.translate(child.getLeft(), child.getTop());
            child.draw(c);
            c.restoreToCount(saved);
        }
        return blurredBitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getWidth() == 0 || getHeight() == 0) return;
        drawBlurredBitmap(canvas, captureBehind(), overlayColor);
    }

    protected void drawBlurredBitmap(Canvas canvas, Bitmap blurredBitmap, int overlayColor) {
        if (blurredBitmap != null) {
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(blurredBitmap, null, new Rect(0, 0, getWidth(), getHeight()), paint);
        }
        canvas.drawColor(overlayColor);
    }
}
