/*
 * Packs three one-argument callbacks into one Function1 and picks which one to run by the index
 * fixed at construction. The captured target and second values are passed, along with the invoke
 * argument, to a static helper.
 */
package com.zenlevo.mercury.ui.wallet;

import kotlin.jvm.functions.Function1;

import com.zenlevo.hermes.telemetry.TelemetryParamBuilder;
import com.zenlevo.hermes.utils.Tuple4;
import com.zenlevo.hermes.viewmodel.DiffListAdapter;
import com.zenlevo.mercury.databinding.CellPurchaseBalanceBinding;
import com.zenlevo.mercury.model.PurchaseProduct;
import com.zenlevo.mercury.wallet.BillingException;

public final class BillingDispatchFunction implements Function1 {
   public final int index;
   public final Object target;
   public final Object second;

   public BillingDispatchFunction(int index, Object target, Object second) {
       this.index = index;
       this.target = target;
       this.second = second;
   }

   @Override
   public final Object invoke(Object p1) {
       // Index 0 passes the product, the exception and a TelemetryParamBuilder to
       // attachFailureReason. Index 1 passes the fragment, the adapter and a Tuple4 to updateList.
       // Any other index, not only 2, calls updatePaymentIcon. Each case casts its inputs, so
       // constructor values that do not match the index throw ClassCastException on invoke.
       return switch (index) {
           case 0 -> ConsumableBillingFragmentLaunchSecondPartyBillingKt.attachFailureReason((PurchaseProduct) target, (BillingException) second, (TelemetryParamBuilder) p1);
           case 1 -> ConsumableBillingFragment.updateList((ConsumableBillingFragment) target, (DiffListAdapter) second, (Tuple4) p1);
           default -> ConsumableBillingFragment.updatePaymentIcon((CellPurchaseBalanceBinding) target, (ConsumableBillingFragment) second, (Integer) p1);
       };
   }
}
