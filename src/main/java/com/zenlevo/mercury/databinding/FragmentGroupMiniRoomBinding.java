/*
 * Declares the binding surface for the group mini room layout: four ImageView references found by
 * id, six bindable inputs with getters, and static factories that inflate the layout or bind an
 * existing view. The setters are abstract, so a subclass decides how each input marks views for
 * redraw, while the getters only return the stored field. Every inflate and bind path ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_group_mini_room. The forms
 * without a component argument fill in DataBindingUtil's default component.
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
import androidx.lifecycle.LiveData;

import com.zenlevo.mercury.R;

public abstract class FragmentGroupMiniRoomBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeRoomButton;
    @NonNull
    public final ImageView disabledIcon;
    @NonNull
    public final ImageView iconRolePlay;
    @NonNull
    public final ImageView iconVoice;
    /**
     * Inputs read by the subclass's binding pass; the three LiveData fields use the raw type, so
     * their values are cast where they are read.
     */
    @Bindable
    protected Boolean mIsEnd;
    @Bindable
    protected Boolean mIsSpeaking;
    @Bindable
    protected LiveData mChat;
    @Bindable
    protected LiveData mIsDisabled;
    @Bindable
    protected Integer mType;
    @Bindable
    protected LiveData mChatIcon;
    /**
     * The four views arrive already resolved by the caller; _localFieldCount goes to
     * ViewDataBinding as the number of observable slots the subclass may register.
     */
    public FragmentGroupMiniRoomBinding(Object _bindingComponent, View _root,
                                           int _localFieldCount, ImageView closeRoomButton, ImageView disabledIcon,
                                           ImageView iconRolePlay, ImageView iconVoice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeRoomButton = closeRoomButton;
        this.disabledIcon = disabledIcon;
        this.iconRolePlay = iconRolePlay;
        this.iconVoice = iconVoice;
    }

    /**
     * Abstract so the subclass can record the change and schedule a rebind; the matching getter
     * returns the stored field, not anything read back from the views.
     */
    public abstract void setIsEnd(@Nullable Boolean isEnd);

    @Nullable
    public Boolean getIsEnd() {
        return mIsEnd;
    }

    public abstract void setIsSpeaking(@Nullable Boolean isSpeaking);

    @Nullable
    public Boolean getIsSpeaking() {
        return mIsSpeaking;
    }

    public abstract void setChat(@Nullable LiveData chat);

    @Nullable
    public LiveData getChat() {
        return mChat;
    }

    public abstract void setIsDisabled(@Nullable LiveData isDisabled);

    @Nullable
    public LiveData getIsDisabled() {
        return mIsDisabled;
    }

    public abstract void setType(@Nullable Integer type);

    @Nullable
    public Integer getType() {
        return mType;
    }

    public abstract void setChatIcon(@Nullable LiveData chatIcon);

    @Nullable
    public LiveData getChatIcon() {
        return mChatIcon;
    }

    /**
     * Uses the default binding component and routes to the four-argument form.
     */
    @NonNull
    public static FragmentGroupMiniRoomBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGroupMiniRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the deprecated two-argument form
        // below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component is passed straight to inflateInternal.
     */
    @NonNull
    @Deprecated
    public static FragmentGroupMiniRoomBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout is fixed to R.layout.fragment_group_mini_room, and the ViewDataBinding that
        // comes back is cast to this type.
        return (FragmentGroupMiniRoomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_group_mini_room, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentGroupMiniRoomBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        // Same as the four-argument form with root fixed to null and attachToRoot false, so the
        // returned root view has no parent.
        return (FragmentGroupMiniRoomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_group_mini_room, null, false, component);
    }

    public static FragmentGroupMiniRoomBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGroupMiniRoomBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_group_mini_room.
        return (FragmentGroupMiniRoomBinding)bind(component, view, R.layout.fragment_group_mini_room);
    }
}
