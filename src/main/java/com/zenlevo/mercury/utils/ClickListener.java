/*
 * Implements View.OnClickListener by forwarding the clicked view and a captured target to one of
 * three static handlers chosen by index.
 */
package com.zenlevo.mercury.utils;

import android.view.View;

import com.zenlevo.mercury.utils.viewmodel.list.Mantle;

import di65laO84nhQ6GcDgOzuVKKZS2.FzujcLQFEKT5DZHeHizWTH1qkt;

public final class ClickListener implements View.OnClickListener {
   public final int index;
   public final Object target;

   public ClickListener(Object target, int index) {
       this.index = index;
       this.target = target;
   }

   @Override
   public final void onClick(View v) {
       // Indexes 0 and 1 cast the target to Mantle, and any other index casts it to
       // FzujcLQFEKT5DZHeHizWTH1qkt, so a wrong target type throws only when the click arrives.
       switch (index) {
           case 0 -> CommonListFragmentKt.invokeMantleAction((Mantle) target, v);
           case 1 -> CommonListFragmentKt.invokeMantleActionB((Mantle) target, v);
           default -> ThrottleKt$clickFlow$1.onViewClicked((FzujcLQFEKT5DZHeHizWTH1qkt) target, v);
       }
   }
}
