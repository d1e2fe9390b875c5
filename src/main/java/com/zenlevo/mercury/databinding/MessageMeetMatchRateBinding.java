/*
 * Abstract base of a data binding for the message_meet_match_rate layout, exposing three views as
 * public fields. The static inflate and bind methods all reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, using either a null component or the one supplied. That library call
 * creates the concrete binding for this layout. The constructor passes a local field count to the
 * superclass and stores the three views a subclass hands it.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;

public abstract class MessageMeetMatchRateBinding extends ViewDataBinding {
    @NonNull
    public static MessageMeetMatchRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot) {
        // Reading the default component makes sure DataBindingUtil is initialized
        DataBindingUtil.getDefaultComponent();
        // Forwards with a null component, so the default component read above is the one that
        // applies.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static MessageMeetMatchRateBinding inflate(@NonNull LayoutInflater inflater) {
        // Reading the default component makes sure DataBindingUtil is initialized
        DataBindingUtil.getDefaultComponent();
        // Uses the overload that never attaches and has no parent.
        return inflate(inflater, null);
    }

    @NonNull
    public static MessageMeetMatchRateBinding bind(@NonNull View view) {
        // Reading the default component makes sure DataBindingUtil is initialized
        DataBindingUtil.getDefaultComponent();
        // A null component again means the default component is used.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static MessageMeetMatchRateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Always inflates with no parent and no attachment, whatever the component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.message_meet_match_rate, null,
                false, component);
    }

    @Deprecated
    @NonNull
    public static MessageMeetMatchRateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MessageMeetMatchRateBinding>inflateInternal(inflater, R.layout.message_meet_match_rate, root, attachToRoot, component);
    }

    @Deprecated
    public static MessageMeetMatchRateBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the binding for the layout id given, which is cast to this
        // type.
        return (MessageMeetMatchRateBinding) ViewDataBinding.bind(component, view, R.layout.message_meet_match_rate);
    }

    public final ImageView chevron;

    public final TextView content;

    public final ImageView headImage;

    /**
     * Views arrive already resolved from the subclass, which picks their slots and passes them in
     * chevron, content, headImage order.
     */
    public MessageMeetMatchRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView chevron, TextView content, ImageView headImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chevron = chevron;
        this.content = content;
        this.headImage = headImage;
    }
}
