/*
 * Binds the fragment_edit_poll layout to a holder that exposes its RecyclerView and a
 * PollViewModel slot. Every static factory ends in ViewDataBinding.bind or inflateInternal with
 * that layout id and casts the result. The cast only succeeds while the layout's binding is this
 * type or a subclass. Concrete subclasses supply setPollViewModel, and the getter returns whatever
 * that setter stored.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.common.PollViewModel;

public abstract class FragmentEditPollBinding extends ViewDataBinding {
  /**
   * Found through the list_view id. It is final and is set once, by the constructor.
   */
  public final RecyclerView listView;

  protected PollViewModel mPollViewModel;

  public FragmentEditPollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }

  public static FragmentEditPollBinding bind(View view) {
    // Reading the default component makes sure DataBindingUtil is initialised
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static FragmentEditPollBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentEditPollBinding bind(View view, Object component) {
    return (FragmentEditPollBinding)bind(component, view, R.layout.fragment_edit_poll);
  }

  @Deprecated
  public static FragmentEditPollBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentEditPollBinding)inflateInternal(inflater, R.layout.fragment_edit_poll, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container.
   */
  public static FragmentEditPollBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentEditPollBinding inflate(LayoutInflater inflater,
      Object component) {
    return (FragmentEditPollBinding)inflateInternal(inflater, R.layout.fragment_edit_poll, null, false, component);
  }

  public abstract void setPollViewModel(PollViewModel pollViewModel);

  public PollViewModel getPollViewModel() {
    return mPollViewModel;
  }
}
