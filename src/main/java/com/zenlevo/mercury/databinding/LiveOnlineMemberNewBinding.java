/*
 * Declares the typed binding for the live_online_member_new layout: one reference per view the
 * layout exposes, plus six bindable inputs (four LiveData, a User and a Boolean). Static inflate
 * and bind methods create or attach an instance through ViewDataBinding with that layout resource.
 * The abstract setters leave it to a subclass to store each input, mark what changed and refresh
 * the views, while the getters return the last stored value.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zenlevo.hermesglide.view.OvalImageView;
import com.zenlevo.mercurymodel.User;

/**
 * Callers set inputs through the setters and read the view fields; the view fields are final, so
 * the view tree an instance refers to is fixed at construction.
 */
public abstract class LiveOnlineMemberNewBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor from the inflated layout and is annotated
   * non-null, so callers may use it without a null check.
   */
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView breathView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout containerParent;

  @NonNull
  public final LinearLayout hostContainer;

  @NonNull
  public final FrameLayout liveStatusHolder;

  @NonNull
  public final ImageView liveUserMuted;

  @NonNull
  public final FrameLayout memberView;

  @NonNull
  public final OvalImageView ovalImage;

  @NonNull
  public final OvalImageView ovalImageWhenSpeaking;

  @NonNull
  public final ImageView primeIcon;

  @NonNull
  public final TextView roleIndicator;

  @NonNull
  public final ImageView roleItemMutedByHost;

  @NonNull
  public final ImageView teamCloverIcon;

  @NonNull
  public final TextView userNameView;

  /**
   * The four LiveData inputs are raw-typed, so nothing here enforces the element type; a subclass
   * reading them must cast the values it gets.
   */
  @Bindable
  protected LiveData mAgoraStatus;

  @Bindable
  protected LiveData mIsSpeaking;

  @Bindable
  protected LiveData mMutedByHost;

  @Bindable
  protected LiveData mMutedBySelf;

  /**
   * mShowUserName and mUser are not LiveData, so only their setters deliver new values for them.
   */
  @Bindable
  protected Boolean mShowUserName;

  @Bindable
  protected User mUser;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the
   * remaining arguments are stored, in the same order, into the view fields.
   */
  public LiveOnlineMemberNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, ImageView breathView, LinearLayout container,
      FrameLayout containerParent, LinearLayout hostContainer, FrameLayout liveStatusHolder,
      ImageView liveUserMuted, FrameLayout memberView, OvalImageView ovalImage,
      OvalImageView ovalImageWhenSpeaking, ImageView primeIcon, TextView roleIndicator,
      ImageView roleItemMutedByHost, ImageView teamCloverIcon, TextView userNameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.breathView = breathView;
    this.container = container;
    this.containerParent = containerParent;
    this.hostContainer = hostContainer;
    this.liveStatusHolder = liveStatusHolder;
    this.liveUserMuted = liveUserMuted;
    this.memberView = memberView;
    this.ovalImage = ovalImage;
    this.ovalImageWhenSpeaking = ovalImageWhenSpeaking;
    this.primeIcon = primeIcon;
    this.roleIndicator = roleIndicator;
    this.roleItemMutedByHost = roleItemMutedByHost;
    this.teamCloverIcon = teamCloverIcon;
    this.userNameView = userNameView;
  }

  /**
   * Setters are abstract so the concrete binding can register observers and schedule a rebind;
   * each getter below returns only what its setter last stored, and null before any call.
   */
  public abstract void setMutedByHost(@Nullable LiveData mutedByHost);

  @Nullable
  public LiveData getMutedByHost() {
    return mMutedByHost;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setMutedBySelf(@Nullable LiveData mutedBySelf);

  @Nullable
  public LiveData getMutedBySelf() {
    return mMutedBySelf;
  }

  public abstract void setAgoraStatus(@Nullable LiveData agoraStatus);

  @Nullable
  public LiveData getAgoraStatus() {
    return mAgoraStatus;
  }

  public abstract void setShowUserName(@Nullable Boolean showUserName);

  @Nullable
  public Boolean getShowUserName() {
    return mShowUserName;
  }

  public abstract void setIsSpeaking(@Nullable LiveData isSpeaking);

  @Nullable
  public LiveData getIsSpeaking() {
    return mIsSpeaking;
  }

  /**
   * Delegates with the default binding component.
   */
  @NonNull
  public static LiveOnlineMemberNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveOnlineMemberNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveOnlineMemberNewBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveOnlineMemberNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the live_online_member_new layout and returns its binding; the cast
    // means that layout must resolve to a LiveOnlineMemberNewBinding.
    return (LiveOnlineMemberNewBinding) ViewDataBinding.inflateInternal(inflater, com.zenlevo.mercury.R.layout.live_online_member_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LiveOnlineMemberNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false for attachToRoot leave the returned view detached, so the caller must
    // add getRoot() to a parent itself.
    return (LiveOnlineMemberNewBinding) ViewDataBinding.inflateInternal(inflater, com.zenlevo.mercury.R.layout.live_online_member_new, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LiveOnlineMemberNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same layout resource id as inflate, so the view passed in must come from that
    // layout.
    return (LiveOnlineMemberNewBinding)bind(component, view, com.zenlevo.mercury.R.layout.live_online_member_new);
  }
}
