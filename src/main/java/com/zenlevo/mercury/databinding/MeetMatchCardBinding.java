/*
 * Abstract binding for the meet_match_card layout. It exposes four match containers, four info
 * text views and a user avatar view. It also holds seven bindable inputs: a chat channel LiveData,
 * four info strings, a boxed match rate and a user LiveData. Each input has an abstract setter and
 * a getter that returns the stored field as it stands, which is null if never assigned. The static
 * inflate and bind overloads create the layout or attach to an existing view, and those without a
 * component argument use DataBindingUtil's default component.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zenlevo.mercury.R;

public abstract class MeetMatchCardBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout matchContainer1;
    @NonNull
    public final android.widget.LinearLayout matchContainer2;
    @NonNull
    public final android.widget.LinearLayout matchContainer3;
    @NonNull
    public final android.widget.LinearLayout matchContainer4;
    @NonNull
    public final android.widget.TextView matchInfo1;
    @NonNull
    public final android.widget.TextView matchInfo2;
    @NonNull
    public final android.widget.TextView matchInfo3;
    @NonNull
    public final android.widget.TextView matchInfo4;
    @NonNull
    public final com.zenlevo.mercury.ui.user.UserIconView userAvatar;
    /**
     * The LiveData reference itself is stored, so getChatChannel returns that same instance, not
     * its value.
     */
    @Bindable
    protected LiveData<java.lang.String> mChatChannel;
    @Bindable
    protected String mInfo1;
    @Bindable
    protected String mInfo2;
    @Bindable
    protected String mInfo3;
    @Bindable
    protected String mInfo4;
    /**
     * The match rate is a boxed Integer, so it can be null, unlike an int.
     */
    @Bindable
    protected java.lang.Integer mMatchRate;
    /**
     * Like mChatChannel, this holds the LiveData reference, not a User value.
     */
    @Bindable
    protected LiveData<com.zenlevo.mercurymodel.User> mUser;
    /**
     * The concrete subclass supplies the views, and they are fixed for the life of the binding.
     * The parameter order must match that subclass's call.
     */
    public MeetMatchCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout matchContainer1
        , android.widget.LinearLayout matchContainer2
        , android.widget.LinearLayout matchContainer3
        , android.widget.LinearLayout matchContainer4
        , android.widget.TextView matchInfo1
        , android.widget.TextView matchInfo2
        , android.widget.TextView matchInfo3
        , android.widget.TextView matchInfo4
        , com.zenlevo.mercury.ui.user.UserIconView userAvatar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.matchContainer1 = matchContainer1;
        this.matchContainer2 = matchContainer2;
        this.matchContainer3 = matchContainer3;
        this.matchContainer4 = matchContainer4;
        this.matchInfo1 = matchInfo1;
        this.matchInfo2 = matchInfo2;
        this.matchInfo3 = matchInfo3;
        this.matchInfo4 = matchInfo4;
        this.userAvatar = userAvatar;
    }
    /**
     * All seven setters are abstract; storing the value and scheduling a rebind is left to the
     * concrete binding.
     */
    public abstract void setChatChannel(@Nullable LiveData<java.lang.String> ChatChannel);
    public abstract void setInfo1(@Nullable String Info1);
    public abstract void setInfo2(@Nullable String Info2);
    public abstract void setInfo3(@Nullable String Info3);
    public abstract void setInfo4(@Nullable String Info4);
    public abstract void setMatchRate(@Nullable java.lang.Integer MatchRate);
    public abstract void setUser(@Nullable LiveData<com.zenlevo.mercurymodel.User> User);
    /**
     * The getters read the protected fields directly, with no rebind and no copy.
     */
    @Nullable
    public LiveData<java.lang.String> getChatChannel() {
        return mChatChannel;
    }
    @Nullable
    public String getInfo1() {
        return mInfo1;
    }
    @Nullable
    public String getInfo2() {
        return mInfo2;
    }
    @Nullable
    public String getInfo3() {
        return mInfo3;
    }
    @Nullable
    public String getInfo4() {
        return mInfo4;
    }
    @Nullable
    public java.lang.Integer getMatchRate() {
        return mMatchRate;
    }
    @Nullable
    public LiveData<com.zenlevo.mercurymodel.User> getUser() {
        return mUser;
    }
    /**
     * With attachToRoot true and a non-null root, the inflated view is added to root. Otherwise
     * root only supplies layout params.
     */
    @NonNull
    public static MeetMatchCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MeetMatchCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MeetMatchCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MeetMatchCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates meet_match_card through DataBindingUtil and casts the result to
        // this type.
        return ViewDataBinding.<MeetMatchCardBinding>inflateInternal(inflater, R.layout.meet_match_card, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static MeetMatchCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the card is returned detached, with no layout params from
        // a parent.
        return ViewDataBinding.<MeetMatchCardBinding>inflateInternal(inflater, R.layout.meet_match_card, null, false, component);
    }
    @NonNull
    @Deprecated
    public static MeetMatchCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from meet_match_card.
        return (MeetMatchCardBinding)bind(component, view, R.layout.meet_match_card);
    }
}
