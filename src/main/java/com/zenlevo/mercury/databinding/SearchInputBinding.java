/*
 * Abstract binding for the search_input layout: an HStack input group holding an EditText and an
 * ImageButton, plus a TypingTextViewModel variable. Static bind and inflate methods create the
 * concrete binding from that layout, and setTypingViewModel is left to the implementation.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.zenlevo.hermes.utils.TypingTextViewModel;
import com.zenlevo.hermes.view.HStack;
import com.zenlevo.mercury.R;

public abstract class SearchInputBinding
  extends ViewDataBinding
{
  /**
   * Views with ids in the layout, handed in by the concrete binding's constructor.
   */
  public final ImageButton clearButton;
  public final EditText editText;
  public final HStack inputGroup;
  /**
   * Holds the last value given to setTypingViewModel; null until one is set.
   */
  protected TypingTextViewModel mTypingViewModel;
  
  public SearchInputBinding(Object bindingComponent, View root, int localFieldCount, ImageButton clearButton, EditText editText, HStack inputGroup)
  {
    super(bindingComponent, root, localFieldCount);
    this.clearButton = clearButton;
    this.editText = editText;
    this.inputGroup = inputGroup;
  }
  
  public static SearchInputBinding bind(View view)
  {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }
  
  @Deprecated
  public static SearchInputBinding bind(View view, Object component)
  {
    // The cast assumes the view was inflated from search_input.
    return (SearchInputBinding)ViewDataBinding.bind(component, view, R.layout.search_input);
  }
  
  public static SearchInputBinding inflate(LayoutInflater inflater)
  {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent and without attaching, so the root's layout params are not applied.
    return inflate(inflater, null);
  }
  
  public static SearchInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
  {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }
  
  @Deprecated
  public static SearchInputBinding inflate(LayoutInflater inflater, Object component)
  {
    return (SearchInputBinding)ViewDataBinding.inflateInternal(inflater, R.layout.search_input, null, false, component);
  }
  
  @Deprecated
  public static SearchInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component)
  {
    // With attachToRoot false, root only supplies layout params and the caller adds the view
    // itself.
    return (SearchInputBinding)ViewDataBinding.inflateInternal(inflater, R.layout.search_input, root, attachToRoot, component);
  }
  
  public TypingTextViewModel getTypingViewModel()
  {
    return this.mTypingViewModel;
  }
  
  public abstract void setTypingViewModel(TypingTextViewModel typingViewModel);
}
