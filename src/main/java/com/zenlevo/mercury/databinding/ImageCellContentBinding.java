/*
 * Declares the data-binding base for the image_cell_content layout. It exposes two
 * RoundedRectImageView children, image and imageNoBg, and has no bindable variables. The short
 * bind and inflate overloads supply DataBindingUtil's default component and delegate to the
 * deprecated ones, which pass the layout id to ViewDataBinding's bind or inflateInternal and cast
 * the result.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.hermesglide.view.RoundedRectImageView;
import com.zenlevo.mercury.R;

public abstract class ImageCellContentBinding extends ViewDataBinding {
  @NonNull
  public final RoundedRectImageView image;

  @NonNull
  public final RoundedRectImageView imageNoBg;

  /**
   * Stores the views the subclass pulled from the inflated hierarchy. _localFieldCount is 0 here
   * because nothing is observed.
   */
  public ImageCellContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedRectImageView image, RoundedRectImageView imageNoBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imageNoBg = imageNoBg;
  }

  public static ImageCellContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ImageCellContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageCellContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an existing view of this layout; the cast assumes the view was
    // inflated from image_cell_content.
    return (ImageCellContentBinding)bind(component, view, R.layout.image_cell_content);
  }

  @Deprecated
  @NonNull
  public static ImageCellContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ImageCellContentBinding)inflateInternal(inflater, R.layout.image_cell_content, root, attachToRoot, component);
  }

  public static ImageCellContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageCellContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and does not attach.
    return (ImageCellContentBinding)inflateInternal(inflater, R.layout.image_cell_content, null, false, component);
  }
}
