/*
 * Declares the showMore ImageView and the view-model slot for the data binding of the
 * color_text_option_view layout. The concrete subclass implements setViewModel. The static
 * factories all converge on ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.color_text_option_view, and the layout id selects the concrete class that is returned.
 * The non-deprecated factories pass a null component.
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
import com.zenlevo.mercurystyle.fragment.ColorTextPreviewHolder;

public abstract class ColorTextOptionViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView showMore;

  /**
   * Set only through the subclass's setViewModel and read by that subclass's executeBindings; null
   * until a view model is assigned.
   */
  protected ColorTextPreviewHolder mViewModel;

  public ColorTextOptionViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView showMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.showMore = showMore;
  }

  public abstract void setViewModel(@Nullable ColorTextPreviewHolder viewModel);

  @Nullable
  public ColorTextPreviewHolder getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ColorTextOptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // touches DataBindingUtil so its mapper is initialized
    DataBindingUtil.getDefaultComponent();
    // The null second argument selects the deprecated inflate(LayoutInflater, Object) overload, so
    // the result has no parent and is not attached.
    return ColorTextOptionViewBinding.inflate(inflater, null);
  }

  @NonNull
  public static ColorTextOptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // touches DataBindingUtil so its mapper is initialized
    DataBindingUtil.getDefaultComponent();
    return ColorTextOptionViewBinding.inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ColorTextOptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null the view gets no parent layout params, and attachToRoot has no effect.
    return ViewDataBinding.<ColorTextOptionViewBinding>inflateInternal(inflater, R.layout.color_text_option_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ColorTextOptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ColorTextOptionViewBinding>inflateInternal(inflater, R.layout.color_text_option_view, null, false, component);
  }

  @NonNull
  public static ColorTextOptionViewBinding bind(@NonNull View view) {
    // touches DataBindingUtil so its mapper is initialized
    DataBindingUtil.getDefaultComponent();
    return ColorTextOptionViewBinding.bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ColorTextOptionViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ColorTextOptionViewBinding) ViewDataBinding.bind(component, view, R.layout.color_text_option_view);
  }
}
