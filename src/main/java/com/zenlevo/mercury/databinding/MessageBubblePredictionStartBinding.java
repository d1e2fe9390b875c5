/*
 * Typed access to the message_bubble_prediction_start layout, with its views exposed as public
 * final fields that a subclass constructor fills. Every static inflate or bind overload ends in
 * ViewDataBinding's inflateInternal or bind with that layout id. The three non-deprecated
 * overloads pass a null component into the deprecated ones. webBridge is the only nullable field
 * and holds the binding of an included layout rather than a view.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MessageBubblePredictionStartBinding extends ViewDataBinding {
    @NonNull
    public final com.zenlevo.mercury.ui.chat.view.QiLinearLayout bubbleContainer;
    @NonNull
    public final android.view.View bubbleSpace;
    @NonNull
    public final android.widget.ImageView errorIndicator;
    @NonNull
    public final android.widget.FrameLayout messageIndicatorContainer;
    @NonNull
    public final android.widget.LinearLayout messageMain;
    @NonNull
    public final com.zenlevo.mercury.ui.chat.view.QiLinearLayout messageRoot;
    @NonNull
    public final android.widget.LinearLayout predictionRoot;
    @NonNull
    public final android.widget.ProgressBar progressIndicator;
    @NonNull
    public final com.zenlevo.mercury.ui.chat.view.ReactionFlexboxView reactionRoot;
    /**
     * Stays null when the subclass found no view for the bridge include. Callers must check it
     * before use.
     */
    @Nullable
    public final com.zenlevo.mercury.databinding.BridgeWebviewBinding webBridge;

    /**
     * _localFieldCount is how many observable fields the subclass tracks. ViewDataBinding uses it
     * to size its listener storage, and the view arguments must already be cast from the mapped
     * slots.
     */
    public MessageBubblePredictionStartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zenlevo.mercury.ui.chat.view.QiLinearLayout bubbleContainer
        , android.view.View bubbleSpace
        , android.widget.ImageView errorIndicator
        , android.widget.FrameLayout messageIndicatorContainer
        , android.widget.LinearLayout messageMain
        , com.zenlevo.mercury.ui.chat.view.QiLinearLayout messageRoot
        , android.widget.LinearLayout predictionRoot
        , android.widget.ProgressBar progressIndicator
        , com.zenlevo.mercury.ui.chat.view.ReactionFlexboxView reactionRoot
        , com.zenlevo.mercury.databinding.BridgeWebviewBinding webBridge
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bubbleContainer = bubbleContainer;
        this.bubbleSpace = bubbleSpace;
        this.errorIndicator = errorIndicator;
        this.messageIndicatorContainer = messageIndicatorContainer;
        this.messageMain = messageMain;
        this.messageRoot = messageRoot;
        this.predictionRoot = predictionRoot;
        this.progressIndicator = progressIndicator;
        this.reactionRoot = reactionRoot;
        this.webBridge = webBridge;
    }

    @NonNull
    public static MessageBubblePredictionStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // loads the shared binder mapper; no binding component is passed
        DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument overload. root only supplies layout params unless
        // attachToRoot is true, in which case the inflated view is also added to root.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static MessageBubblePredictionStartBinding inflate(@NonNull LayoutInflater inflater) {
        // loads the shared binder mapper; no binding component is passed
        DataBindingUtil.getDefaultComponent();
        // The null argument selects the (LayoutInflater, Object) overload, so the layout inflates
        // with no parent and is not attached anywhere.
        return inflate(inflater, null);
    }
    @NonNull
    public static MessageBubblePredictionStartBinding bind(@NonNull View view) {
        // loads the shared binder mapper; no binding component is passed
        DataBindingUtil.getDefaultComponent();
        // Resolves to bind(View, Object) with no component. The view must be the root of a
        // message_bubble_prediction_start layout.
        return bind(view, null);
    }
    @NonNull
    @Deprecated
    public static MessageBubblePredictionStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast depends on the binder mapper creating this type's implementation for this
        // layout id. Any other layout id would fail with a ClassCastException.
        return (MessageBubblePredictionStartBinding) inflateInternal(inflater, com.zenlevo.mercury.R.layout.message_bubble_prediction_start, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static MessageBubblePredictionStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root element's layout params are not resolved against any container.
        return (MessageBubblePredictionStartBinding) inflateInternal(inflater, com.zenlevo.mercury.R.layout.message_bubble_prediction_start, null, false, component);
    }
    @NonNull
    @Deprecated
    public static MessageBubblePredictionStartBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind maps an already-inflated view tree instead of inflating a new one.
        return (MessageBubblePredictionStartBinding)bind(component, view, com.zenlevo.mercury.R.layout.message_bubble_prediction_start);
    }
}
