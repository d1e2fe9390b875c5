/*
 * Declares the data-binding contract for a waiting-list entry: ten view references, one of them a
 * nested binding, plus four bindable variables (activity type, role, user, user level) whose
 * setters a subclass implements. Getters return the protected fields directly and carry @Bindable
 * so expressions and observers can refer to them. The static inflate and bind overloads resolve
 * through ViewDataBinding for the player_waiting_list_view layout, with the component defaulting
 * to null in the non-deprecated forms.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;

public abstract class PlayerWaitingListViewBinding extends ViewDataBinding {

    @NonNull
    public final com.zenlevo.hermes.view.ProgressTextButton acceptButton;
    @NonNull
    public final LinearLayout bottomListVoiceChat;
    /**
     * A binding object for a nested layout rather than a view; its views are reached through this
     * field.
     */
    @NonNull
    public final com.zenlevo.mercury.databinding.UserTitleViewBinding liveMemberName;
    @NonNull
    public final com.zenlevo.hermes.view.ProgressTextButton rejectButton;
    @NonNull
    public final LinearLayout requestUser;
    @NonNull
    public final ImageView roleAvatar;
    @NonNull
    public final ImageView roleItemMaskImage;
    @NonNull
    public final TextView roleName;
    @NonNull
    public final TextView timeLabel;
    @NonNull
    public final com.zenlevo.mercury.ui.user.UserIconView userIcon;

    // variables.
    @Bindable
    protected int mActivityType;
    @Bindable
    protected com.zenlevo.mercury.model.Role mRole;
    @Bindable
    protected com.zenlevo.mercurymodel.User mUser;
    /**
     * Both int variables read 0 until their setters run; role and user start as null.
     */
    @Bindable
    protected int mUserLevel;

    /**
     * Called by the subclass with the views it found; the base class receives only the root, the
     * component and the local field count.
     */
    public PlayerWaitingListViewBinding(@Nullable java.lang.Object _bindingComponent
                , @NonNull View _root
                , int _localFieldCount
                , @NonNull com.zenlevo.hermes.view.ProgressTextButton acceptButton
                , @NonNull LinearLayout bottomListVoiceChat
                , @NonNull com.zenlevo.mercury.databinding.UserTitleViewBinding liveMemberName
                , @NonNull com.zenlevo.hermes.view.ProgressTextButton rejectButton
                , @NonNull LinearLayout requestUser
                , @NonNull ImageView roleAvatar
                , @NonNull ImageView roleItemMaskImage
                , @NonNull TextView roleName
                , @NonNull TextView timeLabel
                , @NonNull com.zenlevo.mercury.ui.user.UserIconView userIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.acceptButton = acceptButton;
        this.bottomListVoiceChat = bottomListVoiceChat;
        this.liveMemberName = liveMemberName;
        this.rejectButton = rejectButton;
        this.requestUser = requestUser;
        this.roleAvatar = roleAvatar;
        this.roleItemMaskImage = roleItemMaskImage;
        this.roleName = roleName;
        this.timeLabel = timeLabel;
        this.userIcon = userIcon;
    }

    //getters and setters.

    public abstract void setActivityType(int activityType);

    @Bindable
    public int getActivityType() {
        return mActivityType;
    }

    public abstract void setRole(@Nullable com.zenlevo.mercury.model.Role role);

    @Bindable
    public com.zenlevo.mercury.model.Role getRole() {
        return mRole;
    }

    public abstract void setUser(@Nullable com.zenlevo.mercurymodel.User user);

    @Bindable
    public com.zenlevo.mercurymodel.User getUser() {
        return mUser;
    }

    public abstract void setUserLevel(int userLevel);

    @Bindable
    public int getUserLevel() {
        return mUserLevel;
    }


    /**
     * The three-argument inflate adds a null component; attaching to root follows attachToRoot.
     */
    @NonNull
    public static PlayerWaitingListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static PlayerWaitingListViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent until it is added
     * somewhere.
     */
    @Deprecated
    @NonNull
    public static PlayerWaitingListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        return (PlayerWaitingListViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.player_waiting_list_view
                    , null, false, component);
    }

    @NonNull
    public static PlayerWaitingListViewBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static PlayerWaitingListViewBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // The cast holds only for views inflated from player_waiting_list_view; the component may
        // be null.
        return (PlayerWaitingListViewBinding)ViewDataBinding.bind(component, view, R.layout.player_waiting_list_view);
    }


    @Deprecated
    @NonNull
    public static PlayerWaitingListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (PlayerWaitingListViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.player_waiting_list_view
                    , root, attachToRoot, component);
    }
}
