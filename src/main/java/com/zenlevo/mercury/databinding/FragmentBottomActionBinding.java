/*
 * Binds the views of the fragment_bottom_action layout to typed fields so callers can reach each
 * child without doing their own lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind resolves every required child by id, casts the root to InsetLayout and
 * passes everything to the private constructor. The fields are final and set once, so a binding
 * stays tied to the one view tree it was built from. If any child id cannot be found, bind throws
 * instead of returning a partly filled binding.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zenlevo.hermes.nav.InsetLayout;
import com.zenlevo.hermes.view.ProgressTextButton;
import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.user.UserIconBaseView;

public final class FragmentBottomActionBinding implements ViewBinding {
  /**
   * The inflated root itself, which is not looked up by id: it is the view handed to bind, cast to
   * InsetLayout, and it is what getRoot returns.
   */
  @NonNull
  private final InsetLayout rootView;

  @NonNull
  public final ProgressTextButton acceptButton;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressTextButton declineButton;

  @NonNull
  public final ProgressTextButton greenButton;

  /**
   * Guideline and Barrier are ConstraintLayout helpers that position other views, yet bind still
   * requires them, so dropping one from the layout makes every bind fail.
   */
  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final LinearLayout illegalSmallNoteFrame;

  @NonNull
  public final ImageView inviteAvatar;

  @NonNull
  public final UserIconBaseView inviteAvatarOld;

  @NonNull
  public final TextView inviteContent;

  @NonNull
  public final FrameLayout inviteRoot;

  @NonNull
  public final ConstraintLayout inviteRootOld;

  @NonNull
  public final TextView inviteText;

  @NonNull
  public final ProgressTextButton redButton;

  @NonNull
  public final TextView time;

  @NonNull
  public final Barrier timeAndIconBelow;

  @NonNull
  public final TextView timeOld;

  @NonNull
  public final TextView title;

  @NonNull
  public final ProgressTextButton updateButton;

  @NonNull
  public final TextView updateTitle;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null; the constructor only stores the references.
   */
  private FragmentBottomActionBinding(@NonNull InsetLayout rootView,
      @NonNull ProgressTextButton acceptButton, @NonNull LinearLayout buttonLayout,
      @NonNull LinearLayout contentLayout, @NonNull ProgressTextButton declineButton,
      @NonNull ProgressTextButton greenButton, @NonNull Guideline guideline8,
      @NonNull LinearLayout illegalSmallNoteFrame, @NonNull ImageView inviteAvatar,
      @NonNull UserIconBaseView inviteAvatarOld, @NonNull TextView inviteContent,
      @NonNull FrameLayout inviteRoot, @NonNull ConstraintLayout inviteRootOld,
      @NonNull TextView inviteText, @NonNull ProgressTextButton redButton, @NonNull TextView time,
      @NonNull Barrier timeAndIconBelow, @NonNull TextView timeOld, @NonNull TextView title,
      @NonNull ProgressTextButton updateButton, @NonNull TextView updateTitle) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.buttonLayout = buttonLayout;
    this.contentLayout = contentLayout;
    this.declineButton = declineButton;
    this.greenButton = greenButton;
    this.guideline8 = guideline8;
    this.illegalSmallNoteFrame = illegalSmallNoteFrame;
    this.inviteAvatar = inviteAvatar;
    this.inviteAvatarOld = inviteAvatarOld;
    this.inviteContent = inviteContent;
    this.inviteRoot = inviteRoot;
    this.inviteRootOld = inviteRootOld;
    this.inviteText = inviteText;
    this.redButton = redButton;
    this.time = time;
    this.timeAndIconBelow = timeAndIconBelow;
    this.timeOld = timeOld;
    this.title = title;
    this.updateButton = updateButton;
    this.updateTitle = updateTitle;
  }

  @Override
  @NonNull
  public InsetLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached; this is the same as passing null and false to the three-argument overload.
   */
  @NonNull
  public static FragmentBottomActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always given to the inflater, even when attachToParent is true. The parent is used
    // only to build matching layout params, and attaching is done by addView below, so inflate
    // returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_bottom_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so the returned fields refer to views that are already in the
    // parent's hierarchy.
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout, including one inflated elsewhere. rootView must
   * be an InsetLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static FragmentBottomActionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so when a lookup returns null and the block is
      // left, id still names the view that failed. The lookups run in this fixed order, so if both
      // button_layout and title are absent, only button_layout is reported.
      id = R.id.accept_button;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when nothing below it has that id.
      ProgressTextButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.decline_button;
      ProgressTextButton declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.green_button;
      ProgressTextButton greenButton = ViewBindings.findChildViewById(rootView, id);
      if (greenButton == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.illegal_small_note_frame;
      LinearLayout illegalSmallNoteFrame = ViewBindings.findChildViewById(rootView, id);
      if (illegalSmallNoteFrame == null) {
        break missingId;
      }

      id = R.id.invite_avatar;
      ImageView inviteAvatar = ViewBindings.findChildViewById(rootView, id);
      if (inviteAvatar == null) {
        break missingId;
      }

      id = R.id.invite_avatar_old;
      UserIconBaseView inviteAvatarOld = ViewBindings.findChildViewById(rootView, id);
      if (inviteAvatarOld == null) {
        break missingId;
      }

      id = R.id.invite_content;
      TextView inviteContent = ViewBindings.findChildViewById(rootView, id);
      if (inviteContent == null) {
        break missingId;
      }

      id = R.id.invite_root;
      FrameLayout inviteRoot = ViewBindings.findChildViewById(rootView, id);
      if (inviteRoot == null) {
        break missingId;
      }

      id = R.id.invite_root_old;
      ConstraintLayout inviteRootOld = ViewBindings.findChildViewById(rootView, id);
      if (inviteRootOld == null) {
        break missingId;
      }

      id = R.id.invite_text;
      TextView inviteText = ViewBindings.findChildViewById(rootView, id);
      if (inviteText == null) {
        break missingId;
      }

      id = R.id.red_button;
      ProgressTextButton redButton = ViewBindings.findChildViewById(rootView, id);
      if (redButton == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_and_icon_below;
      Barrier timeAndIconBelow = ViewBindings.findChildViewById(rootView, id);
      if (timeAndIconBelow == null) {
        break missingId;
      }

      id = R.id.time_old;
      TextView timeOld = ViewBindings.findChildViewById(rootView, id);
      if (timeOld == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.update_button;
      ProgressTextButton updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.update_title;
      TextView updateTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; any break skips past this return to the
      // exception below.
      return new FragmentBottomActionBinding((InsetLayout) rootView, acceptButton, buttonLayout,
          contentLayout, declineButton, greenButton, guideline8, illegalSmallNoteFrame,
          inviteAvatar, inviteAvatarOld, inviteContent, inviteRoot, inviteRootOld, inviteText,
          redButton, time, timeAndIconBelow, timeOld, title, updateButton, updateTitle);
    }
    // getResourceName turns the numeric id into its qualified resource name, so the message names
    // the missing layout id instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
