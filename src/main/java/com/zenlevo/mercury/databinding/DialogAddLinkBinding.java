/*
 * Declares the binding for the add-link dialog. Final fields expose the close button, link input,
 * title, insert button and title limit input. A max length and a LinkViewModel are held for a
 * subclass to apply through its setters. The static inflate and bind overloads without a component
 * touch DataBindingUtil's default component and delegate with a null component. That delegate
 * inflates or binds R.layout.dialog_add_link through ViewDataBinding.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.hermes.view.ProgressTextButton;
import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.common.TextLimitView;
import com.zenlevo.mercury.ui.post.compose.EditTextBanEnterKey;
import com.zenlevo.mercury.ui.post.compose.LinkViewModel;

public abstract class DialogAddLinkBinding extends ViewDataBinding {
  public final ImageView closeButton;

  public final EditTextBanEnterKey content;

  public final TextView dialogTitle;

  public final ProgressTextButton insertButton;

  public final TextLimitView titleLimitInput;

  /**
   * Read by the subclass when it applies the title input's limit; it stays 0 until setMaxLength is
   * called.
   */
  protected int mMaxLength;

  /**
   * May stay null; the subclass then binds null link and title values and drops user edits.
   */
  protected LinkViewModel mViewModel;

  public DialogAddLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, EditTextBanEnterKey content, TextView dialogTitle,
      ProgressTextButton insertButton, TextLimitView titleLimitInput) {
    // _localFieldCount tells the parent how many observable values the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.content = content;
    this.dialogTitle = dialogTitle;
    this.insertButton = insertButton;
    this.titleLimitInput = titleLimitInput;
  }

  public abstract void setMaxLength(int maxLength);

  public int getMaxLength() {
    return mMaxLength;
  }

  public abstract void setViewModel(LinkViewModel viewModel);

  public LinkViewModel getViewModel() {
    return mViewModel;
  }

  public static DialogAddLinkBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reading the default component makes sure DataBindingUtil is initialised
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static DialogAddLinkBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return ViewDataBinding.<DialogAddLinkBinding>inflateInternal(inflater, R.layout.dialog_add_link, root, attachToRoot, _bindingComponent);
  }

  public static DialogAddLinkBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates without a parent and leaves the result unattached.
    return inflate(inflater, null);
  }

  @Deprecated
  public static DialogAddLinkBinding inflate(LayoutInflater inflater,
      Object _bindingComponent) {
    return ViewDataBinding.<DialogAddLinkBinding>inflateInternal(inflater, R.layout.dialog_add_link, null, false, _bindingComponent);
  }

  public static DialogAddLinkBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DialogAddLinkBinding bind(View view, Object _bindingComponent) {
    return (DialogAddLinkBinding)bind(_bindingComponent, view, R.layout.dialog_add_link);
  }
}
