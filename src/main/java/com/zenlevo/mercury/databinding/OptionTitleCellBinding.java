/*
 * Abstract binding for the option_title_cell layout. It exposes limitInput and titleViewParent and
 * holds the TitleCellHolder variable that the subclass binds. The static inflate and bind methods
 * pass that layout id to the data-binding runtime and cast the binding it returns to this type.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;

public abstract class OptionTitleCellBinding extends ViewDataBinding {
    @Nullable
        public com.zenlevo.mercury.ui.common.TitleCellHolder getCell() {
        return mCell;
    }
    public abstract void setCell(@Nullable com.zenlevo.mercury.ui.common.TitleCellHolder cell);

    /**
     * Protected so the subclass's setCell and inverse text listener can read and replace it.
     * getCell returns it without causing a rebind.
     */
    @Nullable
    protected com.zenlevo.mercury.ui.common.TitleCellHolder mCell;
    @NonNull
    public final com.zenlevo.mercury.ui.common.TextLimitView limitInput;
    @NonNull
    public final LinearLayout titleViewParent;

    /**
     * _localFieldCount is the number of observable slots the subclass uses;
     * OptionTitleCellBindingImpl passes 1.
     */
    public OptionTitleCellBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zenlevo.mercury.ui.common.TextLimitView limitInput
        , LinearLayout titleViewParent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.limitInput = limitInput;
        this.titleViewParent = titleViewParent;
    }
    @NonNull
    public static OptionTitleCellBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component.
        return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated in favour of the overloads that pass DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    @Deprecated
    public static OptionTitleCellBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (OptionTitleCellBinding)inflateInternal(layoutInflater, R.layout.option_title_cell, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OptionTitleCellBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OptionTitleCellBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // With no parent, the layout root's own layout params are not resolved against a
        // container, and the view is not attached.
        return (OptionTitleCellBinding)inflateInternal(layoutInflater, R.layout.option_title_cell, null, false, bindingComponent);
    }
    @NonNull
    public static OptionTitleCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OptionTitleCellBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (OptionTitleCellBinding)bind(bindingComponent, view, R.layout.option_title_cell);
    }
}
