/*
 * Declares the view fields and bindable properties of the voice chat player layout, plus static
 * factories that inflate or bind it. The view references are fixed at construction. The user and
 * the isMuted LiveData are set through abstract setters, which the subclass implements to mark the
 * binding dirty. Every factory ends in inflateInternal or bind with the voice_chat_all_players
 * layout, and the non-deprecated ones pass the default binding component.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.chat.list.VerticalLine;
import com.zenlevo.mercurymodel.User;

public abstract class VoiceChatAllPlayersBinding extends ViewDataBinding {
  public final LinearLayout bottomBar;

  public final View bottomMargin;

  public final LinearLayout bottomRoleListRight;

  /**
   * This is the binding of the included user title layout, not a plain view.
   */
  public final UserTitleViewBinding liveMemberName;

  public final FrameLayout rolePlayer;

  public final ImageView showMenu;

  public final VerticalLine verticalLine;

  protected User mUser;

  /**
   * This holds the LiveData itself, and getIsMuted returns the LiveData, not its current value.
   */
  protected LiveData mIsMuted;

  /**
   * _localFieldCount sizes the table of observed fields that the base class keeps.
   */
  public VoiceChatAllPlayersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomBar, View bottomMargin, LinearLayout bottomRoleListRight,
      UserTitleViewBinding liveMemberName, FrameLayout rolePlayer, ImageView showMenu,
      VerticalLine verticalLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.bottomMargin = bottomMargin;
    this.bottomRoleListRight = bottomRoleListRight;
    this.liveMemberName = liveMemberName;
    this.rolePlayer = rolePlayer;
    this.showMenu = showMenu;
    this.verticalLine = verticalLine;
  }

  public abstract void setUser(User user);

  public User getUser() {
    return mUser;
  }

  public abstract void setIsMuted(LiveData isMuted);

  public LiveData getIsMuted() {
    return mIsMuted;
  }

  public static VoiceChatAllPlayersBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reading the mapper initializes its holder class
    // The default binding component is passed on to the inflated binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VoiceChatAllPlayersBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.voice_chat_all_players, root, attachToRoot, component);
  }

  public static VoiceChatAllPlayersBinding inflate(LayoutInflater inflater) {
    // reading the mapper initializes its holder class
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VoiceChatAllPlayersBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent, the layout is inflated detached and gets no parent layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.voice_chat_all_players, null, false, component);
  }

  public static VoiceChatAllPlayersBinding bind(View view) {
    // reading the mapper initializes its holder class
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VoiceChatAllPlayersBinding bind(View view, Object component) {
    // The cast expects view to be the root of a voice_chat_all_players layout.
    return (VoiceChatAllPlayersBinding)bind(component, view, R.layout.voice_chat_all_players);
  }
}
