/*
 * Declares the typed base for the media_cell_content layout: two RoundedRectImageView fields and a
 * LiveData holding the media, with setMedia left to the concrete class. Its static inflate and
 * bind overloads all end in the data binding library's inflateInternal or bind with this layout
 * id, passing a null component when none is given.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;

import com.zenlevo.hermesglide.view.RoundedRectImageView;

public abstract class MediaCellContentBinding extends ViewDataBinding {
  /**
   * Raw LiveData; the implementation casts its value to Media when binding.
   */
  protected LiveData mMedia;
  @NonNull
  public final RoundedRectImageView image;
  @NonNull
  public final RoundedRectImageView imageNoBg;

  public MediaCellContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedRectImageView image, RoundedRectImageView imageNoBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imageNoBg = imageNoBg;
  }

  /**
   * Implementations must also observe the new LiveData so that later value changes trigger a
   * rebind.
   */
  public abstract void setMedia(@Nullable LiveData media);

  @Nullable
  public LiveData getMedia() {
    return mMedia;
  }

  @NonNull
  public static MediaCellContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading the default component makes sure DataBindingUtil is initialised
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static MediaCellContentBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // No parent is passed, so layout parameters declared on the layout's root element are not
    // applied.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static MediaCellContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MediaCellContentBinding>inflateInternal(inflater, com.zenlevo.mercury.R.layout.media_cell_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MediaCellContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MediaCellContentBinding>inflateInternal(inflater, com.zenlevo.mercury.R.layout.media_cell_content, null, false, component);
  }

  public static MediaCellContentBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static MediaCellContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MediaCellContentBinding)bind(component, view, com.zenlevo.mercury.R.layout.media_cell_content);
  }
}
