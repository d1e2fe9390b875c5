/*
 * Declares the data binding for cell_purchase_balance, exposing an icon, a payment method title,
 * the payment way picker container and a text view, plus a raw LiveData balance that subclasses
 * store through setBalance. The non-deprecated inflate and bind overloads first touch the default
 * component and then pass a null component on; the deprecated overloads hand the
 * cell_purchase_balance layout id to ViewDataBinding and cast its result to this type.
 */
package com.zenlevo.mercury.databinding;

import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;

public abstract class CellPurchaseBalanceBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView paymentMethodTitle;

  public final ConstraintLayout paymentWayPicker;

  public final TextView text;

  /**
   * Raw LiveData with no element type, so readers must cast its values themselves; null until
   * setBalance is called.
   */
  protected LiveData mBalance;

  public CellPurchaseBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView paymentMethodTitle, ConstraintLayout paymentWayPicker,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.paymentMethodTitle = paymentMethodTitle;
    this.paymentWayPicker = paymentWayPicker;
    this.text = text;
  }

  /**
   * Subclasses store the value in mBalance; getBalance returns whatever was last set.
   */
  public abstract void setBalance(LiveData balance);

  public LiveData getBalance() {
    return mBalance;
  }

  public static CellPurchaseBalanceBinding inflate(LayoutInflater inflater) {
    // Initializes DataBindingUtil, which builds the mapper, as a read of the default component.
    DataBindingUtil.getDefaultComponent();
    // Resolves to the deprecated (inflater, component) overload with a null component, so the
    // layout is built with no parent.
    return inflate(inflater, null);
  }

  public static CellPurchaseBalanceBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Initializes DataBindingUtil, which builds the mapper, as a read of the default component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static CellPurchaseBalanceBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root may be null when attachToRoot is false; in that case the layout is returned unattached.
    return ViewDataBinding.<CellPurchaseBalanceBinding>inflateInternal(inflater, R.layout.cell_purchase_balance, root, attachToRoot, component);
  }

  @Deprecated
  public static CellPurchaseBalanceBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<CellPurchaseBalanceBinding>inflateInternal(inflater, R.layout.cell_purchase_balance, null, false, component);
  }

  public static CellPurchaseBalanceBinding bind(View view) {
    // Initializes DataBindingUtil, which builds the mapper, as a read of the default component.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static CellPurchaseBalanceBinding bind(View view, Object component) {
    // The cast assumes the view came from cell_purchase_balance, since the layout id decides which
    // binding is produced.
    return (CellPurchaseBalanceBinding)bind(component, view, R.layout.cell_purchase_balance);
  }
}
