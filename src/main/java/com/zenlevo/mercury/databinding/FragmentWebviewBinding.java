/*
 * Wraps the inflated webview screen layout and exposes its child views as public fields, so
 * callers reach the web view, history controls, progress bar and warning banner without repeated
 * lookups. Both inflate overloads inflate the layout unattached, optionally add it to the given
 * parent, and then hand the root to bind. bind searches the root's subtree for each required id in
 * a fixed order. It builds the binding only when every lookup succeeds. The first missing id is
 * turned into its resource name and thrown as a NullPointerException.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.hermes.nav.InsetLayout;
import com.zenlevo.hermes.view.HStack;
import com.zenlevo.mercury.R;

public final class FragmentWebviewBinding implements ViewBinding {
  /**
   * Root of the inflated layout; the same object is also exposed publicly as parent.
   */
  @NonNull
  private final InsetLayout rootView;

  @NonNull
  public final ImageView bannerCloseBtn;

  @NonNull
  public final ImageView historyBack;

  @NonNull
  public final FrameLayout historyBar;

  @NonNull
  public final ImageView historyForward;

  @NonNull
  public final ImageView historyRefresh;

  /**
   * The root view itself, cast to InsetLayout in bind, so this field and getRoot() return the same
   * instance.
   */
  @NonNull
  public final InsetLayout parent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final HStack warningBanner;

  @NonNull
  public final WebView webview;

  private FragmentWebviewBinding(@NonNull InsetLayout rootView, @NonNull ImageView bannerCloseBtn,
      @NonNull ImageView historyBack, @NonNull FrameLayout historyBar,
      @NonNull ImageView historyForward, @NonNull ImageView historyRefresh,
      @NonNull InsetLayout parent, @NonNull ProgressBar progressBar, @NonNull LinearLayout root,
      @NonNull HStack warningBanner, @NonNull WebView webview) {
    this.rootView = rootView;
    this.bannerCloseBtn = bannerCloseBtn;
    this.historyBack = historyBack;
    this.historyBar = historyBar;
    this.historyForward = historyForward;
    this.historyRefresh = historyRefresh;
    this.parent = parent;
    this.progressBar = progressBar;
    this.root = root;
    this.warningBanner = warningBanner;
    this.webview = webview;
  }

  @Override
  @NonNull
  public InsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no parent-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params from it while
    // leaving attachment to the next step; when attachToParent is true the parent must be
    // non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required child is absent, so a layout variant lacking one of these ids
    // fails here rather than later.
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named.
    int id;
    // Any break out of this labeled block means the current id was not found; the code after the
    // block runs only on that failure path.
    missingId: {
      id = R.id.banner_close_btn;
      ImageView bannerCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (bannerCloseBtn == null) {
        break missingId;
      }

      id = R.id.history_back;
      ImageView historyBack = ViewBindings.findChildViewById(rootView, id);
      if (historyBack == null) {
        break missingId;
      }

      id = R.id.historyBar;
      FrameLayout historyBar = ViewBindings.findChildViewById(rootView, id);
      if (historyBar == null) {
        break missingId;
      }

      id = R.id.history_forward;
      ImageView historyForward = ViewBindings.findChildViewById(rootView, id);
      if (historyForward == null) {
        break missingId;
      }

      id = R.id.history_refresh;
      ImageView historyRefresh = ViewBindings.findChildViewById(rootView, id);
      if (historyRefresh == null) {
        break missingId;
      }

      // No lookup is needed because parent is the root itself; the cast throws ClassCastException
      // if the root is not an InsetLayout.
      InsetLayout parent = (InsetLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.warning_banner;
      HStack warningBanner = ViewBindings.findChildViewById(rootView, id);
      if (warningBanner == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all nine lookups above returned a view.
      return new FragmentWebviewBinding((InsetLayout) rootView, bannerCloseBtn, historyBack,
          historyBar, historyForward, historyRefresh, parent, progressBar, root, warningBanner,
          webview);
    }
    // id still holds the last value assigned, which is the one whose lookup returned null;
    // getResourceName turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
