// Stand-in for the RainViewGroup view of the me.xuexuan library, which no registry serves: a
// frame that lets copies of one image fall from its top edge to its bottom edge. Only the members
// the app calls are here: setImgResId and start.
package me.xuexuan;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Random;

public class RainViewGroup extends FrameLayout {
  private static final int DROP_COUNT = 12;
  private static final long FALL_MILLIS = 2000L;
  private static final long SPREAD_MILLIS = 1000L;

  private final Random random = new Random();
  private int imgResId;

  public RainViewGroup(Context context) {
    super(context);
  }

  public RainViewGroup(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public RainViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /** The drawable that falls. */
  public void setImgResId(int imgResId) {
    this.imgResId = imgResId;
  }

  /** Starts one shower: each drop falls once, at a random column and delay, then is removed. */
  public void start() {
    if (imgResId == 0) {
      return;
    }
    int width = Math.max(getWidth(), 1);
    int height = Math.max(getHeight(), 1);
    for (int i = 0; i < DROP_COUNT; i++) {
      final ImageView drop = new ImageView(getContext());
      drop.setImageResource(imgResId);
      addView(drop, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
      drop.setTranslationX(random.nextInt(width));
      drop.setTranslationY(-height / 4f);
      drop.animate()
          .translationY(height)
          .setStartDelay((long) random.nextInt((int) SPREAD_MILLIS))
          .setDuration(FALL_MILLIS)
          .setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
              removeView(drop);
            }
          })
          .start();
    }
  }
}
