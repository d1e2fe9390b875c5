package com.zenlevo.mercury.databinding;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;

/**
 * Data binding for cell_poll_item. Its only child is the included poll_panel, exposed as its own
 * PollPanelBinding, and it has no variables of its own.
 */
public abstract class CellPollItemBinding extends ViewDataBinding {
  public final PollPanelBinding pollPanel;

  public CellPollItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PollPanelBinding pollPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pollPanel = pollPanel;
  }

  public static CellPollItemBinding inflate(LayoutInflater inflater) {
    // Initializes DataBindingUtil, which builds the mapper, as a read of the default component.
    DataBindingUtil.getDefaultComponent();
    // Lacking a (LayoutInflater, ViewGroup) overload, null resolves to the component overload:
    // inflated with no parent, not attached.
    return inflate(inflater, null);
  }

  public static CellPollItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Initializes DataBindingUtil, which builds the mapper, as a read of the default component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static CellPollItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root may be null only when attachToRoot is false.
    return ViewDataBinding.<CellPollItemBinding>inflateInternal(inflater, R.layout.cell_poll_item, root, attachToRoot, component);
  }

  @Deprecated
  public static CellPollItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<CellPollItemBinding>inflateInternal(inflater, R.layout.cell_poll_item, null, false, component);
  }

  public static CellPollItemBinding bind(View view) {
    // Initializes DataBindingUtil, which builds the mapper, as a read of the default component.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static CellPollItemBinding bind(View view, Object component) {
    // The base bind looks the layout up by id and returns the base type, hence the cast.
    return (CellPollItemBinding)bind(component, view, R.layout.cell_poll_item);
  }
}
