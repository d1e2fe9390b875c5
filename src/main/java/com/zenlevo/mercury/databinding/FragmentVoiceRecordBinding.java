/*
 * Declares the typed view holder for the voice record screen's layout, with one public final field
 * for each view the layout exposes and a slot for the bound VoiceRecordViewModel. The static
 * inflate and bind methods pass the fragment_voice_record layout resource to ViewDataBinding,
 * which builds the concrete binding and fills these fields through the constructor. Callers then
 * call setViewModel so the views start receiving values from the model.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.hermes.view.HStack;
import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.common.view.RecordingVolumeView;
import com.zenlevo.mercury.ui.voice.VoiceRecordViewModel;

public abstract class FragmentVoiceRecordBinding extends ViewDataBinding {
  public final ImageButton applyButton;

  public final ImageButton deleteButton;

  public final TextView errorLabel;

  public final ImageButton playButton;

  public final TextView playTimeLabel;

  public final ImageButton recordButton;

  public final HStack recordTimeLabel;

  public final TextView tapHint;

  public final RecordingVolumeView volumeContainer;

  @Bindable
  protected VoiceRecordViewModel mViewModel;

  /**
   * Each view argument is stored unchanged. _localFieldCount tells ViewDataBinding how many
   * observer slots to reserve for the LiveData values the subclass watches.
   */
  public FragmentVoiceRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton applyButton, ImageButton deleteButton, TextView errorLabel,
      ImageButton playButton, TextView playTimeLabel, ImageButton recordButton,
      HStack recordTimeLabel, TextView tapHint, RecordingVolumeView volumeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.deleteButton = deleteButton;
    this.errorLabel = errorLabel;
    this.playButton = playButton;
    this.playTimeLabel = playTimeLabel;
    this.recordButton = recordButton;
    this.recordTimeLabel = recordTimeLabel;
    this.tapHint = tapHint;
    this.volumeContainer = volumeContainer;
  }

  public abstract void setViewModel(@Nullable VoiceRecordViewModel viewModel);

  @Nullable
  public VoiceRecordViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. When attachToRoot is true the new views are added to root;
   * otherwise root only supplies layout parameters.
   */
  public static FragmentVoiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVoiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVoiceRecordBinding>inflateInternal(inflater, R.layout.fragment_voice_record, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  public static FragmentVoiceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVoiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVoiceRecordBinding>inflateInternal(inflater, R.layout.fragment_voice_record, null, false, component);
  }

  /**
   * Wraps views that were already inflated instead of inflating new ones. The view passed in must
   * be the root of a fragment_voice_record layout.
   */
  public static FragmentVoiceRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVoiceRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVoiceRecordBinding)bind(component, view, R.layout.fragment_voice_record);
  }
}
