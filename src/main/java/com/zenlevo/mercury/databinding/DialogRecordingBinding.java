/*
 * Abstract data binding for the dialog_recording layout. It exposes a FrameLayout panel root and
 * two nested bindings, one for a voice preview panel and one for a voice input panel. It also
 * keeps a protected RecordingViewModel that a subclass sets through setViewModel. Every inflate
 * and bind factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * dialog_recording layout id. The overloads without a component argument pass null for it.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.chat.detail.RecordingViewModel;

public abstract class DialogRecordingBinding extends ViewDataBinding {
  @NonNull
  public final PanelVoicePreviewBinding panelPreview;

  @NonNull
  public final FrameLayout panelRoot;

  @NonNull
  public final PanelVoiceInputBinding panelVoice;

  /**
   * Stored by the subclass's setViewModel; getViewModel returns it, null until one is set.
   */
  protected RecordingViewModel mViewModel;

  public DialogRecordingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PanelVoicePreviewBinding panelPreview, FrameLayout panelRoot, PanelVoiceInputBinding panelVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.panelPreview = panelPreview;
    this.panelRoot = panelRoot;
    this.panelVoice = panelVoice;
  }

  /**
   * Left abstract so an implementing subclass decides how storing the model triggers a rebind.
   */
  public abstract void setViewModel(@Nullable RecordingViewModel viewModel);

  @Nullable
  public RecordingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reads the default mapper; the value itself is not used.
    DataBindingUtil.getDefaultComponent();
    // Forwards with a null component to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DialogRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRecordingBinding>inflateInternal(inflater, R.layout.dialog_recording, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    // Reads the default mapper; the value itself is not used.
    DataBindingUtil.getDefaultComponent();
    // Uses the two-argument overload, so the result has no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DialogRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRecordingBinding>inflateInternal(inflater, R.layout.dialog_recording, null, false, component);
  }

  public static DialogRecordingBinding bind(@NonNull View view) {
    // Reads the default mapper; the value itself is not used.
    DataBindingUtil.getDefaultComponent();
    // Meant for a view already inflated from dialog_recording.
    return bind(view, null);
  }

  @Deprecated
  public static DialogRecordingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library produced this binding type for dialog_recording; otherwise it
    // throws ClassCastException.
    return (DialogRecordingBinding)bind(component, view, R.layout.dialog_recording);
  }
}
