/*
 * View binding for the fragment_action_sheet layout, a FrameLayout root with a button container, a
 * checkbox row, a VStack text container and title and message text views. inflate creates the view
 * and passes it to bind, which resolves the five children by id in a fixed order. Only when all
 * are found is the holder built; otherwise the first missing id is reported by resource name in a
 * NullPointerException.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.hermes.view.VStack;
import com.zenlevo.mercury.R;

public final class FragmentActionSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final LinearLayout checkboxLinear;

  @NonNull
  public final TextView message;

  @NonNull
  public final VStack textContainer;

  @NonNull
  public final TextView title;

  private FragmentActionSheetBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull LinearLayout checkboxLinear,
      @NonNull TextView message, @NonNull VStack textContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.checkboxLinear = checkboxLinear;
    this.message = message;
    this.textContainer = textContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the layout root as the returned view; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_action_sheet, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActionSheetBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the missing view.
    int id;
    // A failed lookup breaks out of this labeled block to the error below.
    missingId: {
      id = R.id.button_container;
      LinearLayout buttonContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.checkbox_linear;
      LinearLayout checkboxLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkboxLinear == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.text_container;
      // A view with this id that is not a VStack fails the cast.
      VStack textContainer = (VStack) ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a FrameLayout.
      return new FragmentActionSheetBinding((FrameLayout) rootView, buttonContainer,
          checkboxLinear, message, textContainer, title);
    }
    // Example: if message is absent, the two LinearLayouts are found, id stays R.id.message, and
    // its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
