/*
 * Declares the data-binding contract for the view_holder_at_mention_all layout: a nullable count
 * property the layout reads, with the binding work supplied by a subclass. The static inflate and
 * bind helpers all resolve to the same layout resource and return the binding the data-binding
 * runtime creates for it.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;

public abstract class ViewHolderAtMentionAllBinding extends ViewDataBinding {
  /**
   * Last value passed to setCount; getCount returns it unchanged, so it is null until a value is
   * set.
   */
  @Bindable
  protected Integer mCount;

  public ViewHolderAtMentionAllBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value in mCount and schedule a rebind so the layout picks it up.
   */
  public abstract void setCount(@Nullable Integer count);

  @Nullable
  public Integer getCount() {
    return mCount;
  }

  @NonNull
  public static ViewHolderAtMentionAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ViewHolderAtMentionAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderAtMentionAllBinding>inflateInternal(inflater, R.layout.view_holder_at_mention_all, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderAtMentionAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null component; the view is not attached to any parent.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ViewHolderAtMentionAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHolderAtMentionAllBinding>inflateInternal(inflater, R.layout.view_holder_at_mention_all, null, false, component);
  }

  public static ViewHolderAtMentionAllBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  /**
   * Takes the binding component as type Object.
   */
  @Deprecated
  public static ViewHolderAtMentionAllBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of this layout; the result is cast to this abstract type.
    return (ViewHolderAtMentionAllBinding)bind(component, view, R.layout.view_holder_at_mention_all);
  }
}
