/*
 * Declares the name card layout binding: ten view fields set once in the constructor, and a user
 * LiveData whose setter is left abstract. Subclasses supply setUser and the observing logic and
 * decide when a rebind runs. The static inflate and bind methods all end in
 * ViewDataBinding.inflateInternal or bind with the name card layout id, so they return an instance
 * of whatever subclass the data binding mapper creates for that layout.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zenlevo.hermes.nav.InsetLayout;
import com.zenlevo.hermes.view.ProgressImageButton;
import com.zenlevo.hermes.view.ProgressTextButton;
import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.user.UserIconView;

public abstract class FragmentChatNamecardBinding extends ViewDataBinding {
  /**
   * View fields are final and assigned only in the constructor, so they keep pointing at the views
   * of one inflated layout.
   */
  public final ProgressTextButton chatButton;

  public final ProgressTextButton followButton;

  public final LinearLayout followContainer;

  public final InsetLayout rootContainer;

  public final TextView sid;

  public final ImageView teamCloverIcon;

  public final ProgressImageButton unfollowButton;

  public final UserIconView userIcon;

  public final TextView userName;

  public final ImageView verifiedMark;

  /**
   * Holds the user LiveData last set through setUser; read back by getUser and by subclasses when
   * they bind.
   */
  protected LiveData mUser;

  public FragmentChatNamecardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressTextButton chatButton, ProgressTextButton followButton, LinearLayout followContainer,
      InsetLayout rootContainer, TextView sid, ImageView teamCloverIcon,
      ProgressImageButton unfollowButton, UserIconView userIcon, TextView userName,
      ImageView verifiedMark) {
    // _localFieldCount tells the base class how many observable fields subclasses may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.chatButton = chatButton;
    this.followButton = followButton;
    this.followContainer = followContainer;
    this.rootContainer = rootContainer;
    this.sid = sid;
    this.teamCloverIcon = teamCloverIcon;
    this.unfollowButton = unfollowButton;
    this.userIcon = userIcon;
    this.userName = userName;
    this.verifiedMark = verifiedMark;
  }

  /**
   * Implementations must also register the LiveData for observation and request a rebind.
   */
  public abstract void setUser(LiveData user);

  public LiveData getUser() {
    return mUser;
  }

  public static FragmentChatNamecardBinding inflate(LayoutInflater inflater) {
    // Reading the default component makes sure DataBindingUtil is initialized
    DataBindingUtil.getDefaultComponent();
    // Delegates to the overload taking a component, with null so the default component applies.
    return inflate(inflater, null);
  }

  public static FragmentChatNamecardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Ensures the data binding utility is initialized before the component overload runs.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentChatNamecardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // A null root with attachToRoot false gives a detached view tree.
    return ViewDataBinding.<FragmentChatNamecardBinding>inflateInternal(inflater, R.layout.fragment_chat_namecard, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentChatNamecardBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentChatNamecardBinding>inflateInternal(inflater, R.layout.fragment_chat_namecard, null, false, component);
  }

  public static FragmentChatNamecardBinding bind(View view) {
    // Makes sure DataBindingUtil is initialized before binding an existing view.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentChatNamecardBinding bind(View view, Object component) {
    // Binds a view already inflated from the name card layout; the cast relies on the layout id
    // matching this binding type.
    return (FragmentChatNamecardBinding)bind(component, view, R.layout.fragment_chat_namecard);
  }
}
