/*
 * View binding for the fragment_at_mention layout, a FrameLayout root with a RecyclerView list, a
 * SwipeRefreshLayout and an included paging state view. inflate creates the view and passes it to
 * bind, which resolves the three children by id in a fixed order. The included view is wrapped in
 * its own PagingStateBinding; the first missing id is reported by resource name in a
 * NullPointerException.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenlevo.mercury.R;

public final class FragmentAtMentionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Binding for the included paging state layout, built from the state_view child during bind.
   */
  @NonNull
  public final PagingStateBinding stateView;

  private FragmentAtMentionBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView listView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull PagingStateBinding stateView) {
    this.rootView = rootView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAtMentionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAtMentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the layout root as the returned view; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_at_mention, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAtMentionBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.list_view;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.state_view;
      // Found as a plain View because it is the root of the included layout, not a typed child.
      View stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }
      // PagingStateBinding.bind checks the included layout's own children and can fail with its
      // own missing-view error.
      PagingStateBinding binding_stateView = PagingStateBinding.bind(stateView);

      return new FragmentAtMentionBinding((FrameLayout) rootView, listView, refreshLayout,
          binding_stateView);
    }
    // Example: if refresh_layout is absent, the list is found, id stays R.id.refresh_layout, and
    // its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
