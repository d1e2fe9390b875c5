/*
 * Declares the data-binding base for the image_provider_cell_content layout. It exposes the image
 * and imageNoBg views and a bindable LiveData of the image provider that both views are drawn
 * from. The short bind and inflate overloads supply DataBindingUtil's default component and
 * delegate to the deprecated ones. Those pass the layout id to ViewDataBinding's bind or
 * inflateInternal and cast the result. The generated subclass implements setImageProvider.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zenlevo.hermesglide.view.RoundedRectImageView;
import com.zenlevo.mercury.R;

public abstract class ImageProviderCellContentBinding extends ViewDataBinding {
  @NonNull
  public final RoundedRectImageView image;

  @NonNull
  public final RoundedRectImageView imageNoBg;

  /**
   * Read by getImageProvider and written only by the subclass setter. The subclass treats it as
   * LiveData of ImageProvider.
   */
  @Bindable
  protected LiveData mImageProvider;

  /**
   * _localFieldCount reserves observable slots; the subclass passes 1, for the image provider.
   */
  public ImageProviderCellContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedRectImageView image, RoundedRectImageView imageNoBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imageNoBg = imageNoBg;
  }

  public static ImageProviderCellContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ImageProviderCellContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageProviderCellContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from image_provider_cell_content.
    return (ImageProviderCellContentBinding)bind(component, view, R.layout.image_provider_cell_content);
  }

  @Deprecated
  @NonNull
  public static ImageProviderCellContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ImageProviderCellContentBinding)inflateInternal(inflater, R.layout.image_provider_cell_content, root, attachToRoot, component);
  }

  public static ImageProviderCellContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageProviderCellContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return (ImageProviderCellContentBinding)inflateInternal(inflater, R.layout.image_provider_cell_content, null, false, component);
  }

  /**
   * Implemented by the subclass, which also registers an observer so later value changes trigger a
   * rebind.
   */
  public abstract void setImageProvider(@Nullable LiveData imageProvider);

  @Nullable
  public LiveData getImageProvider() {
    return mImageProvider;
  }
}
