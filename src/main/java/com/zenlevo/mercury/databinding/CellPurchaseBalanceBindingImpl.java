/*
 * Shows a balance held in a LiveData of Currency as an icon and an amount text in a list cell.
 * setBalance observes the LiveData at local slot 0, so a later value change comes back through
 * onFieldChange. setBalance, onFieldChange and invalidateAll each set bits in mDirtyFlags and
 * schedule a rebind. executeBindings then takes and clears those bits under the lock, reads the
 * current value and passes it to both wallet helpers. Bit 0x1 marks a balance change and bit 0x2 a
 * full invalidation.
 */
package com.zenlevo.mercury.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.wallet.WalletExtensionsKt;
import com.zenlevo.mercurymodel.Currency;

public class CellPurchaseBalanceBindingImpl extends CellPurchaseBalanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps view ids that have no binding expression to their slots in the array that
        // mapBindings fills; slots 3 to 6 go to the superclass constructor, while slots 0 to 2
        // hold the root and the two bound views.
        sViewsWithIds.put(R.id.payment_method_title, 3);
        sViewsWithIds.put(R.id.payment_way_picker, 4);
        sViewsWithIds.put(R.id.icon, 5);
        sViewsWithIds.put(R.id.text, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public CellPurchaseBalanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and returns seven views, placed by the slots in
        // sViewsWithIds and by the layout's bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CellPurchaseBalanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single LiveData that
        // setBalance registers at slot 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[5]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Calling invalidateAll here makes the first pass bind both views even if no balance is
        // ever set; both helpers then receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, yet 0x2 alone still passes the 0x3 mask in
                // executeBindings, so both views refresh.
                mDirtyFlags = 0x2L;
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
        // 4 is the variable id of balance
        if (4 == variableId) {
            // The cast is unchecked, so a non-LiveData argument throws ClassCastException.
            setBalance((LiveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBalance(@Nullable LiveData Balance) {
        // The observer moves from any previous LiveData to the new one before the field is
        // replaced; null only drops the old registration.
        updateLiveDataRegistration(0, (LiveData<?>) Balance);
        this.mBalance = Balance;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the balance LiveData registered in setBalance; any other slot returns
                // false, which requests no rebind.
                return onChangeBalance((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBalance(LiveData Balance, int fieldId) {
        // Only fieldId 0 marks the balance dirty and returns true so a rebind follows; any other
        // id is ignored.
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
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData balance = mBalance;
        Object balanceGetValue = null;
        Currency balanceValue = null;

        // 0x3 covers both the balance bit and the full-invalidation bit; for example, after
        // setBalance the flags are 0x1, and 0x1 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                if (balance != null) {
                    // read Balance.getValue()
                    balanceGetValue = balance.getValue();
                }


                // A null LiveData or a null value leaves balanceValue null; a value that is not a
                // Currency throws ClassCastException.
                if (balanceGetValue != null) {
                    // cast Balance.getValue() to Currency
                    balanceValue = (Currency) balanceGetValue;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            WalletExtensionsKt.setCurrencyIcon(this.mboundView1, balanceValue);
            WalletExtensionsKt.setCurrencyAmountMedium(this.mboundView2, balanceValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Balance
        flag 1 (0x2L): null
    flag mapping end*/
}
