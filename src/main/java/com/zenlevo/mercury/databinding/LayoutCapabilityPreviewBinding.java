/*
 * Declares the typed fields and static factories for a preview layout handled by the data binding
 * runtime: an apply button, two icons, a name label and two tab containers. The class is abstract;
 * the runtime builds the concrete binding for the layout id. The plain inflate and bind overloads
 * first touch the default component, then forward to the deprecated overloads with a null
 * component, which call into ViewDataBinding.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.hermes.view.ProgressTextButton;
import com.zenlevo.hermesglide.view.RoundedRectImageView;
import com.zenlevo.mercury.R;

public abstract class LayoutCapabilityPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressTextButton applyBtn;

  @NonNull
  public final ImageView defaultIcon;

  @NonNull
  public final LinearLayout detailTab;

  @NonNull
  public final LinearLayout detailTabContainer;

  @NonNull
  public final RoundedRectImageView nftIcon;

  @NonNull
  public final TextView nftName;

  /**
   * The views arrive already resolved, so this constructor only stores them; _localFieldCount
   * tells the base class how many observable fields to track, and
   * LayoutCapabilityPreviewBindingImpl passes 0.
   */
  public LayoutCapabilityPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressTextButton applyBtn, ImageView defaultIcon, LinearLayout detailTab,
      LinearLayout detailTabContainer, RoundedRectImageView nftIcon, TextView nftName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyBtn = applyBtn;
    this.defaultIcon = defaultIcon;
    this.detailTab = detailTab;
    this.detailTabContainer = detailTabContainer;
    this.nftIcon = nftIcon;
    this.nftName = nftName;
  }

  @NonNull
  public static LayoutCapabilityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Reading the mapper makes sure its holder class is initialized.
    DataBindingUtil.getDefaultComponent();
    // Forwards to the two-argument overload with a null component, so the view is inflated with no
    // parent and not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static LayoutCapabilityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Reading the mapper makes sure its holder class is initialized.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static LayoutCapabilityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout by id and has the data binding runtime build the
    // matching binding, attaching to parent only when the flag is true.
    return ViewDataBinding.<LayoutCapabilityPreviewBinding>inflateInternal(inflater, R.layout.layout_capability_preview, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static LayoutCapabilityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument form with a null parent and attaching turned off.
    return ViewDataBinding.<LayoutCapabilityPreviewBinding>inflateInternal(inflater, R.layout.layout_capability_preview, null, false, component);
  }

  public static LayoutCapabilityPreviewBinding bind(@NonNull View view) {
    // Reading the mapper makes sure its holder class is initialized.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static LayoutCapabilityPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this layout id on an existing view; the cast assumes
    // that layout maps to this class.
    return (LayoutCapabilityPreviewBinding)bind(component, view, R.layout.layout_capability_preview);
  }
}
