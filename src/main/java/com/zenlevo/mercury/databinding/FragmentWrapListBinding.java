/*
 * Abstract data-binding class for the wrapped list layout. It holds the layout's bottom container,
 * main content, list, paging state and top inset, plus a bindable LiveData draft count. The
 * concrete subclass decides what setting that count does. Every inflate overload funnels into
 * ViewDataBinding.inflateInternal with the same layout resource, and the forms without a component
 * supply DataBindingUtil's default one. bind likewise defers to the library's lookup of the
 * binding for that layout and casts the result.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zenlevo.hermes.nav.InsetLayout;
import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.common.FixedSizeRecyclerView;

public abstract class FragmentWrapListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final InsetLayout htabMaincontent;

  @NonNull
  public final FixedSizeRecyclerView listView;

  /**
   * A nested binding for an included paging-state layout rather than a plain view.
   */
  @NonNull
  public final PagingStateBinding stateView;

  @NonNull
  public final FrameLayout topInset;

  /**
   * Untyped LiveData; it is null until the subclass setter stores a value, and getDraftCount
   * returns it unchanged.
   */
  @Bindable
  protected LiveData mDraftCount;

  public FragmentWrapListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomContainer, InsetLayout htabMaincontent, FixedSizeRecyclerView listView,
      PagingStateBinding stateView, FrameLayout topInset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.htabMaincontent = htabMaincontent;
    this.listView = listView;
    this.stateView = stateView;
    this.topInset = topInset;
  }

  /**
   * Implemented by the generated subclass, which decides whether the value is observed and whether
   * setting it schedules a rebind.
   */
  public abstract void setDraftCount(@Nullable LiveData draftCount);

  @Nullable
  public LiveData getDraftCount() {
    return mDraftCount;
  }

  @NonNull
  public static FragmentWrapListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload taking a component, which inflates with no parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWrapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, filled in with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWrapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentWrapListBinding>inflateInternal(inflater, R.layout.fragment_wrap_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentWrapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentWrapListBinding>inflateInternal(inflater, R.layout.fragment_wrap_list, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentWrapListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWrapListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The library chooses the binding class registered for this layout resource; the cast fails if
    // the view came from a different layout.
    return (FragmentWrapListBinding)bind(bindingComponent, view, R.layout.fragment_wrap_list);
  }
}
