/*
 * Holds typed references to the views of view_user_collection: a constraint-layout root with a
 * nested container, a cover image, a rounded image, a status text, three guidelines and an
 * included layout. The included layout is wrapped in its own LayoutFakeNftEntityBinding. The
 * inflate methods inflate without attaching, optionally add the root to parent, and pass it to
 * bind. bind looks up every child in a fixed order inside a labeled block. The first null lookup
 * jumps to a NullPointerException that names the missing id; otherwise all lookups succeed and the
 * nested binding is built before the outer binding is constructed. Guidelines are looked up the
 * same way as visible views, so each of the three must also exist in the layout.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zenlevo.hermesglide.view.RoundedRectImageView;
import com.zenlevo.mercury.R;

public final class ViewUserCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Inner ConstraintLayout, kept under the name its id gives it; the root itself is only reachable
   * through getRoot.
   */
  @NonNull
  public final ConstraintLayout colleactContainer;

  @NonNull
  public final ImageView collectCover;

  @NonNull
  public final RoundedRectImageView collectionImage;

  @NonNull
  public final TextView editionStatus;

  /**
   * Guidelines are exposed so callers can read or move them at runtime, like any other child view.
   */
  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineStart2;

  /**
   * Typed binding for the included layout rather than a bare View, so its children are reached
   * through it.
   */
  @NonNull
  public final LayoutFakeNftEntityBinding layoutFakeNftEntity;

  /**
   * Private, so bind is the only way to create an instance, and it passes only non-null views.
   */
  private ViewUserCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout colleactContainer, @NonNull ImageView collectCover,
      @NonNull RoundedRectImageView collectionImage, @NonNull TextView editionStatus,
      @NonNull Guideline guidelineMiddle, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineStart2, @NonNull LayoutFakeNftEntityBinding layoutFakeNftEntity) {
    this.rootView = rootView;
    this.colleactContainer = colleactContainer;
    this.collectCover = collectCover;
    this.collectionImage = collectionImage;
    this.editionStatus = editionStatus;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineStart = guidelineStart;
    this.guidelineStart2 = guidelineStart2;
    this.layoutFakeNftEntity = layoutFakeNftEntity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the returned View is the layout's own root, while parent still
    // supplies layout params when it is present.
    View root = inflater.inflate(R.layout.view_user_collection, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserCollectionBinding bind(@NonNull View rootView) {
    // Records which id is being looked up, so the exception after the block can name it.
    int id;
    // Each null lookup breaks out to the exception, and only a complete set of views reaches the
    // return.
    missingId: {
      id = R.id.colleact_container;
      ConstraintLayout colleactContainer = ViewBindings.findChildViewById(rootView, id);
      if (colleactContainer == null) {
        break missingId;
      }

      id = R.id.collect_cover;
      ImageView collectCover = ViewBindings.findChildViewById(rootView, id);
      if (collectCover == null) {
        break missingId;
      }

      id = R.id.collection_image;
      RoundedRectImageView collectionImage = ViewBindings.findChildViewById(rootView, id);
      if (collectionImage == null) {
        break missingId;
      }

      id = R.id.edition_status;
      TextView editionStatus = ViewBindings.findChildViewById(rootView, id);
      if (editionStatus == null) {
        break missingId;
      }

      id = R.id.guideline_middle;
      Guideline guidelineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddle == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_start2;
      Guideline guidelineStart2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart2 == null) {
        break missingId;
      }

      id = R.id.layout_fake_nft_entity;
      // Typed as View because only the include's root is needed here; it is handed on to the
      // nested binding.
      View layoutFakeNftEntity = ViewBindings.findChildViewById(rootView, id);
      if (layoutFakeNftEntity == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind passes straight out of this method, because the
      // missingId path handles only null lookups.
      LayoutFakeNftEntityBinding binding_layoutFakeNftEntity = LayoutFakeNftEntityBinding.bind(layoutFakeNftEntity);

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewUserCollectionBinding((ConstraintLayout) rootView, colleactContainer,
          collectCover, collectionImage, editionStatus, guidelineMiddle, guidelineStart,
          guidelineStart2, binding_layoutFakeNftEntity);
    }
    // Turns the numeric id into its resource name, for example
    // com.zenlevo.mercury:id/guideline_start2, before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
