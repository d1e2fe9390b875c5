/*
 * Abstract binding for the tab title cell layout. It holds the customContainer view and the two
 * bound variables, a table cell holder and a default title, which the concrete setters store
 * before rebinding. The static inflate and bind helpers all resolve to the tab_title_not_null_cell
 * layout through ViewDataBinding. The overloads without a component first read DataBindingUtil's
 * default component and then pass null.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.common.view.ITableCellHolder;

public abstract class TabTitleNotNullCellBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout customContainer;

    /**
     * Written only by the concrete setters; the getters return the last stored value, and null
     * until one is set.
     */
    protected ITableCellHolder mCell;
    protected String mDefaultTitle;

    public TabTitleNotNullCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout customContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customContainer = customContainer;
    }

    /**
     * The implementation shown stores the holder in mCell, marks it dirty, notifies id 8 and
     * requests a rebind.
     */
    public abstract void setCell(@Nullable ITableCellHolder cell);

    @Nullable
    public ITableCellHolder getCell() {
        return mCell;
    }

    public abstract void setDefaultTitle(@Nullable String defaultTitle);

    @Nullable
    public String getDefaultTitle() {
        return mDefaultTitle;
    }

    @NonNull
    public static TabTitleNotNullCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Reading the default component makes sure DataBindingUtil is initialized
        DataBindingUtil.getDefaultComponent();
        // Delegates to the overload that takes a component, passing null.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static TabTitleNotNullCellBinding inflate(@NonNull LayoutInflater inflater) {
        // Reading the default component makes sure DataBindingUtil is initialized
        DataBindingUtil.getDefaultComponent();
        // With a null parent, the inflated root is not attached and gets no layout params from any
        // parent.
        return inflate(inflater, null);
    }

    @Nullable
    public static TabTitleNotNullCellBinding bind(@NonNull View view) {
        // Reading the default component makes sure DataBindingUtil is initialized
        DataBindingUtil.getDefaultComponent();
        // Nullable result: the view may not belong to this layout.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static TabTitleNotNullCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which binding class inflateInternal builds for the inflated tree.
        return ViewDataBinding.<TabTitleNotNullCellBinding>inflateInternal(inflater, R.layout.tab_title_not_null_cell, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TabTitleNotNullCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<TabTitleNotNullCellBinding>inflateInternal(inflater, R.layout.tab_title_not_null_cell, null, false, component);
    }

    @Deprecated
    @Nullable
    public static TabTitleNotNullCellBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup goes by the layout id, and the result is cast to this abstract type.
        return (TabTitleNotNullCellBinding)bind(component, view, R.layout.tab_title_not_null_cell);
    }
}
