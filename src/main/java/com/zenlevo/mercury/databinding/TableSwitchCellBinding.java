/*
 * Declares the views of the switch cell layout and four LiveData variables that drive it: enabled,
 * loading, open and alpha. Each variable has an abstract setter for a subclass to implement and a
 * getter that returns the stored field. The static inflate and bind methods end in
 * ViewDataBinding's bind or inflateInternal for this layout. They use DataBindingUtil's default
 * component unless a component is passed in.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zenlevo.mercury.R;

public abstract class TableSwitchCellBinding extends ViewDataBinding {
    @NonNull
    public final ImageView indicator;
    @NonNull
    public final ProgressBar spinner;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final SwitchCompat switcher;
    @NonNull
    public final TextView title;
    /**
     * These fields hold the LiveData objects themselves, not their values, and the getters return
     * them as stored, null included.
     */
    @Bindable
    protected LiveData<Boolean> mIsEnabled;
    @Bindable
    protected LiveData<Boolean> mIsLoading;
    @Bindable
    protected LiveData<Boolean> mIsOpen;
    @Bindable
    protected LiveData<Float> mLiveAlpha;

    /**
     * _localFieldCount is the number of observer slots the subclass reserves, and the five views
     * passed in are kept as final public fields.
     */
    public TableSwitchCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView indicator, ProgressBar spinner, TextView subtitle, SwitchCompat switcher,
        TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.spinner = spinner;
        this.subtitle = subtitle;
        this.switcher = switcher;
        this.title = title;
    }

    public abstract void setIsEnabled(@Nullable LiveData<Boolean> isEnabled);

    @Nullable
    public LiveData<Boolean> getIsEnabled() {
        return mIsEnabled;
    }

    public abstract void setIsLoading(@Nullable LiveData<Boolean> isLoading);

    @Nullable
    public LiveData<Boolean> getIsLoading() {
        return mIsLoading;
    }

    public abstract void setIsOpen(@Nullable LiveData<Boolean> isOpen);

    @Nullable
    public LiveData<Boolean> getIsOpen() {
        return mIsOpen;
    }

    public abstract void setLiveAlpha(@Nullable LiveData<Float> liveAlpha);

    @Nullable
    public LiveData<Float> getLiveAlpha() {
        return mLiveAlpha;
    }

    @NonNull
    public static TableSwitchCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TableSwitchCellBinding inflate(@NonNull LayoutInflater inflater) {
        // This form uses the default component, no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TableSwitchCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TableSwitchCellBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the binding created for this layout extends this class.
        return (TableSwitchCellBinding)bind(component, view, R.layout.table_switch_cell);
    }

    @Deprecated
    @NonNull
    public static TableSwitchCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot go through to inflateInternal unchanged, while the two-argument
        // form below always inflates detached with no parent.
        return (TableSwitchCellBinding)inflateInternal(inflater, R.layout.table_switch_cell, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TableSwitchCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (TableSwitchCellBinding)inflateInternal(inflater, R.layout.table_switch_cell, null, false, component);
    }
}
