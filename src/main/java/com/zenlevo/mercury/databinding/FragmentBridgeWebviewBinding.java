/*
 * Wraps the bridge webview layout, whose root InsetLayout is the only view held and is exposed
 * both as the root and as the insetLayout field.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenlevo.hermes.nav.InsetLayout;
import com.zenlevo.mercury.R;

public final class FragmentBridgeWebviewBinding implements ViewBinding {
  private final InsetLayout rootView;

  public final InsetLayout insetLayout;

  private FragmentBridgeWebviewBinding(InsetLayout rootView,
      InsetLayout insetLayout) {
    this.rootView = rootView;
    this.insetLayout = insetLayout;
  }

  @Override
  public InsetLayout getRoot() {
    return rootView;
  }

  public static FragmentBridgeWebviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentBridgeWebviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent by hand after inflation, so a non-null parent is needed when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bridge_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBridgeWebviewBinding bind(View rootView) {
    // A null root is rejected up front with a NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and field are the same object; a root of any other type makes the cast throw
    // ClassCastException.
    InsetLayout insetLayout = (InsetLayout) rootView;

    return new FragmentBridgeWebviewBinding((InsetLayout) rootView, insetLayout);
  }
}
