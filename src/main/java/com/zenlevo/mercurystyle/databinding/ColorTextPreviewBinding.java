/*
 * Declares the highlightColor and selectedBorder ImageViews, the textContainer FrameLayout and the
 * view-model slot for the data binding of the color_text_preview layout. Its setViewModel is left
 * to a concrete subclass. The static factories route to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.color_text_preview. The library picks the concrete class from
 * that layout id and returns it as this type. The non-deprecated factories pass a null component.
 */
package com.zenlevo.mercurystyle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zenlevo.mercurystyle.R;
import com.zenlevo.mercurystyle.fragment.ColorTextPreviewHolder;

public abstract class ColorTextPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView highlightColor;

  @NonNull
  public final ImageView selectedBorder;

  @NonNull
  public final FrameLayout textContainer;

  /**
   * Filled by the subclass's setViewModel and returned by getViewModel; it holds the same holder
   * type that ColorTextOptionViewBinding binds, and is null until one is set.
   */
  protected ColorTextPreviewHolder mViewModel;

  public ColorTextPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView highlightColor, ImageView selectedBorder, FrameLayout textContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.highlightColor = highlightColor;
    this.selectedBorder = selectedBorder;
    this.textContainer = textContainer;
  }

  public abstract void setViewModel(@Nullable ColorTextPreviewHolder viewModel);

  @Nullable
  public ColorTextPreviewHolder getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ColorTextPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // touches DataBindingUtil so its mapper is initialized
    DataBindingUtil.getDefaultComponent();
    // With null as the second argument this calls the deprecated inflate(LayoutInflater, Object)
    // overload, so the view is created without a parent and is not attached.
    return ColorTextPreviewBinding.inflate(inflater, null);
  }

  @NonNull
  public static ColorTextPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // touches DataBindingUtil so its mapper is initialized
    DataBindingUtil.getDefaultComponent();
    return ColorTextPreviewBinding.inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ColorTextPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root means no parent layout params are applied and attachToRoot cannot attach the
    // view.
    return ViewDataBinding.<ColorTextPreviewBinding>inflateInternal(inflater, R.layout.color_text_preview, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ColorTextPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ColorTextPreviewBinding>inflateInternal(inflater, R.layout.color_text_preview, null, false, component);
  }

  @NonNull
  public static ColorTextPreviewBinding bind(@NonNull View view) {
    // touches DataBindingUtil so its mapper is initialized
    DataBindingUtil.getDefaultComponent();
    return ColorTextPreviewBinding.bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ColorTextPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails with ClassCastException if the view's binding is not a
    // ColorTextPreviewBinding.
    return (ColorTextPreviewBinding) ViewDataBinding.bind(component, view, R.layout.color_text_preview);
  }
}
