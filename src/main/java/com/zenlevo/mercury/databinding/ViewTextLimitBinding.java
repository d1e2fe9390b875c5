/*
 * Holds typed references to the seven views of the view_text_limit layout: a frame root, a spacer,
 * an edit field, a clear image, and a count row holding two text views. Callers reach these views
 * through final fields instead of looking them up by id. Instances come only from the static
 * inflate and bind factories, which all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.view_text_limit. The data binding library then builds the
 * concrete subclass for that layout id.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.hermes.view.HStack;
import com.zenlevo.mercury.R;

public abstract class ViewTextLimitBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clearView;

  @NonNull
  public final HStack countContainer;

  @NonNull
  public final TextView countView;

  @NonNull
  public final EditText editView;

  @NonNull
  public final TextView maxLength;

  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final Space topSpace;

  /**
   * Takes views the subclass has already looked up. _localFieldCount tells ViewDataBinding how
   * many fields are observed, and ViewTextLimitBindingImpl passes 0.
   */
  public ViewTextLimitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clearView, HStack countContainer, TextView countView, EditText editView,
      TextView maxLength, FrameLayout rootContainer, Space topSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearView = clearView;
    this.countContainer = countContainer;
    this.countView = countView;
    this.editView = editView;
    this.maxLength = maxLength;
    this.rootContainer = rootContainer;
    this.topSpace = topSpace;
  }

  @NonNull
  public static ViewTextLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument overload below with a null component, so the layout is inflated
    // with no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static ViewTextLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with a null component, so the library's default binding component is used.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ViewTextLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through to the library, and the generic argument types the result as
    // ViewTextLimitBinding.
    return ViewDataBinding.<ViewTextLimitBinding>inflateInternal(inflater, R.layout.view_text_limit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewTextLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null root and attachToRoot false, so the returned
    // root has no parent.
    return ViewDataBinding.<ViewTextLimitBinding>inflateInternal(inflater, R.layout.view_text_limit, null, false, component);
  }

  public static ViewTextLimitBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, null);
  }

  @Deprecated
  public static ViewTextLimitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind creating the binding registered for
    // R.layout.view_text_limit, so view must be the root of that layout.
    return (ViewTextLimitBinding)bind(component, view, R.layout.view_text_limit);
  }
}
