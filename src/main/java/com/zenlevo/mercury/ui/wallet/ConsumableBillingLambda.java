/*
 * Routes one-argument callbacks for a ConsumableBillingFragment to its static handlers, choosing
 * the handler by the index given at construction.
 */
package com.zenlevo.mercury.ui.wallet;

import kotlin.jvm.functions.Function1;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenlevo.mercury.model.Wallet;

public final class ConsumableBillingLambda implements Function1 {
   public final int index;
   public final ConsumableBillingFragment fragment;

   public ConsumableBillingLambda(ConsumableBillingFragment fragment, int index) {
       this.index = index;
       this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object p1) {
       // Index 0 casts the argument to View for onBackClicked, and 1 casts it to Wallet for
       // getRegularBalance. Every other index casts it to ConstraintLayout for onPickerClicked, so
       // the argument type must match the chosen case.
       return switch (index) {
           case 0 -> ConsumableBillingFragment.onBackClicked(fragment, (View) p1);
           case 1 -> ConsumableBillingFragment.getRegularBalance(fragment, (Wallet) p1);
           default -> ConsumableBillingFragment.onPickerClicked(fragment, (ConstraintLayout) p1);
       };
   }
}
