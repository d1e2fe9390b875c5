/*
 * Holds one captured target and, on invoke, passes it with the argument to one of four static
 * helpers in BillingFragmentKt or ConsumableBillingFragment. The index set at construction decides
 * both the helper and the types the target and argument are cast to.
 */
package com.zenlevo.mercury.ui.wallet;

import kotlin.jvm.functions.Function1;

import android.widget.Button;

import com.zenlevo.hermes.nav.NavFragment;
import com.zenlevo.hermes.telemetry.TelemetryParamBuilder;
import com.zenlevo.mercury.databinding.CellPurchaseBalanceBinding;
import com.zenlevo.mercury.repository.ValueRefreshable;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class WalletDispatchFunction implements Function1 {
   public final int index;
   public final Object target;

   public WalletDispatchFunction(Object target, int index) {
       this.index = index;
       this.target = target;
   }

   @Override
   public final Object invoke(Object p1) {
       // Index 0 needs a ValueRefreshable target and a Button, and 1 a ShimmerFrameLayout and a
       // NavFragment. Index 2 needs an InProductHolder-style InAppProductHolder target and a
       // TelemetryParamBuilder. Any other index needs a CellPurchaseBalanceBinding and a Boolean,
       // and a mismatch throws ClassCastException.
       return switch (index) {
           case 0 -> BillingFragmentKt.refreshOnButtonClick((ValueRefreshable) target, (Button) p1);
           case 1 -> BillingFragmentKt.showShimmerOverlay((ShimmerFrameLayout) target, (NavFragment) p1);
           case 2 -> ConsumableBillingFragment.logPurchaseTap((InAppProductHolder) target, (TelemetryParamBuilder) p1);
           default -> ConsumableBillingFragment.updatePaymentVisibility((CellPurchaseBalanceBinding) target, (Boolean) p1);
       };
   }
}
