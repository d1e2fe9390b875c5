/*
 * Abstract data-binding class for the blog_detail_in_video layout. It holds final references to
 * that layout's views and to two nested bindings. It keeps the blog LiveData and the member title
 * in protected fields, which a subclass fills through the abstract setters. Each non-deprecated
 * static factory passes a null component to a deprecated overload, which hands
 * R.layout.blog_detail_in_video to ViewDataBinding so the library builds the concrete subclass.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zenlevo.hermes.view.HStack;
import com.zenlevo.mercury.R;
import com.zenlevo.mercurymodel.CircleMemberTitle;

public abstract class BlogDetailInVideoBinding extends ViewDataBinding {

    @NonNull
    public final TextView blogContent;

    @NonNull
    public final View bottomSpacing;

    @NonNull
    public final UserSmallIconBinding userIcon;

    @NonNull
    public final HStack userInfo;

    @NonNull
    public final RelativeLayout userInfoContainer;

    @NonNull
    public final UserTitleViewBinding userTitle;

    @NonNull
    public final TextView viewDetail;

    /**
     * Raw LiveData, so the type of its value is not checked here; getBlog returns whatever was
     * last passed to setBlog.
     */
    protected LiveData mBlog;

    protected CircleMemberTitle mTitle;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks; every
     * view argument arrives already looked up and is stored unchanged.
     */
    public BlogDetailInVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView blogContent,
            View bottomSpacing, UserSmallIconBinding userIcon, HStack userInfo,
            RelativeLayout userInfoContainer, UserTitleViewBinding userTitle,
            TextView viewDetail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blogContent = blogContent;
        this.bottomSpacing = bottomSpacing;
        this.userIcon = userIcon;
        this.userInfo = userInfo;
        this.userInfoContainer = userInfoContainer;
        this.userTitle = userTitle;
        this.viewDetail = viewDetail;
    }

    public abstract void setBlog(@Nullable LiveData blog);

    @Nullable
    public LiveData getBlog() {
        return mBlog;
    }

    public abstract void setTitle(@Nullable CircleMemberTitle title);

    @Nullable
    public CircleMemberTitle getTitle() {
        return mTitle;
    }

    @NonNull
    public static BlogDetailInVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // A null component selects the default binding component; with attachToRoot true the
        // inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static BlogDetailInVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // The two-argument call resolves to the (LayoutInflater, Object) overload, so the layout
        // is inflated with no parent and is not attached.
        return inflate(inflater, null);
    }

    @NonNull
    public static BlogDetailInVideoBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static BlogDetailInVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BlogDetailInVideoBinding>inflateInternal(inflater, R.layout.blog_detail_in_video, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static BlogDetailInVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<BlogDetailInVideoBinding>inflateInternal(inflater, R.layout.blog_detail_in_video, null, false, component);
    }

    @NonNull
    @Deprecated
    public static BlogDetailInVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a plain ViewDataBinding, hence the cast to this type.
        return (BlogDetailInVideoBinding)bind(component, view, R.layout.blog_detail_in_video);
    }
}
