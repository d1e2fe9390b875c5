/*
 * Declares the data-binding class for the fragment_bottom_option layout. It keeps the child views,
 * plus the panel binding of an included layout, as final fields, and it exposes a draftCount
 * LiveData variable that a concrete subclass sets. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with this layout's id, which builds or attaches to the
 * tree and returns the binding for it.
 */
package com.zenlevo.mercury.databinding;

import androidx.lifecycle.LiveData;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zenlevo.hermes.nav.InsetLayout;
import com.zenlevo.hermes.view.HStack;
import com.zenlevo.hermesglide.view.RoundedRectImageView;
import com.zenlevo.mercury.R;

public abstract class FragmentBottomOptionBinding extends ViewDataBinding {
  /**
   * Only the getter here reads this field and nothing here writes it, so it stays null until a
   * subclass's setDraftCount stores a value; as a raw LiveData, its element type is not checked.
   */
  protected LiveData mDraftCount;

  @NonNull
  public final RoundedRectImageView circleIcon;

  @NonNull
  public final HStack circleInfo;

  @NonNull
  public final TextView circleName;

  @NonNull
  public final TextView createTip;

  @NonNull
  public final HStack draftButton;

  @NonNull
  public final InsetLayout htabMaincontent;

  @NonNull
  public final LayoutComposeOptionsBinding panel;

  @NonNull
  public final View space;

  @NonNull
  public final TextView tags;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
   * observed fields.
   */
  @SuppressWarnings("deprecation")
  public FragmentBottomOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedRectImageView circleIcon, HStack circleInfo, TextView circleName, TextView createTip,
      HStack draftButton, InsetLayout htabMaincontent, LayoutComposeOptionsBinding panel, View space,
      TextView tags) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleIcon = circleIcon;
    this.circleInfo = circleInfo;
    this.circleName = circleName;
    this.createTip = createTip;
    this.draftButton = draftButton;
    this.htabMaincontent = htabMaincontent;
    this.panel = panel;
    this.space = space;
    this.tags = tags;
  }

  /**
   * Implemented by the concrete binding; getDraftCount reflects the new value only once that
   * implementation has assigned mDraftCount.
   */
  public abstract void setDraftCount(@Nullable LiveData draftCount);

  @Nullable
  public LiveData getDraftCount() {
    return mDraftCount;
  }

  @NonNull
  public static FragmentBottomOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload that takes a component, passing the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBottomOptionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Reading the default component makes sure DataBindingUtil is initialized.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentBottomOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed on to inflation unchanged, so with attachToRoot true the
    // new tree is added to root.
    return ViewDataBinding.<FragmentBottomOptionBinding>inflateInternal(inflater, R.layout.fragment_bottom_option, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBottomOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomOptionBinding>inflateInternal(inflater, R.layout.fragment_bottom_option, null, false, component);
  }

  public static FragmentBottomOptionBinding bind(@NonNull View view) {
    // Reading the default component makes sure DataBindingUtil is initialized.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentBottomOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id, so the view must be a tree inflated
    // from fragment_bottom_option for the cast to hold.
    return (FragmentBottomOptionBinding)bind(component, view, R.layout.fragment_bottom_option);
  }
}
