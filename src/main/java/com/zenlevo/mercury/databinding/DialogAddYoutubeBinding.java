/*
 * Abstract data binding for the dialog_add_youtube layout. It holds five child views: two progress
 * buttons, a close image, the text input and a search container. It also holds a protected
 * TextEditViewModel that subclasses store through setViewModel. Every static inflate and bind
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * dialog_add_youtube layout id. The overloads without a component argument pass null for it.
 * DialogAddYoutubeBindingImpl in the same package extends this class and supplies setViewModel and
 * the rebinding logic.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.hermes.view.ProgressTextButton;
import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.common.TextEditViewModel;

public abstract class DialogAddYoutubeBinding extends ViewDataBinding {
  @NonNull
  public final ProgressTextButton addButton;

  @NonNull
  public final ProgressTextButton cancelButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final EditText inputBox;

  @NonNull
  public final LinearLayout searchButton;

  /**
   * Written by the subclass's setViewModel and returned unchanged by getViewModel; stays null
   * until a model is set.
   */
  protected TextEditViewModel mViewModel;

  public DialogAddYoutubeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressTextButton addButton, ProgressTextButton cancelButton, ImageView closeButton,
      EditText inputBox, LinearLayout searchButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.inputBox = inputBox;
    this.searchButton = searchButton;
  }

  /**
   * Abstract because the implementation must also mark the binding dirty and request a rebind, not
   * just store the model.
   */
  public abstract void setViewModel(@Nullable TextEditViewModel viewModel);

  @Nullable
  public TextEditViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogAddYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reads the default mapper; the value itself is not used.
    DataBindingUtil.getDefaultComponent();
    // Forwards to the deprecated four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DialogAddYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates without a cast at the call site; the type argument fixes the result to this binding
    // type.
    return ViewDataBinding.<DialogAddYoutubeBinding>inflateInternal(inflater, R.layout.dialog_add_youtube, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    // Reads the default mapper; the value itself is not used.
    DataBindingUtil.getDefaultComponent();
    // Goes through the two-argument overload, so the layout is inflated with no parent and is not
    // attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DialogAddYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAddYoutubeBinding>inflateInternal(inflater, R.layout.dialog_add_youtube, null, false, component);
  }

  /**
   * For a view already inflated from dialog_add_youtube; it is meant for that layout only.
   */
  public static DialogAddYoutubeBinding bind(@NonNull View view) {
    // Reads the default mapper; the value itself is not used.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DialogAddYoutubeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns this binding type for dialog_add_youtube; any other
    // type fails here with ClassCastException.
    return (DialogAddYoutubeBinding)bind(component, view, R.layout.dialog_add_youtube);
  }
}
