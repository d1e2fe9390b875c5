/*
 * Holds direct references to the views of the volume-control layout, whose root is a LinearLayout.
 * Both inflate overloads inflate that layout and pass the root to bind. bind finds three child
 * views by ID, casts each to its expected type and wraps them together with the root. If any ID is
 * absent, it throws instead of returning a partly filled object.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.chat.view.VolumeView;

public final class LayoutVolumeControlViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VolumeView volumeAdjust;

  @NonNull
  public final ImageView volumeAdjustButton;

  @NonNull
  public final FrameLayout volumeAdjustButtonContainer;

  /**
   * Refers to the same LinearLayout object as rootView; bind takes it from the root rather than
   * looking it up by ID.
   */
  @NonNull
  public final LinearLayout volumeAdjustContainer;

  private LayoutVolumeControlViewBinding(@NonNull LinearLayout rootView,
      @NonNull VolumeView volumeAdjust, @NonNull ImageView volumeAdjustButton,
      @NonNull FrameLayout volumeAdjustButtonContainer,
      @NonNull LinearLayout volumeAdjustContainer) {
    this.rootView = rootView;
    this.volumeAdjust = volumeAdjust;
    this.volumeAdjustButton = volumeAdjustButton;
    this.volumeAdjustButtonContainer = volumeAdjustButtonContainer;
    this.volumeAdjustContainer = volumeAdjustContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVolumeControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVolumeControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to parent, so parent only supplies layout parameters; when
    // attachToParent is true, the root is added afterwards with addView.
    View root = inflater.inflate(R.layout.layout_volume_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVolumeControlViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that was
    // tried, so the code after the block can name it in the exception.
    missingId: {
      id = R.id.volume_adjust;
      VolumeView volumeAdjust = (VolumeView) ViewBindings.findChildViewById(rootView, id);
      if (volumeAdjust == null) {
        break missingId;
      }

      id = R.id.volume_adjust_button;
      ImageView volumeAdjustButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (volumeAdjustButton == null) {
        break missingId;
      }

      id = R.id.volume_adjust_button_container;
      FrameLayout volumeAdjustButtonContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (volumeAdjustButtonContainer == null) {
        break missingId;
      }

      LinearLayout volumeAdjustContainer = (LinearLayout) rootView;

      return new LayoutVolumeControlViewBinding((LinearLayout) rootView, volumeAdjust,
          volumeAdjustButton, volumeAdjustButtonContainer, volumeAdjustContainer);
    }
    // Reached only when a lookup returned null; getResourceName turns the numeric ID into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
