/*
 * Declares the views and two bindable variables of the purchase-product cell: a price LiveData and
 * a PurchaseProduct. The setters are abstract and left to a subclass, which stores into mPrice and
 * mProduct; the getters return those fields, null until set. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.cell_purchase_product,
 * passing a null component when the caller gives none.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zenlevo.mercury.R;
import com.zenlevo.mercury.model.PurchaseProduct;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class CellPurchaseProductBinding extends ViewDataBinding {
  @NonNull
  public final TextView currencyAmount;

  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ImageView productIcon;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final ShimmerFrameLayout shimmerFrame;

  /**
   * This is a raw LiveData; the subclass reads its value as a String for the price text.
   */
  protected LiveData mPrice;

  protected PurchaseProduct mProduct;

  /**
   * _localFieldCount is the number of observable slots the subclass will register; each view
   * argument is stored as is in its final field.
   */
  public CellPurchaseProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView currencyAmount, ImageView currencyIcon, TextView discount, ImageView productIcon,
      TextView productPrice, ShimmerFrameLayout shimmerFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currencyAmount = currencyAmount;
    this.currencyIcon = currencyIcon;
    this.discount = discount;
    this.productIcon = productIcon;
    this.productPrice = productPrice;
    this.shimmerFrame = shimmerFrame;
  }

  /**
   * Implementations must store the LiveData in mPrice and observe it, so that later values reach
   * the views.
   */
  public abstract void setPrice(@Nullable LiveData price);

  @Nullable
  public LiveData getPrice() {
    return mPrice;
  }

  /**
   * Implementations store the product in mProduct and schedule a rebind.
   */
  public abstract void setProduct(@Nullable PurchaseProduct product);

  @Nullable
  public PurchaseProduct getProduct() {
    return mProduct;
  }

  public static CellPurchaseProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // With attachToRoot true, the inflated view is added to root; with false, root is used only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static CellPurchaseProductBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent and does not attach.
    return inflate(inflater, null);
  }

  public static CellPurchaseProductBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // The view must have been inflated from cell_purchase_product, because the bind below is keyed
    // to that layout id.
    return bind(view, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static CellPurchaseProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated; the library chooses the binding instance that
    // is returned.
    return ViewDataBinding.<CellPurchaseProductBinding>inflateInternal(inflater, R.layout.cell_purchase_product, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static CellPurchaseProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is the same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<CellPurchaseProductBinding>inflateInternal(inflater, R.layout.cell_purchase_product, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static CellPurchaseProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so a binding of another class throws ClassCastException.
    return (CellPurchaseProductBinding)bind(component, view, R.layout.cell_purchase_product);
  }
}
