/*
 * Declares the typed view references and the user variable for the message_template layout, and
 * leaves setUser to a subclass that records the value and schedules a rebind. The static inflate
 * and bind methods all go through the androidx data binding entry points with this layout ID. The
 * overloads without a component argument call DataBindingUtil.getDefaultComponent and then pass
 * null as the component to the deprecated overloads. getUser returns whatever the last setUser
 * stored, or null before any call.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.hermes.view.HStack;
import com.zenlevo.hermesglide.view.OvalImageView;
import com.zenlevo.mercury.R;
import com.zenlevo.mercurymodel.User;

public abstract class MessageTemplateBinding extends ViewDataBinding {
  /**
   * Last value handed to setUser; the implementation reads it when it executes bindings.
   */
  protected User mUser;

  public final HStack authorIconContainer;

  public final TextView content;

  public final OvalImageView ovalImage;

  public MessageTemplateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HStack authorIconContainer, TextView content,
      OvalImageView ovalImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorIconContainer = authorIconContainer;
    this.content = content;
    this.ovalImage = ovalImage;
  }

  public abstract void setUser(User user);

  public User getUser() {
    return mUser;
  }

  public static MessageTemplateBinding inflate(LayoutInflater inflater) {
    // The default component returned here is discarded; null is passed on as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static MessageTemplateBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<MessageTemplateBinding>inflateInternal(inflater, R.layout.message_template, null, false, component);
  }

  public static MessageTemplateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static MessageTemplateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<MessageTemplateBinding>inflateInternal(inflater, R.layout.message_template, root, attachToRoot, component);
  }

  public static MessageTemplateBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static MessageTemplateBinding bind(View view, Object component) {
    // The cast throws ClassCastException if the library returns a binding of another type for this
    // layout ID.
    return (MessageTemplateBinding) ViewDataBinding.bind(component, view, R.layout.message_template);
  }
}
