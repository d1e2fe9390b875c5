/*
 * Declares the image view and the view-model field for the table status holder layout, and leaves
 * setViewModel to a subclass. Every static inflate and bind method ends in ViewDataBinding's bind
 * or inflateInternal for this layout. The forms without a component argument pass
 * DataBindingUtil's default component.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.common.view.TableStatusHolder;

public abstract class TableStatusHolderLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView mediaView;
    /**
     * The subclass stores this field through setViewModel and reads it when it writes the views,
     * and getViewModel returns it as stored, null included.
     */
    @Bindable
    protected TableStatusHolder mViewModel;

    /**
     * _localFieldCount is the number of LiveData observer slots the subclass reserves.
     */
    public TableStatusHolderLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView mediaView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mediaView = mediaView;
    }

    public abstract void setViewModel(@Nullable TableStatusHolder viewModel);

    @Nullable
    public TableStatusHolder getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TableStatusHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TableStatusHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TableStatusHolderLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TableStatusHolderLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes that the binding built for this layout is a subclass of this type.
        return (TableStatusHolderLayoutBinding)bind(component, view, R.layout.table_status_holder_layout);
    }

    @Deprecated
    @NonNull
    public static TableStatusHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are passed through to inflateInternal unchanged.
        return (TableStatusHolderLayoutBinding)inflateInternal(inflater, R.layout.table_status_holder_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TableStatusHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // This form always inflates detached, with no parent.
        return (TableStatusHolderLayoutBinding)inflateInternal(inflater, R.layout.table_status_holder_layout, null, false, component);
    }
}
