/*
 * Binds a purchase product cell, which shows a product icon, a currency amount and icon, and a
 * price text. The product is a plain field and is not observed. The price is a LiveData observed
 * at slot 0, so its updates re-enter through onFieldChange. Bit 0x1 marks the price, 0x2 the
 * product and 0x4 a full invalidation. executeBindings refreshes the product-driven views when the
 * flags meet mask 0x6 and the price text when they meet 0x5, so each change touches only its own
 * views.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zenlevo.mercury.R;
import com.zenlevo.mercury.model.PurchaseProduct;
import com.zenlevo.mercury.ui.common.view.MediaDisplayKt;
import com.zenlevo.mercury.ui.wallet.WalletExtensionsKt;
import com.zenlevo.mercurymodel.Currency;
import com.zenlevo.mercurymodel.Media;
import com.facebook.shimmer.ShimmerFrameLayout;

public class CellPurchaseProductBindingImpl extends CellPurchaseProductBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the discount view is located by id alone; it fills slot 5 and executeBindings never
    // writes to it.
    sViewsWithIds.put(R.id.discount, 5);
  }

  public CellPurchaseProductBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private CellPurchaseProductBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the root shimmer frame, slots 1 to 4 are the bound views and slot 5 is discount;
    // the order here must match the superclass constructor's parameters.
    super(bindingComponent, root, 1
        , (TextView) bindings[3]
        , (ImageView) bindings[2]
        , (TextView) bindings[5]
        , (ImageView) bindings[1]
        , (TextView) bindings[4]
        , (ShimmerFrameLayout) bindings[0]
        );
    // Tags are cleared only on the five bound views; discount is left unchanged.
    this.currencyAmount.setTag(null);
    this.currencyIcon.setTag(null);
    this.productIcon.setTag(null);
    this.productPrice.setTag(null);
    this.shimmerFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 meets both 0x6 and 0x5, so a full invalidation rebinds every view.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 62 is the variable id of price, 63 the one of product
      if (62 == variableId) {
        // Both casts are unchecked; a wrong type throws ClassCastException.
        setPrice((LiveData) variable);
      }
      else if (63 == variableId) {
        setProduct((PurchaseProduct) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setPrice(@Nullable LiveData Price) {
    updateLiveDataRegistration(0, (LiveData<?>) Price);
    this.mPrice = Price;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(62);
    super.requestRebind();
  }
  @Override
  public void setProduct(@Nullable PurchaseProduct Product) {
    // The product is not observed, so changing a PurchaseProduct after this call refreshes nothing
    // until setProduct runs again.
    this.mProduct = Product;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(63);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the price LiveData; only it can trigger a rebind from here.
        return onChangePrice((LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangePrice(LiveData Price, int fieldId) {
    // Only fieldId 0 marks the price dirty and asks for a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PurchaseProduct product = mProduct;
    Currency priceAmount = null;
    Media productIcon = null;
    LiveData price = mPrice;
    String priceGetValue = null;

    // For example, after only setPrice the flags are 0x1: 0x1 & 0x6 is 0, so the product reads are
    // skipped, and 0x1 & 0x5 is 1, so only the price text is updated.
    if ((dirtyFlags & 0x6L) != 0) {
      if (product != null) {
        // read product.amount
        priceAmount = product.getAmount();
        // read product.icon
        productIcon = product.getIcon();
      }
    }

    if ((dirtyFlags & 0x5L) != 0) {
      if (price != null) {
        // read Price.getValue()
        priceGetValue = (String) price.getValue();
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // The amount and its currency icon come from the product, not from the price LiveData; a
      // null product passes null to all three helpers.
      WalletExtensionsKt.setCurrencyAmount(this.currencyAmount, priceAmount);
      WalletExtensionsKt.setCurrencyIcon(this.currencyIcon, priceAmount);
      MediaDisplayKt.binding_loadMedia(this.productIcon, productIcon);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      // A null LiveData or a null value sets the text to null.
      TextViewBindingAdapter.setText(this.productPrice, priceGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): price
      flag 1 (0x2L): product
      flag 2 (0x4L): null
    flag mapping end*/
}
