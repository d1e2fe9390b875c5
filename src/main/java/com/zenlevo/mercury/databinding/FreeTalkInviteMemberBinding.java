/*
 * Binding for a layout whose root is a FrameLayout and whose children are not referenced, so it
 * only holds and returns that root. inflate passes the inflated root to bind, which rejects null
 * and casts it.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.mercury.R;

public final class FreeTalkInviteMemberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FreeTalkInviteMemberBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeTalkInviteMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeTalkInviteMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.free_talk_invite_member, parent, false);
    // parent must be non-null when attachToParent is true, since it is used here without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeTalkInviteMemberBinding bind(@NonNull View rootView) {
    // A null root fails with a named NullPointerException before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a FrameLayout.
    return new FreeTalkInviteMemberBinding((FrameLayout) rootView);
  }
}
