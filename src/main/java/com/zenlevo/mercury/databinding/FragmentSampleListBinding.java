/*
 * Binds the sample-list fragment layout, whose only exposed view is a RecyclerView, through the
 * data-binding framework. The inflate overloads inflate the layout's resource through
 * ViewDataBinding.inflateInternal. The bind overloads attach to a view that is already inflated.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlevo.mercury.R;

public abstract class FragmentSampleListBinding extends ViewDataBinding {
  /**
   * The list view taken from the layout; adapter and layout manager are left for the caller to
   * set.
   */
  public final RecyclerView listView;

  public FragmentSampleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }

  public static FragmentSampleListBinding inflate(LayoutInflater inflater) {
    // The two-argument call resolves to the component overload, passing null for both the parent
    // and the component.
    return inflate(inflater, null);
  }

  public static FragmentSampleListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentSampleListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The parent and attach flag behave as they do in LayoutInflater; the component may be null.
    return ViewDataBinding.<FragmentSampleListBinding>inflateInternal(inflater, R.layout.fragment_sample_list, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentSampleListBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentSampleListBinding>inflateInternal(inflater, R.layout.fragment_sample_list, null, false, component);
  }

  public static FragmentSampleListBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentSampleListBinding bind(View view, Object component) {
    // ViewDataBinding's bind returns the binding made for this layout, which the cast narrows to
    // this type.
    return (FragmentSampleListBinding)bind(component, view, R.layout.fragment_sample_list);
  }
}
