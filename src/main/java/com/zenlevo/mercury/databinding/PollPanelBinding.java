/*
 * Exposes the views of the poll_panel layout, together with six bindable inputs for the panel. The
 * views include two nested icon bindings and the RecyclerView that lists the options. An instance
 * comes from inflate, which builds the layout, or from bind, which wraps an existing view. Values
 * go in through the abstract setters, whose subclass implementation applies them to the views, and
 * the getters return the protected fields.
 */
package com.zenlevo.mercury.databinding;

import kotlinx.coroutines.flow.StateFlow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlevo.mercury.R;

public abstract class PollPanelBinding extends ViewDataBinding {
  @NonNull
  public final TextView changeVoteButton;

  @NonNull
  public final View divider;

  /**
   * iconPoll and iconPollNotMessage are bindings for included layouts rather than plain views, so
   * their own views are reached through these objects.
   */
  @NonNull
  public final PollIconBinding iconPoll;

  @NonNull
  public final PollIconNotMessageBinding iconPollNotMessage;

  /**
   * Only the reference is kept here; nothing in this class sets the list's adapter, layout manager
   * or items.
   */
  @NonNull
  public final RecyclerView optionList;

  @NonNull
  public final TextView pollTitle;

  @NonNull
  public final View reactionDivider;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView viewResultButton;

  /**
   * mPoll, mShowViewResultButton and mShowChangeVoteButton are StateFlow. isMessage,
   * messageHasReaction and showReadMoreButton are plain Booleans, which update the screen only
   * when their setters run again.
   */
  @Bindable
  protected StateFlow mPoll;

  @Bindable
  protected StateFlow mShowViewResultButton;

  @Bindable
  protected Boolean mIsMessage;

  @Bindable
  protected Boolean mMessageHasReaction;

  @Bindable
  protected StateFlow mShowChangeVoteButton;

  @Bindable
  protected Boolean mShowReadMoreButton;

  /**
   * The base constructor runs first, then each positional argument is stored in its field. divider
   * and reactionDivider are both plain View, and so are several of the TextViews, so passing them
   * in the wrong order would still compile.
   */
  public PollPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView changeVoteButton, View divider, PollIconBinding iconPoll,
      PollIconNotMessageBinding iconPollNotMessage, RecyclerView optionList, TextView pollTitle,
      View reactionDivider, TextView subtitleView, TextView viewResultButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeVoteButton = changeVoteButton;
    this.divider = divider;
    this.iconPoll = iconPoll;
    this.iconPollNotMessage = iconPollNotMessage;
    this.optionList = optionList;
    this.pollTitle = pollTitle;
    this.reactionDivider = reactionDivider;
    this.subtitleView = subtitleView;
    this.viewResultButton = viewResultButton;
  }

  /**
   * setPoll is abstract; getPoll returns whatever mPoll holds, which is null until an
   * implementation assigns it.
   */
  public abstract void setPoll(@Nullable StateFlow poll);

  @Nullable
  public StateFlow getPoll() {
    return mPoll;
  }

  public abstract void setShowViewResultButton(@Nullable StateFlow showViewResultButton);

  @Nullable
  public StateFlow getShowViewResultButton() {
    return mShowViewResultButton;
  }

  /**
   * The Boolean setters take a boxed value, so null is accepted as a third state beside true and
   * false.
   */
  public abstract void setIsMessage(@Nullable Boolean isMessage);

  @Nullable
  public Boolean getIsMessage() {
    return mIsMessage;
  }

  public abstract void setMessageHasReaction(@Nullable Boolean messageHasReaction);

  @Nullable
  public Boolean getMessageHasReaction() {
    return mMessageHasReaction;
  }

  public abstract void setShowChangeVoteButton(
      @Nullable StateFlow showChangeVoteButton);

  @Nullable
  public StateFlow getShowChangeVoteButton() {
    return mShowChangeVoteButton;
  }

  public abstract void setShowReadMoreButton(@Nullable Boolean showReadMoreButton);

  @Nullable
  public Boolean getShowReadMoreButton() {
    return mShowReadMoreButton;
  }

  /**
   * Forwards with a null component. When attachToRoot is true, the inflated panel is also added to
   * root.
   */
  @NonNull
  public static PollPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static PollPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.poll_panel with the given inflater and returns the binding for the new
    // view tree, with component used as the binding component.
    return ViewDataBinding.<PollPanelBinding>inflateInternal(inflater, R.layout.poll_panel, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view.
   */
  @NonNull
  public static PollPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static PollPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PollPanelBinding>inflateInternal(inflater, R.layout.poll_panel, null, false, component);
  }

  /**
   * Binds to a view already inflated from poll_panel instead of creating a new one.
   */
  public static PollPanelBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static PollPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast to PollPanelBinding.
    return (PollPanelBinding)bind(component, view, R.layout.poll_panel);
  }
}
