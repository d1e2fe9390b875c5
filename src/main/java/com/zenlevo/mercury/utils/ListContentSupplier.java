/*
 * Provides a zero-argument Bq0hZHe4xM8Cd callback that runs a retry helper on the captured
 * ListContent.
 */
package com.zenlevo.mercury.utils;

import UmMXgfjfytVKG27O4QmvswdTju0.Bq0hZHe4xM8Cd;

import com.zenlevo.mercury.utils.viewmodel.list.ListContent;

public final class ListContentSupplier implements Bq0hZHe4xM8Cd {
   public final int index;
   public final ListContent content;

   public ListContentSupplier(ListContent content, int index) {
       this.index = index;
       this.content = content;
   }

   @Override
   public final Object invoke() {
       // Index 0 calls retryListContent and every other index calls retryListContentB, and the
       // helper's result is returned unchanged.
       return switch (index) {
           case 0 -> CommonListFragmentKt.retryListContent(content);
           default -> CommonListFragmentKt.retryListContentB(content);
       };
   }
}
