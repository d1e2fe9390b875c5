/*
 * Base binding for the color picker fragment layout, holding its thirteen views with ids as public
 * final fields, plus the PickedColorViewModel variable. Callers get an instance through the static
 * inflate or bind methods, each of which ends in inflateInternal or bind with
 * R.layout.fragment_color_picker and casts the result to this type. setViewModel is left abstract,
 * so the concrete binding decides how a new model is applied.
 */
package com.zenlevo.mercurystyle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlevo.mercurystyle.R;
import com.zenlevo.mercurystyle.fragment.PickedColorViewModel;
import com.google.android.material.imageview.ShapeableImageView;

@SuppressWarnings("unchecked")
public abstract class FragmentColorPickerBinding extends ViewDataBinding {

  @NonNull
  public final Button applyButton;

  @NonNull
  public final ImageView baseImageView;

  @NonNull
  public final ShapeableImageView blackImageView;

  @NonNull
  public final ImageView colorPointer;

  @NonNull
  public final LinearLayout colorSample;

  @NonNull
  public final TextView colorSampleBegin;

  @NonNull
  public final EditText colorSampleEdit;

  @NonNull
  public final AppCompatSeekBar huePicker;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout svPanel;

  @NonNull
  public final View topSpace;

  @NonNull
  public final ShapeableImageView whiteImageView;

  /**
   * Set only through the subclass's setViewModel; it stays null until then and getViewModel
   * returns it as is.
   */
  protected PickedColorViewModel mViewModel;

  public FragmentColorPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button applyButton, ImageView baseImageView, ShapeableImageView blackImageView,
      ImageView colorPointer, LinearLayout colorSample, TextView colorSampleBegin,
      EditText colorSampleEdit, AppCompatSeekBar huePicker, RecyclerView listView,
      NestedScrollView scrollView, FrameLayout svPanel, View topSpace,
      ShapeableImageView whiteImageView) {
    // _localFieldCount is the number of observable fields the subclass will watch;
    // FragmentColorPickerBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.baseImageView = baseImageView;
    this.blackImageView = blackImageView;
    this.colorPointer = colorPointer;
    this.colorSample = colorSample;
    this.colorSampleBegin = colorSampleBegin;
    this.colorSampleEdit = colorSampleEdit;
    this.huePicker = huePicker;
    this.listView = listView;
    this.scrollView = scrollView;
    this.svPanel = svPanel;
    this.topSpace = topSpace;
    this.whiteImageView = whiteImageView;
  }

  public abstract void setViewModel(@Nullable PickedColorViewModel viewModel);

  @Nullable
  public PickedColorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentColorPickerBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static FragmentColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while fragment_color_picker is bound to this class; otherwise it fails
    // with ClassCastException.
    return (FragmentColorPickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_color_picker, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentColorPickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_color_picker, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentColorPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // bind reuses a view that is already inflated, and that view must come from
    // fragment_color_picker.
    return (FragmentColorPickerBinding)bind(component, view, R.layout.fragment_color_picker);
  }
}
