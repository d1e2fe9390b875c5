/*
 * Abstract binding for the text_size_counter layout that exposes three TextViews for a typed-text
 * length counter: two for the current length and one for the maximum. It holds the two variables,
 * an int maximum length and the nullable typed text, with plain getters. The setters are abstract,
 * so a subclass decides how a new value marks the views for update. The static inflate and bind
 * helpers route through ViewDataBinding with R.layout.text_size_counter, and the shorter overloads
 * pass a null component.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;

public abstract class TextSizeCounterBinding extends ViewDataBinding {

  // variables
  protected int mMaxLength;
  @Nullable
  protected String mTypingText;

  // views
  @NonNull
  public final TextView currentLengthText;
  /**
   * Shows the same count as currentLengthText; the subclass picks which of the two is visible.
   */
  @NonNull
  public final TextView currentLengthTextWrong;
  /**
   * Receives the maximum length as text.
   */
  @NonNull
  public final TextView maxLengthText;

  /**
   * Stores the three views the subclass located; the order is current, wrong-current, maximum.
   */
  public TextSizeCounterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView currentLengthText, TextView currentLengthTextWrong, TextView maxLengthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentLengthText = currentLengthText;
    this.currentLengthTextWrong = currentLengthTextWrong;
    this.maxLengthText = maxLengthText;
  }

  /**
   * Implementations must store the value and request a rebind so that the counter texts follow it.
   */
  public abstract void setMaxLength(int maxLength);
  public int getMaxLength() {
    return mMaxLength;
  }

  /**
   * Implementations must accept null, which the getter then returns.
   */
  public abstract void setTypingText(@Nullable String typingText);
  @Nullable
  public String getTypingText() {
    return mTypingText;
  }

  @NonNull
  public static TextSizeCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reads the shared binder mapper; the value itself is not used
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static TextSizeCounterBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static TextSizeCounterBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static TextSizeCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.text_size_counter under root, attaching only when
    // attachToRoot is true.
    return ViewDataBinding.<TextSizeCounterBinding>inflateInternal(inflater, R.layout.text_size_counter, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TextSizeCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TextSizeCounterBinding>inflateInternal(inflater, R.layout.text_size_counter, null, false, component);
  }

  @Deprecated
  @NonNull
  public static TextSizeCounterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding library which binding to build for the view.
    return (TextSizeCounterBinding)bind(component, view, R.layout.text_size_counter);
  }
}
