/*
 * Declares the view fields and the view model slot for the online status list layout, plus static
 * entry points that create a binding either by inflating that layout or by wrapping an existing
 * view. A subclass passes the views in once through the constructor and they are never reassigned;
 * the view model is stored by the subclass's setViewModel and read back through getViewModel. Each
 * inflate or bind overload without a component argument uses DataBindingUtil's default component.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlevo.hermes.nav.InsetLayout;
import com.zenlevo.hermes.view.ProgressTextButton;
import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.mood.CustomizeStatusViewModel;

public abstract class FragmentOnlineStatusListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listView;

  /**
   * A binding for an included load-state layout rather than a plain view.
   */
  @NonNull
  public final CommonLoadStateBinding loadState;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final TextView lockTitle;

  @NonNull
  public final FrameLayout lockView;

  @NonNull
  public final LinearLayout lockViewContent;

  @NonNull
  public final InsetLayout mainContent;

  @NonNull
  public final FrameLayout slider;

  @NonNull
  public final LinearLayout stickerLinear;

  @NonNull
  public final FrameLayout tabLayout;

  @NonNull
  public final ProgressTextButton unlockButton;

  /**
   * Written by the subclass's setViewModel; null until that is called.
   */
  protected CustomizeStatusViewModel mViewModel;

  public FragmentOnlineStatusListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView, CommonLoadStateBinding loadState, ImageView lockIcon, TextView lockTitle,
      FrameLayout lockView, LinearLayout lockViewContent, InsetLayout mainContent, FrameLayout slider,
      LinearLayout stickerLinear, FrameLayout tabLayout, ProgressTextButton unlockButton) {
    // _localFieldCount tells ViewDataBinding how many observed fields the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.loadState = loadState;
    this.lockIcon = lockIcon;
    this.lockTitle = lockTitle;
    this.lockView = lockView;
    this.lockViewContent = lockViewContent;
    this.mainContent = mainContent;
    this.slider = slider;
    this.stickerLinear = stickerLinear;
    this.tabLayout = tabLayout;
    this.unlockButton = unlockButton;
  }

  public abstract void setViewModel(@Nullable CustomizeStatusViewModel viewModel);

  @Nullable
  public CustomizeStatusViewModel getViewModel() {
    // Returns whatever was last stored, which may be null.
    return mViewModel;
  }

  @NonNull
  public static FragmentOnlineStatusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnlineStatusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_online_status_list under root and returns the binding created for it.
    return ViewDataBinding.<FragmentOnlineStatusListBinding>inflateInternal(inflater, R.layout.fragment_online_status_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnlineStatusListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnlineStatusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentOnlineStatusListBinding>inflateInternal(inflater, R.layout.fragment_online_status_list, null, false, component);
  }

  public static FragmentOnlineStatusListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnlineStatusListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an existing view of fragment_online_status_list and casts it to
    // this type.
    return (FragmentOnlineStatusListBinding)bind(component, view, R.layout.fragment_online_status_list);
  }
}
