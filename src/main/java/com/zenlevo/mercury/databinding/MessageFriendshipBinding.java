/*
 * Gives typed access to twelve child views of the message_friendship layout, whose root is a
 * FrameLayout. inflate builds the view tree without attaching it, adds it to the parent only when
 * asked, and hands the root to bind. bind looks up each child by id in a fixed order. It returns a
 * binding holding all twelve, or throws on the first id it cannot find, naming that id. Beyond its
 * final view references the class keeps no state, listeners or data.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.user.UserIconView;

/**
 * Instances come only from bind, so every public field is non-null once a binding exists.
 */
public final class MessageFriendshipBinding implements ViewBinding {
    @NonNull
    public final LinearLayout anotherUserContainer;

    @NonNull
    public final TextView anotherUserName;

    @NonNull
    public final ImageView anotherUserVerify;

    @NonNull
    public final ImageView bg;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final TextView levelDescription;

    @NonNull
    public final ImageView levelIcon;

    @NonNull
    public final TextView myselfUserName;

    @NonNull
    public final ImageView myselfUserVerify;

    @NonNull
    public final LinearLayout userContainer;

    @NonNull
    public final UserIconView userFriend;

    @NonNull
    public final UserIconView userMe;

    /**
     * Kept private and exposed through getRoot, typed as the layout's FrameLayout root.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Private so that the lookups in bind are the only path to an instance.
     */
    private MessageFriendshipBinding(@NonNull FrameLayout rootView,
                                     @NonNull LinearLayout anotherUserContainer, @NonNull TextView anotherUserName,
                                     @NonNull ImageView anotherUserVerify, @NonNull ImageView bg, @NonNull LinearLayout content,
                                     @NonNull TextView levelDescription, @NonNull ImageView levelIcon, @NonNull TextView myselfUserName,
                                     @NonNull ImageView myselfUserVerify, @NonNull LinearLayout userContainer,
                                     @NonNull UserIconView userFriend, @NonNull UserIconView userMe) {
        this.rootView = rootView;
        this.anotherUserContainer = anotherUserContainer;
        this.anotherUserName = anotherUserName;
        this.anotherUserVerify = anotherUserVerify;
        this.bg = bg;
        this.content = content;
        this.levelDescription = levelDescription;
        this.levelIcon = levelIcon;
        this.myselfUserName = myselfUserName;
        this.myselfUserVerify = myselfUserVerify;
        this.userContainer = userContainer;
        this.userFriend = userFriend;
        this.userMe = userMe;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageFriendshipBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means LayoutInflater has no parent to build the root's layout params from,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageFriendshipBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false even when attaching, so the root of this layout, not the
        // parent, is what reaches bind; the parent is still used to build layout params.
        View root = inflater.inflate(R.layout.message_friendship, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageFriendshipBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress so the failure path after the block can name it.
        int id;
        // Any break leaves this labeled block and falls through to the throw below; only a full
        // set of lookups reaches the return.
        missingId:
        {
            id = R.id.another_user_container;
            // findChildViewById searches the views under rootView; the local's declared type sets
            // the type the result is cast to.
            LinearLayout anotherUserContainer = ViewBindings.findChildViewById(rootView, R.id.another_user_container);
            if (anotherUserContainer == null) {
                break missingId;
            }

            id = R.id.another_user_name;
            TextView anotherUserName = ViewBindings.findChildViewById(rootView, R.id.another_user_name);
            if (anotherUserName == null) {
                break missingId;
            }

            id = R.id.another_user_verify;
            ImageView anotherUserVerify = ViewBindings.findChildViewById(rootView, R.id.another_user_verify);
            if (anotherUserVerify == null) {
                break missingId;
            }

            id = R.id.bg;
            ImageView bg = ViewBindings.findChildViewById(rootView, R.id.bg);
            if (bg == null) {
                break missingId;
            }

            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, R.id.content);
            if (content == null) {
                break missingId;
            }

            id = R.id.level_description;
            TextView levelDescription = ViewBindings.findChildViewById(rootView, R.id.level_description);
            if (levelDescription == null) {
                break missingId;
            }

            id = R.id.level_icon;
            ImageView levelIcon = ViewBindings.findChildViewById(rootView, R.id.level_icon);
            if (levelIcon == null) {
                break missingId;
            }

            id = R.id.myself_user_name;
            TextView myselfUserName = ViewBindings.findChildViewById(rootView, R.id.myself_user_name);
            if (myselfUserName == null) {
                break missingId;
            }

            id = R.id.myself_user_verify;
            ImageView myselfUserVerify = ViewBindings.findChildViewById(rootView, R.id.myself_user_verify);
            if (myselfUserVerify == null) {
                break missingId;
            }

            id = R.id.user_container;
            LinearLayout userContainer = ViewBindings.findChildViewById(rootView, R.id.user_container);
            if (userContainer == null) {
                break missingId;
            }

            // userFriend and userMe share the UserIconView type, so a swapped id would still bind
            // without any cast error.
            id = R.id.user_friend;
            UserIconView userFriend = ViewBindings.findChildViewById(rootView, R.id.user_friend);
            if (userFriend == null) {
                break missingId;
            }

            id = R.id.user_me;
            UserIconView userMe = ViewBindings.findChildViewById(rootView, R.id.user_me);
            if (userMe == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind is given a view whose root is not a
            // FrameLayout.
            return new MessageFriendshipBinding((FrameLayout) rootView, anotherUserContainer,
                    anotherUserName, anotherUserVerify, bg, content, levelDescription, levelIcon,
                    myselfUserName, myselfUserVerify, userContainer, userFriend, userMe);
        }
        // getResourceName turns the numeric id into its resource name for the message, so the
        // failure names the first missing view rather than returning a partial binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
