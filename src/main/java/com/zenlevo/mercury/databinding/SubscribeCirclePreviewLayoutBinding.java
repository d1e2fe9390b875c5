/*
 * Base binding for subscribe_circle_preview_layout. It exposes seven views, including two HStack
 * containers, and holds the layout's two variables: a LiveData of a circle and a draft count. The
 * setters are abstract, so the subclass registers observers and marks bindings dirty, while the
 * getters return the protected fields. Inflation and bind go through ViewDataBinding with this
 * layout id, which selects the concrete subclass.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zenlevo.hermes.view.HStack;
import com.zenlevo.mercury.R;

public abstract class SubscribeCirclePreviewLayoutBinding extends ViewDataBinding {
  /**
   * This is a raw LiveData type, so the subclass casts its value to the circle model when binding.
   */
  @Nullable
  protected LiveData mCircle;

  /**
   * Set by the subclass setter; the getter returns the value last set, possibly null.
   */
  @Nullable
  protected Integer mDraftCount;

  @NonNull
  public final FrameLayout circleIcon;

  @NonNull
  public final HStack container;

  @NonNull
  public final TextView deletedCircleName;

  @NonNull
  public final HStack draftButton;

  @NonNull
  public final TextView tagName;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView verifiedMark;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 1 for the circle
   * LiveData.
   */
  public SubscribeCirclePreviewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout circleIcon, HStack container, TextView deletedCircleName,
      HStack draftButton, TextView tagName, TextView text, ImageView verifiedMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleIcon = circleIcon;
    this.container = container;
    this.deletedCircleName = deletedCircleName;
    this.draftButton = draftButton;
    this.tagName = tagName;
    this.text = text;
    this.verifiedMark = verifiedMark;
  }

  @NonNull
  public static SubscribeCirclePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null component, as the other non-deprecated overloads do.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static SubscribeCirclePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static SubscribeCirclePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SubscribeCirclePreviewLayoutBinding>inflateInternal(inflater, R.layout.subscribe_circle_preview_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SubscribeCirclePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SubscribeCirclePreviewLayoutBinding>inflateInternal(inflater, R.layout.subscribe_circle_preview_layout, null, false, component);
  }

  public static SubscribeCirclePreviewLayoutBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static SubscribeCirclePreviewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from subscribe_circle_preview_layout.
    return (SubscribeCirclePreviewLayoutBinding)bind(component, view, R.layout.subscribe_circle_preview_layout);
  }

  /**
   * The implementation registers this LiveData as observed field 0 and schedules a rebind.
   */
  public abstract void setCircle(@Nullable LiveData circle);

  @Nullable
  public LiveData getCircle() {
    return mCircle;
  }

  public abstract void setDraftCount(@Nullable Integer draftCount);

  @Nullable
  public Integer getDraftCount() {
    return mDraftCount;
  }
}
