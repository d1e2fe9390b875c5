/*
 * Binds one captured value to a zero-argument Bq0hZHe4xM8Cd callback whose body is one of five
 * static helpers, picked by index.
 */
package com.zenlevo.mercury.utils;

import android.view.View;

import androidx.lifecycle.WnGSXUOuIX7ku1Rz;

import UmMXgfjfytVKG27O4QmvswdTju0.Bq0hZHe4xM8Cd;

import com.zenlevo.mercury.utils.viewmodel.list.ListViewModel;

public final class ValueSupplier implements Bq0hZHe4xM8Cd {
   public final int index;
   public final Object value;

   public ValueSupplier(Object value, int index) {
       this.index = index;
       this.value = value;
   }

   @Override
   public final Object invoke() {
       // The cast depends on the index: 0 expects a View, 1 a WnGSXUOuIX7ku1Rz, 2 a ListViewModel
       // and 3 an InsetObserver. Any higher index expects a VideoInfo, and the helper's result is
       // returned.
       return switch (index) {
           case 0 -> ThrottleKt$clickFlow$1.clearOnClickListener((View) value);
           case 1 -> CommonListFragmentKt.retryFromMantle((WnGSXUOuIX7ku1Rz) value);
           case 2 -> CommonListFragmentKt.retryListModel((ListViewModel) value);
           case 3 -> InsetObserver.clearCurrentInset((InsetObserver) value);
           default -> VideoInfo.extractRepresentativeFrame((VideoInfo) value);
       };
   }
}
