/*
 * Implements the one-argument KeT4R4fIdfAxsq9b8ORJ callback for a CommonViewPagerFragment,
 * forwarding to a static handler chosen by index.
 */
package com.zenlevo.mercury.utils;

import UmMXgfjfytVKG27O4QmvswdTju0.KeT4R4fIdfAxsq9b8ORJ;

import aiWAn2MZDvyG.lSirAEKGrBInkv1qo9AvZCvGpgpo;

public final class ViewPagerLambda implements KeT4R4fIdfAxsq9b8ORJ {
   public final int index;
   public final CommonViewPagerFragment fragment;

   public ViewPagerLambda(CommonViewPagerFragment fragment, int index) {
       this.index = index;
       this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object p1) {
       // Index 0 casts the argument to Integer for onPageIndexSelected. Index 1 and any other
       // index cast it to lSirAEKGrBInkv1qo9AvZCvGpgpo, which goes to
       // dispatchWindowInsetsToSelectedFragment or resolveRefreshablesLiveData respectively.
       return switch (index) {
        case 0 -> CommonViewPagerFragment.onPageIndexSelected(fragment, (Integer) p1);
        case 1 -> CommonViewPagerFragment.dispatchWindowInsetsToSelectedFragment(fragment, (lSirAEKGrBInkv1qo9AvZCvGpgpo) p1);
        default -> CommonViewPagerFragment.resolveRefreshablesLiveData(fragment, (lSirAEKGrBInkv1qo9AvZCvGpgpo) p1);
       };
   }
}
