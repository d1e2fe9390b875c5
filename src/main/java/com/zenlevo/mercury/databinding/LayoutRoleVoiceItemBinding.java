/*
 * Declares the data binding type for layout_role_voice_item. It holds ten views passed in by a
 * concrete subclass, plus four LiveData variables: one Integer status and three Boolean flags for
 * muted, muted by host and speaking. The setters are abstract, so this class never writes the
 * protected fields, and each getter returns whatever the subclass stored, or null before it does.
 * The static inflate and bind overloads all resolve through ViewDataBinding with
 * R.layout.layout_role_voice_item and cast the result to this type.
 */
package com.zenlevo.mercury.databinding;

import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;

public abstract class LayoutRoleVoiceItemBinding extends ViewDataBinding {
  public final ImageView breathView;

  public final FrameLayout container;

  public final FrameLayout containerParent;

  public final ImageView iconHand;

  public final FrameLayout liveStatusHolder;

  public final ImageView liveUserMuted;

  public final ImageView roleItemImage;

  public final ImageView roleItemMaskImage;

  public final ImageView roleItemMutedByHost;

  public final TextView roleItemName;

  /**
   * Null until setAgoraStatus runs in the subclass; getAgoraStatus returns this field as is.
   */
  protected LiveData<Integer> mAgoraStatus;

  protected LiveData<Boolean> mMuted;

  protected LiveData<Boolean> mMutedByHost;

  protected LiveData<Boolean> mSpeaking;

  public LayoutRoleVoiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView breathView, FrameLayout container, FrameLayout containerParent, ImageView iconHand,
      FrameLayout liveStatusHolder, ImageView liveUserMuted, ImageView roleItemImage,
      ImageView roleItemMaskImage, ImageView roleItemMutedByHost, TextView roleItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.breathView = breathView;
    this.container = container;
    this.containerParent = containerParent;
    this.iconHand = iconHand;
    this.liveStatusHolder = liveStatusHolder;
    this.liveUserMuted = liveUserMuted;
    this.roleItemImage = roleItemImage;
    this.roleItemMaskImage = roleItemMaskImage;
    this.roleItemMutedByHost = roleItemMutedByHost;
    this.roleItemName = roleItemName;
  }

  /**
   * An implementation must assign mAgoraStatus for getAgoraStatus to see the value; the same
   * pairing holds for the three Boolean setters below.
   */
  public abstract void setAgoraStatus(LiveData<Integer> agoraStatus);

  public LiveData<Integer> getAgoraStatus() {
    return mAgoraStatus;
  }

  public abstract void setMuted(LiveData<Boolean> muted);

  public LiveData<Boolean> getMuted() {
    return mMuted;
  }

  public abstract void setMutedByHost(LiveData<Boolean> mutedByHost);

  public LiveData<Boolean> getMutedByHost() {
    return mMutedByHost;
  }

  public abstract void setSpeaking(LiveData<Boolean> speaking);

  public LiveData<Boolean> getSpeaking() {
    return mSpeaking;
  }

  public static LayoutRoleVoiceItemBinding inflate(LayoutInflater inflater) {
    // The default component fetched here is dropped; the call below passes null as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static LayoutRoleVoiceItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static LayoutRoleVoiceItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates layout_role_voice_item through inflateInternal and casts the result, so the layout
    // must map to this binding type.
    return (LayoutRoleVoiceItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_role_voice_item, root, attachToRoot, component);
  }

  @Deprecated
  public static LayoutRoleVoiceItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return (LayoutRoleVoiceItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_role_voice_item, null, false, component);
  }

  /**
   * Binds an already inflated view instead of creating one; the component used is null.
   */
  public static LayoutRoleVoiceItemBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static LayoutRoleVoiceItemBinding bind(View view, Object component) {
    // Looks up the binding for R.layout.layout_role_voice_item on the given view with the supplied
    // component.
    return (LayoutRoleVoiceItemBinding)bind(component, view, R.layout.layout_role_voice_item);
  }
}
