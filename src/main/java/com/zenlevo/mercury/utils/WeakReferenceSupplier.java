/*
 * When invoked, runs one of three scroll helpers on a held WeakReference, with the index choosing
 * the helper.
 */
package com.zenlevo.mercury.utils;

import UmMXgfjfytVKG27O4QmvswdTju0.Bq0hZHe4xM8Cd;

import java.lang.ref.WeakReference;

public final class WeakReferenceSupplier implements Bq0hZHe4xM8Cd {
   public final int index;
   public final WeakReference reference;

   public WeakReferenceSupplier(int index, WeakReference reference) {
       this.index = index;
       this.reference = reference;
   }

   @Override
   public final Object invoke() {
       // Only the WeakReference itself is passed on, so this object holds no strong reference to
       // the referent. Index 0 and 1 pick the first two helpers, and any other index picks
       // scrollRecyclerToFirstVisible.
       return switch (index) {
           case 0 -> CommonListFragmentKt.scrollToFirstVisibleItem(reference);
           case 1 -> CommonListFragmentKt.scrollToFirstVisibleLinear(reference);
           default -> CommonListFragmentKt.scrollRecyclerToFirstVisible(reference);
       };
   }
}
