/*
 * Typed access to the live_talking_member layout: public final references to six views, six
 * bindable variables readable through getters, and abstract setters that
 * LiveTalkingMemberBindingImpl implements by storing the value, marking it dirty and requesting a
 * rebind. Callers get an instance through the static inflate or bind methods. The overloads
 * without a component first touch the default component, then delegate to their deprecated
 * counterparts. Those pass R.layout.live_talking_member into ViewDataBinding's inflate or bind
 * machinery.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zenlevo.hermes.view.HStack;
import com.zenlevo.mercury.R;
import com.zenlevo.mercurymodel.User;

public abstract class LiveTalkingMemberBinding extends ViewDataBinding {
  @NonNull
  public final HStack adminContainer;

  @NonNull
  public final TextView adminLabel;

  @NonNull
  public final ImageView breathView;

  @NonNull
  public final FrameLayout memberView;

  @NonNull
  public final ImageView teamCloverIcon;

  @NonNull
  public final TextView userNameView;

  @Bindable
  protected LiveData mConnectionStatus;

  @Bindable
  protected LiveData mIsSpeaking;

  @Bindable
  protected LiveData mMuteByAdmin;

  @Bindable
  protected LiveData mMuteByPresenter;

  @Bindable
  protected Boolean mShowUserName;

  @Bindable
  protected User mUser;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve.
   * LiveTalkingMemberBindingImpl passes 4, one for each LiveData variable, and registers them as
   * slots 0 to 3.
   */
  public LiveTalkingMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HStack adminContainer, TextView adminLabel, ImageView breathView, FrameLayout memberView,
      ImageView teamCloverIcon, TextView userNameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adminContainer = adminContainer;
    this.adminLabel = adminLabel;
    this.breathView = breathView;
    this.memberView = memberView;
    this.teamCloverIcon = teamCloverIcon;
    this.userNameView = userNameView;
  }

  /**
   * Each setter stores its argument in the matching protected field and schedules a rebind. The
   * four LiveData setters also start observing the new LiveData and stop observing the old one.
   */
  public abstract void setConnectionStatus(@Nullable LiveData connectionStatus);

  public abstract void setIsSpeaking(@Nullable LiveData isSpeaking);

  public abstract void setMuteByAdmin(@Nullable LiveData muteByAdmin);

  public abstract void setMuteByPresenter(@Nullable LiveData muteByPresenter);

  public abstract void setShowUserName(@Nullable Boolean showUserName);

  public abstract void setUser(@Nullable User user);

  /**
   * The getters return whatever the last setter call stored, and null before any call. The
   * LiveData getters return the holder itself, not its current value.
   */
  @Nullable
  public LiveData getConnectionStatus() {
    return mConnectionStatus;
  }

  @Nullable
  public LiveData getIsSpeaking() {
    return mIsSpeaking;
  }

  @Nullable
  public LiveData getMuteByAdmin() {
    return mMuteByAdmin;
  }

  @Nullable
  public LiveData getMuteByPresenter() {
    return mMuteByPresenter;
  }

  @Nullable
  public Boolean getShowUserName() {
    return mShowUserName;
  }

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static LiveTalkingMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading the default component makes sure DataBindingUtil is initialized
    DataBindingUtil.getDefaultComponent();
    // Passes a null component to the four-argument overload, which does the actual inflation.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LiveTalkingMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; root and attachToRoot follow
    // the usual LayoutInflater rules for parent and attachment.
    return ViewDataBinding.<LiveTalkingMemberBinding>inflateInternal(inflater, R.layout.live_talking_member, root, attachToRoot, component);
  }

  @NonNull
  public static LiveTalkingMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Reading the default component makes sure DataBindingUtil is initialized
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static LiveTalkingMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<LiveTalkingMemberBinding>inflateInternal(inflater, R.layout.live_talking_member, null, false, component);
  }

  public static LiveTalkingMemberBinding bind(@NonNull View view) {
    // Reading the default component makes sure DataBindingUtil is initialized
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static LiveTalkingMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be a root inflated from live_talking_member, the same layout id the
    // inflate overloads use.
    return (LiveTalkingMemberBinding)bind(component, view, R.layout.live_talking_member);
  }
}
