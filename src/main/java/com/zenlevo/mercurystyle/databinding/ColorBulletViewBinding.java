/*
 * Declares the four ImageViews and the view-model slot shared by the data binding for the
 * color_bullet_view layout. Setting the view model is left to a concrete subclass, which also
 * schedules the rebind. Every static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.color_bullet_view, and the library uses that layout id to
 * choose the concrete class. The result is that class returned as this type. The non-deprecated
 * factories pass a null component.
 */
package com.zenlevo.mercurystyle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zenlevo.mercurystyle.R;
import com.zenlevo.mercurystyle.fragment.ColorBulletHolder;

public abstract class ColorBulletViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView selectedBorder;

  @NonNull
  public final ImageView selectedImage;

  @NonNull
  public final ImageView unselectedImage;

  @NonNull
  public final ImageView unselectedImageBorder;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; the subclass's
   * executeBindings reads it on each pass. It is null until a view model is set.
   */
  protected ColorBulletHolder mViewModel;

  public ColorBulletViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView selectedBorder, ImageView selectedImage, ImageView unselectedImage,
      ImageView unselectedImageBorder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectedBorder = selectedBorder;
    this.selectedImage = selectedImage;
    this.unselectedImage = unselectedImage;
    this.unselectedImageBorder = unselectedImageBorder;
  }

  public abstract void setViewModel(@Nullable ColorBulletHolder viewModel);

  @Nullable
  public ColorBulletHolder getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ColorBulletViewBinding inflate(@NonNull LayoutInflater inflater) {
    // touches DataBindingUtil so its mapper is initialized
    DataBindingUtil.getDefaultComponent();
    // A null second argument resolves to the deprecated inflate(LayoutInflater, Object) overload,
    // so the view is inflated with no parent and is not attached.
    return ColorBulletViewBinding.inflate(inflater, null);
  }

  @NonNull
  public static ColorBulletViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // touches DataBindingUtil so its mapper is initialized
    DataBindingUtil.getDefaultComponent();
    return ColorBulletViewBinding.inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ColorBulletViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case the view gets no parent layout params and attachToRoot has
    // nothing to attach to.
    return ViewDataBinding.<ColorBulletViewBinding>inflateInternal(inflater, R.layout.color_bullet_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ColorBulletViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ColorBulletViewBinding>inflateInternal(inflater, R.layout.color_bullet_view, null, false, component);
  }

  @NonNull
  public static ColorBulletViewBinding bind(@NonNull View view) {
    // touches DataBindingUtil so its mapper is initialized
    DataBindingUtil.getDefaultComponent();
    return ColorBulletViewBinding.bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ColorBulletViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ColorBulletViewBinding) ViewDataBinding.bind(component, view, R.layout.color_bullet_view);
  }
}
