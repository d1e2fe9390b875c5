/*
 * Holds typed references to the views of the poll_option_cell layout, plus five bindable inputs
 * that drive it: three StateFlow values, a Boolean highlight flag and the PollOptionCellHolder for
 * the row. A caller gets an instance from an inflate overload, which builds the layout, or from
 * bind, which wraps a view already built from it. Data then goes in through the setters. The
 * setters are abstract, so a subclass decides how each value reaches the views, and each getter
 * just returns its protected field.
 */
package com.zenlevo.mercury.databinding;

import kotlinx.coroutines.flow.StateFlow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.hermesglide.view.RoundedRectImageView;
import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.common.PollOptionCellHolder;

public abstract class PollOptionCellBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyHeadImage;

  @NonNull
  public final RoundedRectImageView headImage;

  @NonNull
  public final FrameLayout headImageRoot;

  @NonNull
  public final RoundedRectImageView headVideoPlay;

  @NonNull
  public final LinearLayout llOptionViewClickResult;

  @NonNull
  public final ImageView moreVoters;

  @NonNull
  public final ImageView myVoteIcon;

  @NonNull
  public final TextView optionContent;

  @NonNull
  public final TextView optionContentStart;

  @NonNull
  public final FrameLayout optionView;

  @NonNull
  public final FrameLayout optionViewClickResult;

  @NonNull
  public final ImageView percentBackground;

  @NonNull
  public final TextView resultOptionContent;

  @NonNull
  public final FrameLayout resultOptionView;

  @NonNull
  public final LinearLayout votedInfo;

  @NonNull
  public final FrameLayout votedInfoContainer;

  @NonNull
  public final LinearLayout voters;

  @NonNull
  public final TextView votersCount;

  /**
   * The StateFlow fields use the raw type, so the compiler checks nothing about the element type
   * the flows emit.
   */
  @Bindable
  protected StateFlow mShowResult;

  @Bindable
  protected StateFlow mShowResultClick;

  @Bindable
  protected StateFlow mShowVotedUsers;

  /**
   * Like every bindable field here, mHighlight starts as null, which is a state distinct from
   * false.
   */
  @Bindable
  protected Boolean mHighlight;

  @Bindable
  protected PollOptionCellHolder mCell;

  /**
   * The base constructor receives the binding component, the root view and the local field count
   * before any field is set. The arguments are positional, so swapping two of the same type (such
   * as headImage and headVideoPlay, or two of the FrameLayouts) would still compile but wire the
   * wrong views.
   */
  public PollOptionCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emptyHeadImage, RoundedRectImageView headImage, FrameLayout headImageRoot,
      RoundedRectImageView headVideoPlay, LinearLayout llOptionViewClickResult,
      ImageView moreVoters, ImageView myVoteIcon, TextView optionContent,
      TextView optionContentStart, FrameLayout optionView, FrameLayout optionViewClickResult,
      ImageView percentBackground, TextView resultOptionContent, FrameLayout resultOptionView,
      LinearLayout votedInfo, FrameLayout votedInfoContainer, LinearLayout voters,
      TextView votersCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyHeadImage = emptyHeadImage;
    this.headImage = headImage;
    this.headImageRoot = headImageRoot;
    this.headVideoPlay = headVideoPlay;
    this.llOptionViewClickResult = llOptionViewClickResult;
    this.moreVoters = moreVoters;
    this.myVoteIcon = myVoteIcon;
    this.optionContent = optionContent;
    this.optionContentStart = optionContentStart;
    this.optionView = optionView;
    this.optionViewClickResult = optionViewClickResult;
    this.percentBackground = percentBackground;
    this.resultOptionContent = resultOptionContent;
    this.resultOptionView = resultOptionView;
    this.votedInfo = votedInfo;
    this.votedInfoContainer = votedInfoContainer;
    this.voters = voters;
    this.votersCount = votersCount;
  }

  /**
   * The setter is abstract, so this class does not show whether mShowResult is updated;
   * getShowResult only reads whatever the field holds.
   */
  public abstract void setShowResult(@Nullable StateFlow showResult);

  @Nullable
  public StateFlow getShowResult() {
    return mShowResult;
  }

  public abstract void setShowResultClick(@Nullable StateFlow showResultClick);

  @Nullable
  public StateFlow getShowResultClick() {
    return mShowResultClick;
  }

  public abstract void setShowVotedUsers(@Nullable StateFlow showVotedUsers);

  @Nullable
  public StateFlow getShowVotedUsers() {
    return mShowVotedUsers;
  }

  public abstract void setHighlight(@Nullable Boolean highlight);

  @Nullable
  public Boolean getHighlight() {
    return mHighlight;
  }

  public abstract void setCell(@Nullable PollOptionCellHolder cell);

  @Nullable
  public PollOptionCellHolder getCell() {
    return mCell;
  }

  /**
   * Passes a null component. When attachToRoot is true, the inflated view is also added to root.
   */
  @NonNull
  public static PollOptionCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static PollOptionCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.poll_option_cell with the given inflater and returns the
    // binding for the new view tree, passing component through as the binding component.
    return ViewDataBinding.<PollOptionCellBinding>inflateInternal(inflater, R.layout.poll_option_cell, root, attachToRoot, component);
  }

  /**
   * With a null root and attachToRoot false, the caller must add the returned root view to a
   * parent itself. The layout's root layout_ attributes are also not resolved against any parent.
   */
  @NonNull
  public static PollOptionCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static PollOptionCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PollOptionCellBinding>inflateInternal(inflater, R.layout.poll_option_cell, null, false, component);
  }

  /**
   * Binds to an existing view inflated from poll_option_cell rather than inflating a new one.
   */
  public static PollOptionCellBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static PollOptionCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast to this type.
    return (PollOptionCellBinding)bind(component, view, R.layout.poll_option_cell);
  }
}
