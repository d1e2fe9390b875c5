/*
 * Gives typed entry points for the poll_icon_not_message layout. The inflate overloads build the
 * view tree and bind attaches to an existing one, each returning a PollIconNotMessageBinding.
 * Overloads without a component argument pass DataBindingUtil's default component to the longer
 * ones. Every path finishes in inflateInternal or the superclass bind, whose result is cast to
 * this type.
 */
package com.zenlevo.mercury.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PollIconNotMessageBinding extends ViewDataBinding {

    /**
     * The local field count passes straight through to ViewDataBinding.
     */
    public PollIconNotMessageBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static PollIconNotMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Caller's parent and attach flag are kept; only the component is defaulted.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PollIconNotMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes poll_icon_not_message yields a PollIconNotMessageBinding subclass.
        return (PollIconNotMessageBinding)inflateInternal(inflater, com.zenlevo.mercury.R.layout.poll_icon_not_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PollIconNotMessageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PollIconNotMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and attachToRoot false: the returned root is detached, and the caller must add
        // it to a layout.
        return (PollIconNotMessageBinding)inflateInternal(inflater, com.zenlevo.mercury.R.layout.poll_icon_not_message, null, false, bindingComponent);
    }
    public static PollIconNotMessageBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PollIconNotMessageBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Only views inflated from poll_icon_not_message satisfy the cast.
        return (PollIconNotMessageBinding)bind(bindingComponent, view, com.zenlevo.mercury.R.layout.poll_icon_not_message);
    }
    
}
