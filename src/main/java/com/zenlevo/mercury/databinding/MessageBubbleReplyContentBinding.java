/*
 * Typed access to the message_bubble_reply_content layout: the reply text, image, media frame and
 * video indicator views, the included voice layout binding, and one variable holding a LiveData of
 * VoiceState. The static inflate and bind overloads all reach ViewDataBinding with that layout id,
 * and the non-deprecated ones pass a null component. setVoiceState is left to the subclass, which
 * must store the LiveData in mVoiceState for getVoiceState to return it.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MessageBubbleReplyContentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView replyContent;
    @NonNull
    public final android.widget.ImageView replyImage;
    @NonNull
    public final android.widget.FrameLayout replyMedia;
    @NonNull
    public final android.widget.ImageView replyVideoIndicator;
    /**
     * The included voice layout's binding. It is nullable here, while the subclass casts it
     * straight from slot 2.
     */
    @Nullable
    public final com.zenlevo.mercury.databinding.LayoutVoiceBinding replyVoice;
    // variables
    @Nullable
    protected androidx.lifecycle.LiveData<com.zenlevo.mercury.ui.voice.VoiceState> mVoiceState;

    /**
     * _localFieldCount sizes the listener storage for the fields the subclass observes, such as
     * the included binding and the LiveData variable.
     */
    public MessageBubbleReplyContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView replyContent
        , android.widget.ImageView replyImage
        , android.widget.FrameLayout replyMedia
        , android.widget.ImageView replyVideoIndicator
        , com.zenlevo.mercury.databinding.LayoutVoiceBinding replyVoice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.replyContent = replyContent;
        this.replyImage = replyImage;
        this.replyMedia = replyMedia;
        this.replyVideoIndicator = replyVideoIndicator;
        this.replyVoice = replyVoice;
    }

    @NonNull
    public static MessageBubbleReplyContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // loads the shared binder mapper; no binding component is passed
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null component. attachToRoot decides whether the inflated view is added
        // to root or root only supplies layout params.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static MessageBubbleReplyContentBinding inflate(@NonNull LayoutInflater inflater) {
        // loads the shared binder mapper; no binding component is passed
        DataBindingUtil.getDefaultComponent();
        // The null argument selects the (LayoutInflater, Object) overload, so the layout is
        // inflated without a parent.
        return inflate(inflater, null);
    }
    @NonNull
    public static MessageBubbleReplyContentBinding bind(@NonNull View view) {
        // loads the shared binder mapper; no binding component is passed
        DataBindingUtil.getDefaultComponent();
        // The view must be the root of a message_bubble_reply_content layout, or the cast in the
        // deprecated overload fails.
        return bind(view, null);
    }
    @NonNull
    @Deprecated
    public static MessageBubbleReplyContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates through the data binding path and returns the binding created
        // for this layout id.
        return (MessageBubbleReplyContentBinding) inflateInternal(inflater, com.zenlevo.mercury.R.layout.message_bubble_reply_content, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static MessageBubbleReplyContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root element's layout params are not applied to any container.
        return (MessageBubbleReplyContentBinding) inflateInternal(inflater, com.zenlevo.mercury.R.layout.message_bubble_reply_content, null, false, component);
    }
    @NonNull
    @Deprecated
    public static MessageBubbleReplyContentBinding bind(@NonNull View view, @Nullable Object component) {
        // Maps an existing view tree instead of inflating a new one.
        return (MessageBubbleReplyContentBinding)bind(component, view, com.zenlevo.mercury.R.layout.message_bubble_reply_content);
    }

    /**
     * An implementation must also observe the new LiveData and schedule a rebind. Storing the
     * field alone would not update the views.
     */
    public abstract void setVoiceState(@Nullable androidx.lifecycle.LiveData<com.zenlevo.mercury.ui.voice.VoiceState> voiceState);
    @Nullable
    public androidx.lifecycle.LiveData<com.zenlevo.mercury.ui.voice.VoiceState> getVoiceState() {
        // Returns the LiveData object last passed to setVoiceState, not its current VoiceState
        // value. It is null until a value is set.
        return mVoiceState;
    }
}
