/*
 * Abstract data-binding base for the screening-room video player layout: it exposes one public
 * field per view with an id, and three layout variables (chat, user, videoVM) kept in protected
 * fields. The setters are abstract, so the subclass decides which variables mark bindings dirty
 * and trigger a rebind; the getters just return what the subclass stored. All static factories,
 * including the deprecated ones, end in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_screening_room_video_player, and the concrete binding class for that layout is
 * created there and cast to this type.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zenlevo.hermes.view.HStack;
import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.chat.detail.VideoPlayInfoViewModel;
import com.zenlevo.mercury.ui.common.FixedSizeRecyclerView;
import com.zenlevo.mercury.ui.common.view.NoSkipSeekBar;
import com.zenlevo.mercury.ui.common.view.VolumeControlView;

public abstract class FragmentScreeningRoomVideoPlayerBinding extends ViewDataBinding {
  public final HStack addAVideo;

  public final LinearLayout buffering;

  public final View clickEventMask;

  public final View clickEventMaskWaiting;

  public final FrameLayout controlPageBackground;

  public final ImageView currentMusic;

  public final TextView errorContent;

  public final TextView errorTitle;

  public final ImageView musicView;

  public final ImageView nextVideo;

  public final FrameLayout orientationSwitch;

  public final LinearLayout playControl;

  public final FrameLayout playList;

  public final ImageView playVideo;

  public final FrameLayout playingPage;

  public final ImageView preVideo;

  public final ProgressBar progressIndicator;

  public final View speakerBackground;

  public final FixedSizeRecyclerView speakers;

  public final ImageView thumbView;

  public final ConstraintLayout videoControlPage;

  public final TextView videoDuration;

  public final HStack videoInfo;

  public final TextView videoName;

  public final NoSkipSeekBar videoProgressSeekbar;

  public final TextView videoProgressText;

  public final TextureView videoView;

  public final VolumeControlView volumeController;

  public final TextView waitingInfo;

  public final FrameLayout waitingPage;

  public final ImageView zoomOut;

  /**
   * Written only by the subclass's setChat; getChat returns it as is.
   */
  protected LiveData mChat;

  protected LiveData mUser;

  /**
   * Read by the subclass each time bindings execute, so replacing it takes effect on the next
   * pass.
   */
  protected VideoPlayInfoViewModel mVideoVM;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; the subclass passes
   * 3, one each for chat, user and the view model's screenLandscape LiveData.
   */
  public FragmentScreeningRoomVideoPlayerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HStack addAVideo, LinearLayout buffering, View clickEventMask,
      View clickEventMaskWaiting, FrameLayout controlPageBackground, ImageView currentMusic,
      TextView errorContent, TextView errorTitle, ImageView musicView, ImageView nextVideo,
      FrameLayout orientationSwitch, LinearLayout playControl, FrameLayout playList,
      ImageView playVideo, FrameLayout playingPage, ImageView preVideo,
      ProgressBar progressIndicator, View speakerBackground, FixedSizeRecyclerView speakers,
      ImageView thumbView, ConstraintLayout videoControlPage, TextView videoDuration,
      HStack videoInfo, TextView videoName, NoSkipSeekBar videoProgressSeekbar,
      TextView videoProgressText, TextureView videoView, VolumeControlView volumeController,
      TextView waitingInfo, FrameLayout waitingPage, ImageView zoomOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAVideo = addAVideo;
    this.buffering = buffering;
    this.clickEventMask = clickEventMask;
    this.clickEventMaskWaiting = clickEventMaskWaiting;
    this.controlPageBackground = controlPageBackground;
    this.currentMusic = currentMusic;
    this.errorContent = errorContent;
    this.errorTitle = errorTitle;
    this.musicView = musicView;
    this.nextVideo = nextVideo;
    this.orientationSwitch = orientationSwitch;
    this.playControl = playControl;
    this.playList = playList;
    this.playVideo = playVideo;
    this.playingPage = playingPage;
    this.preVideo = preVideo;
    this.progressIndicator = progressIndicator;
    this.speakerBackground = speakerBackground;
    this.speakers = speakers;
    this.thumbView = thumbView;
    this.videoControlPage = videoControlPage;
    this.videoDuration = videoDuration;
    this.videoInfo = videoInfo;
    this.videoName = videoName;
    this.videoProgressSeekbar = videoProgressSeekbar;
    this.videoProgressText = videoProgressText;
    this.videoView = videoView;
    this.volumeController = volumeController;
    this.waitingInfo = waitingInfo;
    this.waitingPage = waitingPage;
    this.zoomOut = zoomOut;
  }

  /**
   * Implementation decides whether a new value schedules a rebind; the subclass here only stores
   * it.
   */
  public abstract void setChat(LiveData chat);

  public LiveData getChat() {
    return mChat;
  }

  public abstract void setUser(LiveData user);

  public LiveData getUser() {
    return mUser;
  }

  public abstract void setVideoVM(VideoPlayInfoViewModel videoVM);

  public VideoPlayInfoViewModel getVideoVM() {
    return mVideoVM;
  }

  public static FragmentScreeningRoomVideoPlayerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The non-deprecated factories always pass a null component to the deprecated overloads below.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates without a parent and without attaching, so the root gets no LayoutParams from a
   * container.
   */
  public static FragmentScreeningRoomVideoPlayerBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static FragmentScreeningRoomVideoPlayerBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * Inflates the video player layout and returns the binding created for it; the type argument
   * casts the result to this class.
   */
  @Deprecated
  public static FragmentScreeningRoomVideoPlayerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentScreeningRoomVideoPlayerBinding>inflateInternal(inflater, R.layout.fragment_screening_room_video_player, root, attachToRoot, component);
  }

  /**
   * Same as the overload above with no parent and attach set to false.
   */
  @Deprecated
  public static FragmentScreeningRoomVideoPlayerBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentScreeningRoomVideoPlayerBinding>inflateInternal(inflater, R.layout.fragment_screening_room_video_player, null, false, component);
  }

  /**
   * ViewDataBinding.bind builds the binding for an already inflated view of this layout; the cast
   * assumes the view really came from R.layout.fragment_screening_room_video_player.
   */
  @Deprecated
  public static FragmentScreeningRoomVideoPlayerBinding bind(View view,
      Object component) {
    return (FragmentScreeningRoomVideoPlayerBinding)bind(component, view, R.layout.fragment_screening_room_video_player);
  }
}
