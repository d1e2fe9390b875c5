/*
 * Exposes the views of the content_states layout: containers for empty, error, loading and mantle
 * states, along with their titles, images and action buttons. It also offers static factories to
 * inflate or bind that layout. The class declares no bindable variables, so callers switch states
 * and set text through the public view fields directly. Overloads without a component use
 * DataBindingUtil's default component and forward to the deprecated overloads. Those call
 * ViewDataBinding's inflateInternal or bind with R.layout.content_states.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;

public abstract class ContentStatesBinding extends ViewDataBinding {
  @NonNull
  public final Button emptyActionButton;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final LinearLayout emptyRoot;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final Button errorActionButton;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final FrameLayout errorView;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final Button mantleActionButton;

  @NonNull
  public final ImageView mantleImage;

  @NonNull
  public final TextView mantleTitle;

  @NonNull
  public final FrameLayout mantleView;

  public ContentStatesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button emptyActionButton, ImageView emptyImage, LinearLayout emptyRoot, TextView emptyTitle,
      LinearLayout emptyView, Button errorActionButton, TextView errorTitle, FrameLayout errorView,
      FrameLayout loadingView, Button mantleActionButton, ImageView mantleImage,
      TextView mantleTitle, FrameLayout mantleView) {
    // The base constructor runs first, with the count of observed local fields that the subclass
    // supplies.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyActionButton = emptyActionButton;
    this.emptyImage = emptyImage;
    this.emptyRoot = emptyRoot;
    this.emptyTitle = emptyTitle;
    this.emptyView = emptyView;
    this.errorActionButton = errorActionButton;
    this.errorTitle = errorTitle;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.mantleActionButton = mantleActionButton;
    this.mantleImage = mantleImage;
    this.mantleTitle = mantleTitle;
    this.mantleView = mantleView;
  }

  @NonNull
  public static ContentStatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated layout is added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentStatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated */
  @NonNull
  @Deprecated
  public static ContentStatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate overloads pass R.layout.content_states, so every factory yields the
    // same layout.
    return ViewDataBinding.<ContentStatesBinding>inflateInternal(inflater, R.layout.content_states, root, attachToRoot, component);
  }

  /** @deprecated */
  @NonNull
  @Deprecated
  public static ContentStatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false.
    return ViewDataBinding.<ContentStatesBinding>inflateInternal(inflater, R.layout.content_states, null, false, component);
  }

  /**
   * Uses the default component, which keeps bind consistent with the inflate factories.
   */
  public static ContentStatesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated */
  @Deprecated
  public static ContentStatesBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type before it is returned.
    return (ContentStatesBinding)bind(component, view, R.layout.content_states);
  }
}
