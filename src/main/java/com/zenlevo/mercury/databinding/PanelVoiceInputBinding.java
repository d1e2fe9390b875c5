/*
 * Declares the typed view references and the RecordingViewModel slot for
 * R.layout.panel_voice_input. Callers obtain an instance through the static inflate or bind entry
 * points. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and
 * both bind overloads end in ViewDataBinding's bind. The overloads without a component argument
 * fill it in with DataBindingUtil.getDefaultComponent(). setViewModel is left abstract, so a
 * concrete subclass must store the model and schedule the rebind that pushes its values into these
 * views.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.chat.detail.RecordingViewModel;

public abstract class PanelVoiceInputBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentDuration;

  @NonNull
  public final TextView maxDuration;

  @NonNull
  public final LinearLayout panelVoiceRoot;

  @NonNull
  public final ImageButton recordVoice;

  /**
   * Written by the subclass's setViewModel and read during rebinds. It stays null until a model is
   * set, so getViewModel can return null.
   */
  @Bindable
  protected RecordingViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * PanelVoiceInputBindingImpl passes 4.
   */
  public PanelVoiceInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView currentDuration, TextView maxDuration, LinearLayout panelVoiceRoot,
      ImageButton recordVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentDuration = currentDuration;
    this.maxDuration = maxDuration;
    this.panelVoiceRoot = panelVoiceRoot;
    this.recordVoice = recordVoice;
  }

  public abstract void setViewModel(@Nullable RecordingViewModel viewModel);

  @Nullable
  public RecordingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PanelVoiceInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component, so this path also ends in
    // inflateInternal with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PanelVoiceInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PanelVoiceInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<PanelVoiceInputBinding>inflateInternal(inflater, R.layout.panel_voice_input, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PanelVoiceInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated view is attached nowhere and gets no parent layout
    // parameters.
    return ViewDataBinding.<PanelVoiceInputBinding>inflateInternal(inflater, R.layout.panel_voice_input, null, false, component);
  }

  public static PanelVoiceInputBinding bind(@NonNull View view) {
    // Uses the default component, like the no-component inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PanelVoiceInputBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from panel_voice_input, because the lookup
    // is keyed by that layout id.
    return (PanelVoiceInputBinding)bind(component, view, R.layout.panel_voice_input);
  }
}
