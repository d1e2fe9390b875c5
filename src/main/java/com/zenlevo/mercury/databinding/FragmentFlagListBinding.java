/*
 * Exposes the views of the flag-list form from the fragment_flag_list layout as final fields and
 * keeps a ReportViewModel slot for a subclass to fill. The constructor only stores the views it is
 * handed; finding them is left to the caller. The static bind and inflate overloads all end in
 * ViewDataBinding.bind or inflateInternal with this layout id and cast the result. The overloads
 * without a component argument first touch DataBindingUtil's default component, then pass null.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlevo.hermes.view.VStack;
import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.common.ReportViewModel;
import com.zenlevo.mercury.ui.common.view.ImageGridView;

public abstract class FragmentFlagListBinding extends ViewDataBinding {
  /**
   * In the concrete binding, its visibility follows the view model's showAddMediaButton.
   */
  public final FrameLayout addMediaButton;

  /**
   * Its selected state, not a checked state, shows whether the user should be blocked.
   */
  public final ImageView blockUserCheckbox;

  public final LinearLayout blockUserCheckboxRoot;

  /**
   * Two-way: its text is pushed from, and written back to, the view model's content.
   */
  public final EditText contentView;

  public final RecyclerView flagList;

  /**
   * Two-way with the view model's list of image providers.
   */
  public final ImageGridView imageGrid;

  public final VStack messageView;

  public final ScrollView scrollView;

  /**
   * Set only through setFlagViewModel and null until then. While it is null, the concrete binding
   * skips every view-model read.
   */
  protected ReportViewModel mFlagViewModel;

  public FragmentFlagListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout addMediaButton, ImageView blockUserCheckbox, LinearLayout blockUserCheckboxRoot,
      EditText contentView, RecyclerView flagList, ImageGridView imageGrid, VStack messageView,
      ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMediaButton = addMediaButton;
    this.blockUserCheckbox = blockUserCheckbox;
    this.blockUserCheckboxRoot = blockUserCheckboxRoot;
    this.contentView = contentView;
    this.flagList = flagList;
    this.imageGrid = imageGrid;
    this.messageView = messageView;
    this.scrollView = scrollView;
  }

  public static FragmentFlagListBinding bind(View view) {
    // Reading the default component makes sure DataBindingUtil is initialised
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static FragmentFlagListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentFlagListBinding bind(View view, Object component) {
    return (FragmentFlagListBinding)bind(component, view, R.layout.fragment_flag_list);
  }

  @Deprecated
  public static FragmentFlagListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentFlagListBinding)inflateInternal(inflater, R.layout.fragment_flag_list, root, attachToRoot, component);
  }

  public static FragmentFlagListBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentFlagListBinding inflate(LayoutInflater inflater,
      Object component) {
    return (FragmentFlagListBinding)inflateInternal(inflater, R.layout.fragment_flag_list, null, false, component);
  }

  public abstract void setFlagViewModel(ReportViewModel flagViewModel);

  public ReportViewModel getFlagViewModel() {
    return mFlagViewModel;
  }
}
