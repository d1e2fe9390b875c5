/*
 * Holds the user icon view of the voter cell layout and the voter property, along with factories
 * that inflate or bind that layout. setVoter is left to a subclass, and getVoter returns the
 * stored user. Each non-deprecated factory calls getDefaultComponent, discards the result and
 * passes null on as the component to the deprecated overload.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.user.UserIconView;
import com.zenlevo.mercurymodel.User;

public abstract class VoterCellBinding extends ViewDataBinding {
  public final UserIconView userIcon;

  protected User mVoter;

  public VoterCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UserIconView userIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userIcon = userIcon;
  }

  public abstract void setVoter(User voter);

  public User getVoter() {
    return mVoter;
  }

  public static VoterCellBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reading the mapper initializes its holder class
    DataBindingUtil.getDefaultComponent();
    // The default component is read but not used; null goes on as the component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static VoterCellBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.voter_cell, root, attachToRoot, component);
  }

  public static VoterCellBinding inflate(LayoutInflater inflater) {
    // reading the mapper initializes its holder class
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static VoterCellBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent, the layout is inflated detached and gets no parent layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.voter_cell, null, false, component);
  }

  public static VoterCellBinding bind(View view) {
    // reading the mapper initializes its holder class
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static VoterCellBinding bind(View view, Object component) {
    // The cast expects view to be the root of a voter_cell layout.
    return (VoterCellBinding)bind(component, view, R.layout.voter_cell);
  }
}
