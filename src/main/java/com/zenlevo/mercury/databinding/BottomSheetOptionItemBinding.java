/*
 * Abstract data-binding class for the bottom_sheet_option_item layout. It exposes the single
 * optionTitle view and keeps the bound SheetItem in a protected field, set through the abstract
 * setSheetItem. Its static inflate and bind factories route, with a null component, to
 * ViewDataBinding using R.layout.bottom_sheet_option_item.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.common.SheetItem;

public abstract class BottomSheetOptionItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView optionTitle;

    /**
     * Returned by getSheetItem; it holds the last value passed to the subclass's setSheetItem.
     */
    protected SheetItem mSheetItem;

    /**
     * The subclass passes its observable-field count and the already resolved title view.
     */
    public BottomSheetOptionItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView optionTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionTitle = optionTitle;
    }

    public abstract void setSheetItem(@Nullable SheetItem sheetItem);

    @Nullable
    public SheetItem getSheetItem() {
        return mSheetItem;
    }

    @NonNull
    public static BottomSheetOptionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static BottomSheetOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to the (LayoutInflater, Object) overload, so the layout is inflated without a
        // parent.
        return inflate(inflater, null);
    }

    @NonNull
    public static BottomSheetOptionItemBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static BottomSheetOptionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BottomSheetOptionItemBinding>inflateInternal(inflater, R.layout.bottom_sheet_option_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static BottomSheetOptionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<BottomSheetOptionItemBinding>inflateInternal(inflater, R.layout.bottom_sheet_option_item, null, false, component);
    }

    @NonNull
    @Deprecated
    public static BottomSheetOptionItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns ViewDataBinding, hence the cast.
        return (BottomSheetOptionItemBinding)bind(component, view, R.layout.bottom_sheet_option_item);
    }
}
