/*
 * Captures eight views and a Fragment once, then on each four-argument invoke passes them,
 * together with the incoming load state, Mantle and two flags, to
 * CommonListFragmentKt.bindListItem and returns its result.
 */
package com.zenlevo.mercury.utils;

import UmMXgfjfytVKG27O4QmvswdTju0.zdyd1oQ48oVOG;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zenlevo.hermes.viewmodel.DeprecatedLoadState;
import com.zenlevo.mercury.utils.viewmodel.list.Mantle;

public final class ListItemBinder implements zdyd1oQ48oVOG {
   public final View titleView;
   public final View subtitleView;
   public final View root;
   public final TextView statusView;
   public final View priceView;
   public final Button actionButton;
   public final TextView countView;
   public final View badgeView;
   /**
    * Typed as Fragment and forwarded as the ninth argument of bindListItem.
    */
   public final Fragment shimmerLayout;

   /**
    * Parameter order differs from field order, so callers pass root, title, subtitle, price,
    * badge, count, button, status, then the fragment. Swapping two View-typed arguments compiles
    * but binds the wrong views.
    */
   public ListItemBinder(View root, View titleView, View subtitleView, View priceView, View badgeView, TextView countView, Button actionButton, TextView statusView, Fragment shimmerLayout) {
       this.root = root;
       this.titleView = titleView;
       this.subtitleView = subtitleView;
       this.priceView = priceView;
       this.badgeView = badgeView;
       this.countView = countView;
       this.actionButton = actionButton;
       this.statusView = statusView;
       this.shimmerLayout = shimmerLayout;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
       // Arguments are cast in order: p1 to DeprecatedLoadState, p2 to Mantle, and p3 and p4 to
       // Boolean. Any other type throws ClassCastException.
       return CommonListFragmentKt.bindListItem(root, titleView, subtitleView, priceView, badgeView, countView, actionButton, statusView, shimmerLayout, (DeprecatedLoadState) p1, (Mantle) p2, (Boolean) p3, (Boolean) p4);
   }
}
