// Stand-in for RealtimeBlurView of com.github.mmin18:realtimeblurview, which Maven Central does
// not serve. It blurs what lies behind the view in the window: before each draw of the window (its
// pre-draw listener, as the library's) it draws the window's root view into a small bitmap (a
// quarter of the view's size, so scaling it back up softens it); its own draw hands that bitmap to
// drawBlurredBitmap, which subclasses override.
package com.github.mmin18.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

public class RealtimeBlurView extends View {
    private static final int DOWNSAMPLE = 4;
    private final int overlayColor = 0x00000000;
    private Bitmap blurredBitmap;
    private boolean capturing;
    private final ViewTreeObserver.OnPreDrawListener preDrawListener = () -> {
        if (isShown() && getWidth() > 0 && getHeight() > 0) captureBehind();
        return true;
    };

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private Bitmap captureBehind() {
        View root = getRootView();
        int w = Math.max(1, getWidth() / DOWNSAMPLE);
        int h = Math.max(1, getHeight() / DOWNSAMPLE);
        if (blurredBitmap == null || blurredBitmap.getWidth() != w || blurredBitmap.getHeight() != h) {
            blurredBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        int[] rootLoc = new int[2];
        int[] loc = new int[2];
        root.getLocationInWindow(rootLoc);
        getLocationInWindow(loc);
        Canvas c = new Canvas(blurredBitmap);
        c.scale(1f / DOWNSAMPLE, 1f / DOWNSAMPLE);
        c.translate(rootLoc[0] - loc[0], rootLoc[1] - loc[1]);
        capturing = true;
        try {
            root.draw(c);
        } finally {
            capturing = false;
        }
        return blurredBitmap;
    }

    @Override
    public void draw(Canvas canvas) {
        // The view draws nothing of itself into its own capture.
        if (capturing) return;
        super.draw(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getWidth() == 0 || getHeight() == 0) return;
        drawBlurredBitmap(canvas, blurredBitmap, overlayColor);
    }

    protected void drawBlurredBitmap(Canvas canvas, Bitmap blurredBitmap, int overlayColor) {
        if (blurredBitmap != null) {
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(blurredBitmap, null, new Rect(0, 0, getWidth(), getHeight()), paint);
        }
        canvas.drawColor(overlayColor);
    }
}
