/*
 * Gives callers typed handles to the poll panel's option RecyclerView and subtitle TextView, and
 * keeps the StateFlow given to setPoll for a concrete subclass to bind from. Each static inflate
 * or bind helper funnels into a component-taking overload. That overload passes
 * R.layout.editing_poll_panel to the data binding runtime and casts the result to this type.
 */
package com.zenlevo.mercury.databinding;

import kotlinx.coroutines.flow.StateFlow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlevo.mercury.R;

/**
 * Binding for the editing_poll_panel layout. It exposes the option list and subtitle, plus a
 * StateFlow poll variable.
 */
public abstract class EditingPollPanelBinding extends ViewDataBinding {

  public final RecyclerView optionList;

  public final TextView subtitleView;

  /**
   * Stays null until setPoll runs, and getPoll returns the same instance that was set.
   */
  protected StateFlow mPoll;

  public EditingPollPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView optionList, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionList = optionList;
    this.subtitleView = subtitleView;
  }

  public abstract void setPoll(StateFlow poll);

  public StateFlow getPoll() {
    return mPoll;
  }

  public static EditingPollPanelBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static EditingPollPanelBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Uses no parent and no attach, so the caller must add the returned root view to a hierarchy
    // itself.
    return inflate(inflater, null);
  }

  @Deprecated
  public static EditingPollPanelBinding inflate(LayoutInflater inflater,
      Object component) {
    return (EditingPollPanelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.editing_poll_panel, null, false, component);
  }

  @Deprecated
  public static EditingPollPanelBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (EditingPollPanelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.editing_poll_panel, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from editing_poll_panel rather than inflating a fresh one; the
   * cast assumes the view came from that layout.
   */
  public static EditingPollPanelBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static EditingPollPanelBinding bind(View view, Object component) {
    return (EditingPollPanelBinding)bind(component, view, R.layout.editing_poll_panel);
  }
}
