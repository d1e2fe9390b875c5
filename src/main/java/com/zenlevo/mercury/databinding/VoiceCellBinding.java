/*
 * Holds typed references to the views of the voice_cell layout, plus three bindable variables: two
 * nullable Booleans and a LiveData. The concrete subclass implements the abstract setters, while
 * the getters here only return the stored fields. Instances come from the static inflate and bind
 * factories, which all end in ViewDataBinding with R.layout.voice_cell and let the library build
 * the subclass for that layout.
 */
package com.zenlevo.mercury.databinding;

import androidx.lifecycle.LiveData;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class VoiceCellBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deleteButton;

  /**
   * Typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View deleteSeparator;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView voiceDuration;

  @NonNull
  public final ImageView waveView;

  /**
   * A boxed Boolean, so null is a third value alongside true and false until a setter stores one.
   */
  @Bindable
  protected Boolean mDeletable;

  @Bindable
  protected Boolean mHide;

  /**
   * Holds a LiveData and stays null until setVoiceState is called.
   */
  @Bindable
  protected LiveData mVoiceState;

  /**
   * Takes views the subclass has already looked up and passes _localFieldCount through to
   * ViewDataBinding.
   */
  public VoiceCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deleteButton, View deleteSeparator, ShimmerFrameLayout shimmerViewContainer,
      TextView voiceDuration, ImageView waveView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.deleteSeparator = deleteSeparator;
    this.shimmerViewContainer = shimmerViewContainer;
    this.voiceDuration = voiceDuration;
    this.waveView = waveView;
  }

  /**
   * Implemented by the subclass; getDeletable returns mDeletable, so it reflects only what that
   * subclass stores.
   */
  public abstract void setDeletable(@Nullable Boolean deletable);

  @Nullable
  public Boolean getDeletable() {
    return mDeletable;
  }

  /**
   * Uses a raw LiveData type, so this class does not constrain the element type.
   */
  public abstract void setVoiceState(@Nullable LiveData voiceState);

  @Nullable
  public LiveData getVoiceState() {
    return mVoiceState;
  }

  public abstract void setHide(@Nullable Boolean hide);

  @Nullable
  public Boolean getHide() {
    return mHide;
  }

  @NonNull
  public static VoiceCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument overload below with a null component, so the layout is inflated
    // with no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static VoiceCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with a null component, so the library's default binding component is used.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static VoiceCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VoiceCellBinding>inflateInternal(inflater, R.layout.voice_cell, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VoiceCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null root and attachToRoot false.
    return ViewDataBinding.<VoiceCellBinding>inflateInternal(inflater, R.layout.voice_cell, null, false, component);
  }

  public static VoiceCellBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, null);
  }

  @Deprecated
  public static VoiceCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind creating the binding for R.layout.voice_cell, so
    // view must be the root of that layout.
    return (VoiceCellBinding)bind(component, view, R.layout.voice_cell);
  }
}
