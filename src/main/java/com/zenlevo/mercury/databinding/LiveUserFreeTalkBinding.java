/*
 * Declares the typed binding for the live_user_free_talk layout: four views (avatar, muted and
 * offline indicators, speaker name) and four bindable variables, namely three LiveData values for
 * status, mute and speaking state plus a Media icon. The setters are abstract, so a subclass
 * decides how each variable is observed and when the views refresh, while the getters return the
 * stored fields. Instances come from inflate for a new view or from bind for an existing one. The
 * overloads without a component forward DataBindingUtil's default component.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zenlevo.mercury.R;
import com.zenlevo.mercurymodel.Media;

public abstract class LiveUserFreeTalkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView liveUserAvatar;

  @NonNull
  public final ImageView liveUserMuted;

  @NonNull
  public final ImageView liveUserOffline;

  @NonNull
  public final TextView speakerName;

  /**
   * Stores the LiveData whose Integer value the implementation compares with 2, 3 and 4 to choose
   * which status views are shown.
   */
  @Bindable
  protected LiveData mAgoraStatus;

  @Bindable
  protected LiveData mIsMuted;

  @Bindable
  protected LiveData mIsSpeaking;

  /**
   * Held as a plain Media rather than LiveData, so a change inside the Media object is not
   * observed; the avatar refreshes after setIcon is called.
   */
  @Bindable
  protected Media mIcon;

  public LiveUserFreeTalkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView liveUserAvatar, ImageView liveUserMuted, ImageView liveUserOffline,
      TextView speakerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liveUserAvatar = liveUserAvatar;
    this.liveUserMuted = liveUserMuted;
    this.liveUserOffline = liveUserOffline;
    this.speakerName = speakerName;
  }

  public abstract void setAgoraStatus(@Nullable LiveData agoraStatus);

  @Nullable
  public LiveData getAgoraStatus() {
    return mAgoraStatus;
  }

  public abstract void setIsMuted(@Nullable LiveData isMuted);

  @Nullable
  public LiveData getIsMuted() {
    return mIsMuted;
  }

  public abstract void setIsSpeaking(@Nullable LiveData isSpeaking);

  @Nullable
  public LiveData getIsSpeaking() {
    return mIsSpeaking;
  }

  public abstract void setIcon(@Nullable Media Icon);

  @Nullable
  public Media getIcon() {
    return mIcon;
  }

  @NonNull
  public static LiveUserFreeTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveUserFreeTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveUserFreeTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveUserFreeTalkBinding>inflateInternal(inflater, R.layout.live_user_free_talk, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LiveUserFreeTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the view without a parent and without attaching it, so the caller places the root
    // view itself.
    return ViewDataBinding.<LiveUserFreeTalkBinding>inflateInternal(inflater, R.layout.live_user_free_talk, null, false, component);
  }

  public static LiveUserFreeTalkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveUserFreeTalkBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view of the live_user_free_talk layout and casts the
    // result to this type.
    return (LiveUserFreeTalkBinding)bind(component, view, R.layout.live_user_free_talk);
  }
}
