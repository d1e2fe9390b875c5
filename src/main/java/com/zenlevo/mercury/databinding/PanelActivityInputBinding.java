/*
 * Declares typed view fields for the panel_activity_input layout on top of ViewDataBinding, while
 * a concrete subclass such as PanelActivityInputBindingImpl maps the views and runs the binding
 * pass. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with this
 * layout id, so the data binding library, not this class, chooses and builds the implementation.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.hermes.view.VStack;
import com.zenlevo.mercury.R;

public abstract class PanelActivityInputBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout panelActivityRoot;

  @NonNull
  public final ImageView screeningRoom;

  @NonNull
  public final VStack screeningRoomPanel;

  @NonNull
  public final ImageView voiceChat;

  @NonNull
  public final VStack voicePanel;

  /**
   * Public so the subclass can pass in the views it mapped; _localFieldCount is the number of
   * observable fields that subclass tracks, which is 0 in PanelActivityInputBindingImpl.
   */
  public PanelActivityInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout panelActivityRoot, ImageView screeningRoom, VStack screeningRoomPanel,
      ImageView voiceChat, VStack voicePanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.panelActivityRoot = panelActivityRoot;
    this.screeningRoom = screeningRoom;
    this.screeningRoomPanel = screeningRoomPanel;
    this.voiceChat = voiceChat;
    this.voicePanel = voicePanel;
  }

  @NonNull
  public static PanelActivityInputBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // With a null argument this resolves to the two-argument overload taking an Object component,
    // so the layout is inflated with no parent, unattached, and with a null component.
    return inflate(inflater, null);
  }

  @NonNull
  public static PanelActivityInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards with a null component to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static PanelActivityInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PanelActivityInputBinding>inflateInternal(inflater, R.layout.panel_activity_input, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PanelActivityInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PanelActivityInputBinding>inflateInternal(inflater, R.layout.panel_activity_input, null, false, component);
  }

  public static PanelActivityInputBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static PanelActivityInputBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the library maps to panel_activity_input for this view.
    return (PanelActivityInputBinding)bind(component, view, R.layout.panel_activity_input);
  }
}
