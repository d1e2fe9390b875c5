/*
 * Holds direct references to a layout whose ConstraintLayout root contains a single Lottie
 * animation view; inflate builds the layout and delegates to bind, which looks the child up by id
 * and fails fast if it is absent.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.zenlevo.mercury.R;

/**
 * A view binding class for the view layout file {@code party_on_user_head_fix_ratio.xml}.
 */
public final class PartyOnUserHeadFixRatioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView userHeadAnimation;

  private PartyOnUserHeadFixRatioBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final LottieAnimationView userHeadAnimation) {
    this.rootView = rootView;
    this.userHeadAnimation = userHeadAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyOnUserHeadFixRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyOnUserHeadFixRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always receives the layout's own root; parent only
    // supplies layout params. With attachToParent true, parent must be non-null.
    final View root = inflater.inflate(R.layout.party_on_user_head_fix_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyOnUserHeadFixRatioBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the exception after the block names the view that was
    // not found; the root cast throws if the view is not a ConstraintLayout.
    missingId: {
      id = R.id.user_head_animation;
      LottieAnimationView userHeadAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.user_head_animation);
      if (userHeadAnimation == null) {
        break missingId;
      }

      return new PartyOnUserHeadFixRatioBinding((ConstraintLayout) rootView, userHeadAnimation
      );
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
