/*
 * Base type for the selectable user row layout. It exposes the remark text, the select and
 * unselectable icons and an included user-title binding as public fields, and holds the row's
 * SelectableUserHolder view model. Static inflate and bind methods pass the selectable_user_view
 * layout to ViewDataBinding, which builds the concrete binding. setViewModel is abstract so that
 * binding can set its own dirty flags.
 */
package com.zenlevo.mercury.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SelectableUserViewBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView inviteMemberRemark;
    public final android.widget.ImageView select;
    public final android.widget.ImageView unseletable;
    /**
     * A nested binding for the included user_title_view layout; it is its own binding object, not
     * a view.
     */
    public final com.zenlevo.mercury.databinding.UserTitleViewBinding userTitle;
    protected com.zenlevo.mercury.ui.user.list.SelectableUserHolder mViewModel;

    /**
     * The concrete constructor passes in views it has already looked up, in the order of these
     * parameters.
     */
    public SelectableUserViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView inviteMemberRemark
        , android.widget.ImageView select
        , android.widget.ImageView unseletable
        , com.zenlevo.mercury.databinding.UserTitleViewBinding userTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inviteMemberRemark = inviteMemberRemark;
        this.select = select;
        this.unseletable = unseletable;
        this.userTitle = userTitle;
    }
    public abstract void setViewModel(@Nullable com.zenlevo.mercury.ui.user.list.SelectableUserHolder ViewModel);
    @Nullable
    public com.zenlevo.mercury.ui.user.list.SelectableUserHolder getViewModel() {
        // Returns the view model as last set, which may be null.
        return mViewModel;
    }
    @NonNull
    public static SelectableUserViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // loads DataBindingUtil's mapper
        DataBindingUtil.getDefaultComponent();
        // A null component means the default binding component is used.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static SelectableUserViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result can be cast only when the layout's registered binding is this type.
        return (SelectableUserViewBinding) ViewDataBinding.inflateInternal(inflater, com.zenlevo.mercury.R.layout.selectable_user_view, root, attachToRoot, component);
    }
    @NonNull
    public static SelectableUserViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // loads DataBindingUtil's mapper
        DataBindingUtil.getDefaultComponent();
        // Inflates detached with no parent, so the caller adds the root itself.
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static SelectableUserViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (SelectableUserViewBinding) ViewDataBinding.inflateInternal(inflater, com.zenlevo.mercury.R.layout.selectable_user_view, null, false, component);
    }
    @NonNull
    public static SelectableUserViewBinding bind(@NonNull android.view.View view) {
        // loads DataBindingUtil's mapper
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @NonNull
    @Deprecated
    public static SelectableUserViewBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of an inflated selectable_user_view layout.
        return (SelectableUserViewBinding) ViewDataBinding.bind(component, view, com.zenlevo.mercury.R.layout.selectable_user_view);
    }
}
