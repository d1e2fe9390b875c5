/*
 * Adapts a captured Bq0hZHe4xM8Cd action into a click listener that passes the view and the action
 * to one of four CommonListFragmentKt helpers, chosen by index.
 */
package com.zenlevo.mercury.utils;

import android.view.View;

import UmMXgfjfytVKG27O4QmvswdTju0.Bq0hZHe4xM8Cd;

public final class ListItemClickListener implements View.OnClickListener {
   public final int index;
   public final Bq0hZHe4xM8Cd action;

   public ListItemClickListener(int index, Bq0hZHe4xM8Cd action) {
       this.index = index;
       this.action = action;
   }

   @Override
   public final void onClick(View v) {
       // Index 0 goes to invokeOnClickRetry, 1 to invokeOnClickRetryB and 2 to invokeOnClick. Any
       // other index goes to invokeOnClickRefresh.
       switch (index) {
           case 0 -> CommonListFragmentKt.invokeOnClickRetry(v, action);
           case 1 -> CommonListFragmentKt.invokeOnClickRetryB(v, action);
           case 2 -> CommonListFragmentKt.invokeOnClick(v, action);
           default -> CommonListFragmentKt.invokeOnClickRefresh(v, action);
       }
   }
}
