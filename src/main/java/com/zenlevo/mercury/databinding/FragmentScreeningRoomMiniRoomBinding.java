/*
 * Holds direct references to the views of the mini screening-room layout so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree from
 * R.layout.fragment_screening_room_mini_room and pass its root to bind. bind looks up each
 * required child by id and throws as soon as one is absent, so a returned binding always has every
 * field set. The root is cast to FrameLayout, so the layout's top element has to be one.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlevo.mercury.R;

public final class FragmentScreeningRoomMiniRoomBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, cast to FrameLayout there.
   */
  private final FrameLayout rootView;

  public final ImageView closeRoomButton;

  public final FrameLayout end;

  public final TextView loadingTitle;

  public final ImageView musicView;

  public final TextView noVideoTitle;

  public final TextView pauseTitle;

  public final ImageView thumbView;

  public final FrameLayout videoContent;

  public final TextureView videoView;

  private FragmentScreeningRoomMiniRoomBinding(FrameLayout rootView,
      ImageView closeRoomButton, FrameLayout end,
      TextView loadingTitle, ImageView musicView, TextView noVideoTitle,
      TextView pauseTitle, ImageView thumbView, FrameLayout videoContent,
      TextureView videoView) {
    this.rootView = rootView;
    this.closeRoomButton = closeRoomButton;
    this.end = end;
    this.loadingTitle = loadingTitle;
    this.musicView = musicView;
    this.noVideoTitle = noVideoTitle;
    this.pauseTitle = pauseTitle;
    this.thumbView = thumbView;
    this.videoContent = videoContent;
    this.videoView = videoView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_*
   * attributes are not turned into params here.
   */
  public static FragmentScreeningRoomMiniRoomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentScreeningRoomMiniRoomBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, then adds the view by
    // hand. This keeps the returned root as the inflated view rather than the parent, while parent
    // still supplies LayoutParams; parent must be non-null when attachToParent is true or addView
    // fails.
    View root = inflater.inflate(R.layout.fragment_screening_room_mini_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentScreeningRoomMiniRoomBinding bind(View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so when a null result breaks out of this
    // labelled block, the code after it knows which view was missing.
    missingId: {
      id = R.id.close_room_button;
      ImageView closeRoomButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeRoomButton == null) {
        break missingId;
      }

      id = R.id.end;
      FrameLayout end = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.loading_title;
      TextView loadingTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loadingTitle == null) {
        break missingId;
      }

      id = R.id.music_view;
      ImageView musicView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (musicView == null) {
        break missingId;
      }

      id = R.id.no_video_title;
      TextView noVideoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noVideoTitle == null) {
        break missingId;
      }

      id = R.id.pause_title;
      TextView pauseTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pauseTitle == null) {
        break missingId;
      }

      id = R.id.thumb_view;
      ImageView thumbView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbView == null) {
        break missingId;
      }

      id = R.id.video_content;
      FrameLayout videoContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoContent == null) {
        break missingId;
      }

      id = R.id.video_view;
      TextureView videoView = (TextureView) ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new FragmentScreeningRoomMiniRoomBinding((FrameLayout) rootView, closeRoomButton, end,
          loadingTitle, musicView, noVideoTitle, pauseTitle, thumbView, videoContent, videoView);
    }
    // Turns the numeric id into its resource name for the message; for example, if music_view is
    // absent, id still holds R.id.music_view and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
