/*
 * Wraps a PurchaseProduct as a callback that receives a TelemetryParamBuilder and hands both to a
 * telemetry helper chosen by index.
 */
package com.zenlevo.mercury.ui.wallet;

import kotlin.jvm.functions.Function1;

import com.zenlevo.hermes.telemetry.TelemetryParamBuilder;
import com.zenlevo.mercury.model.PurchaseProduct;

public final class PurchaseProductLambda implements Function1 {
   public final int index;
   public final PurchaseProduct product;

   public PurchaseProductLambda(PurchaseProduct product, int index) {
       this.index = index;
       this.product = product;
   }

   @Override
   public final Object invoke(Object p1) {
       // Index 0 calls attachProduct, and any other index calls attachProductDetails, each with
       // the same two arguments.
       return switch (index) {
           case 0 -> ConsumableBillingFragmentLaunchSecondPartyBillingKt.attachProduct(product, (TelemetryParamBuilder) p1);
           default -> ConsumableBillingFragmentLaunchSecondPartyBillingKt.attachProductDetails(product, (TelemetryParamBuilder) p1);
       };
   }
}
