/*
 * Gives typed entry points for the poll_icon layout. Each inflate overload creates the view tree
 * and returns its binding, and bind wraps an existing view in one. The shorter overloads fill in
 * DataBindingUtil's default component and then delegate to the longer ones. Every path ends in
 * inflateInternal or the superclass bind, cast to this type.
 */
package com.zenlevo.mercury.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PollIconBinding extends ViewDataBinding {

    /**
     * Hands the local field count straight to ViewDataBinding, which sizes its observed-field
     * tracking from it.
     */
    public PollIconBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static PollIconBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach choice and only supplies the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PollIconBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on poll_icon mapping to a PollIconBinding subclass.
        return (PollIconBinding)inflateInternal(inflater, com.zenlevo.mercury.R.layout.poll_icon, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PollIconBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PollIconBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return (PollIconBinding)inflateInternal(inflater, com.zenlevo.mercury.R.layout.poll_icon, null, false, bindingComponent);
    }
    public static PollIconBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PollIconBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The view passed in is expected to have been inflated from poll_icon, or the cast does
        // not hold.
        return (PollIconBinding)bind(bindingComponent, view, com.zenlevo.mercury.R.layout.poll_icon);
    }
    
}
