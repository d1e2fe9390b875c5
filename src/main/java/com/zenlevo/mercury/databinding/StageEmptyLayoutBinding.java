/*
 * Holds typed references to the views of stage_empty_layout: a root FrameLayout, a title TextView
 * and a setup TextView. Every inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id. Both bind overloads go through ViewDataBinding.bind, so callers receive the concrete
 * subclass that the data binding library picks for the layout.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;

public abstract class StageEmptyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView setupButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout userListEmpty;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass in
   * this package passes zero, since the layout observes nothing.
   */
  public StageEmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView setupButton, TextView title, FrameLayout userListEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.setupButton = setupButton;
    this.title = title;
    this.userListEmpty = userListEmpty;
  }

  @NonNull
  public static StageEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with a null component, as the other non-deprecated overloads do.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static StageEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached and gets no layout params
    // from a container.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static StageEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StageEmptyLayoutBinding>inflateInternal(inflater, R.layout.stage_empty_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StageEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StageEmptyLayoutBinding>inflateInternal(inflater, R.layout.stage_empty_layout, null, false, component);
  }

  public static StageEmptyLayoutBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static StageEmptyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from stage_empty_layout, because bind chooses the
    // binding class by that layout id.
    return (StageEmptyLayoutBinding)bind(component, view, R.layout.stage_empty_layout);
  }
}
