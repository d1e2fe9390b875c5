/*
 * Declares the typed view references and the RecordingViewModel slot for
 * R.layout.panel_voice_preview. Its five views are a FrameLayout, three ImageButtons and a
 * TextView. Instances are created only through the static inflate and bind methods. Those route
 * through ViewDataBinding.inflateInternal or bind with that layout id, and DataBindingUtil's
 * default component fills in when none is given. setViewModel is abstract, so the concrete
 * subclass decides how the model is stored and when the views are refreshed.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.chat.detail.RecordingViewModel;

public abstract class PanelVoicePreviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout center;

  @NonNull
  public final ImageButton deleteVoice;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageButton replayVoice;

  @NonNull
  public final ImageButton sendVoice;

  /**
   * Set by the subclass's setViewModel; until then it is null and getViewModel returns null.
   */
  @Bindable
  protected RecordingViewModel mViewModel;

  /**
   * The fields are final and are assigned only here, so they always refer to the views found when
   * the layout was inflated or bound.
   */
  public PanelVoicePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout center, ImageButton deleteVoice, TextView duration, ImageButton replayVoice,
      ImageButton sendVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.center = center;
    this.deleteVoice = deleteVoice;
    this.duration = duration;
    this.replayVoice = replayVoice;
    this.sendVoice = sendVoice;
  }

  public abstract void setViewModel(@Nullable RecordingViewModel viewModel);

  @Nullable
  public RecordingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PanelVoicePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and ends in inflateInternal with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PanelVoicePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, so this path ends in the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PanelVoicePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<PanelVoicePreviewBinding>inflateInternal(inflater, R.layout.panel_voice_preview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PanelVoicePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated view detached, without parent layout parameters.
    return ViewDataBinding.<PanelVoicePreviewBinding>inflateInternal(inflater, R.layout.panel_voice_preview, null, false, component);
  }

  public static PanelVoicePreviewBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads that take none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PanelVoicePreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from panel_voice_preview, because the
    // lookup is keyed by that layout id.
    return (PanelVoicePreviewBinding)bind(component, view, R.layout.panel_voice_preview);
  }
}
