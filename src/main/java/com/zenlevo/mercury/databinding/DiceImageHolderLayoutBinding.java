/*
 * Declares the data-binding type for the dice image holder layout, exposing the dice icon and name
 * views as fields set by the constructor. Every static inflate and bind ends in ViewDataBinding's
 * inflateInternal or bind with this layout's resource ID, which produce the binding for that
 * layout. The non-deprecated overloads first call DataBindingUtil.getDefaultComponent, then
 * delegate with a null component.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;

public abstract class DiceImageHolderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView diceIcon;

  @NonNull
  public final TextView diceName;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields; a subclass passes
   * the count it registers.
   */
  public DiceImageHolderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView diceIcon, TextView diceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.diceIcon = diceIcon;
    this.diceName = diceName;
  }

  @NonNull
  public static DiceImageHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the shared mapper makes sure its holder class is initialized
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component, so no custom binding component is supplied.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static DiceImageHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout ID lets the library inflate it and create the binding mapped to it.
    return ViewDataBinding.<DiceImageHolderLayoutBinding>inflateInternal(inflater, R.layout.dice_image_holder_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DiceImageHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static DiceImageHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches.
    return ViewDataBinding.<DiceImageHolderLayoutBinding>inflateInternal(inflater, R.layout.dice_image_holder_layout, null, false, component);
  }

  public static DiceImageHolderLayoutBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DiceImageHolderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from this layout, since the library picks the binding by
    // the layout ID given.
    return (DiceImageHolderLayoutBinding)bind(component, view, R.layout.dice_image_holder_layout);
  }
}
