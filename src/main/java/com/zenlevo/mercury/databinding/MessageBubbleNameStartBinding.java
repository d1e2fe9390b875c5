/*
 * Holds typed references to the name-row views of the message_bubble_name_start layout, whose root
 * is an HStack. inflate creates the layout and passes the root to bind. bind looks up ten children
 * by id, takes messageCellUser from the root itself, and passes all of them to the private
 * constructor. If any looked-up child is absent, bind throws a NullPointerException naming that
 * id, so a returned binding has no null fields.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlevo.hermes.view.HStack;
import com.zenlevo.mercury.R;

public final class MessageBubbleNameStartBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; bind casts the passed view to HStack, so any other
     * root type throws ClassCastException.
     */
    private final HStack rootView;

    public final ImageView aiBadge;

    public final ImageView circleCardLevel;

    public final HStack hostContainer;

    public final ImageView interactionLevel;

    public final TextView messageCellRoleName;

    public final TextView messageCellRoleNameEnd;

    /**
     * Refers to the same HStack as rootView, so this field and getRoot return one object.
     */
    public final HStack messageCellUser;

    public final TextView messageCellUserHost;

    public final TextView messageCellUserName;

    public final ImageView messageCellUserVerifiedMark;

    public final ImageView teamCloverIcon;

    /**
     * Private, so instances are created only by bind once every child has been found.
     */
    private MessageBubbleNameStartBinding(HStack rootView, ImageView aiBadge,
            ImageView circleCardLevel, HStack hostContainer,
            ImageView interactionLevel, TextView messageCellRoleName,
            TextView messageCellRoleNameEnd, HStack messageCellUser,
            TextView messageCellUserHost, TextView messageCellUserName,
            ImageView messageCellUserVerifiedMark, ImageView teamCloverIcon) {
        this.rootView = rootView;
        this.aiBadge = aiBadge;
        this.circleCardLevel = circleCardLevel;
        this.hostContainer = hostContainer;
        this.interactionLevel = interactionLevel;
        this.messageCellRoleName = messageCellRoleName;
        this.messageCellRoleNameEnd = messageCellRoleNameEnd;
        this.messageCellUser = messageCellUser;
        this.messageCellUserHost = messageCellUserHost;
        this.messageCellUserName = messageCellUserName;
        this.messageCellUserVerifiedMark = messageCellUserVerifiedMark;
        this.teamCloverIcon = teamCloverIcon;
    }

    @Override
    public HStack getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root is neither attached nor given parent layout params.
     */
    public static MessageBubbleNameStartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MessageBubbleNameStartBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params; attaching is done by the addView below
        // so it happens once.
        View root = inflater.inflate(R.layout.message_bubble_name_start, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MessageBubbleNameStartBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Any failed lookup breaks out of this block, skipping the constructor call and leaving id
        // set to the view that was missing.
        missingId: {
            // id is set before each lookup so the error can name the view that returned null.
            id = R.id.ai_badge;
            ImageView aiBadge = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ai_badge);
            if (aiBadge == null) {
                break missingId;
            }

            id = R.id.circle_card_level;
            ImageView circleCardLevel = (ImageView) ViewBindings.findChildViewById(rootView, R.id.circle_card_level);
            if (circleCardLevel == null) {
                break missingId;
            }

            id = R.id.host_container;
            // Casts to HStack; a view with this id of another class throws ClassCastException
            // rather than being reported as missing.
            HStack hostContainer = (HStack) ViewBindings.findChildViewById(rootView, R.id.host_container);
            if (hostContainer == null) {
                break missingId;
            }

            id = R.id.interaction_level;
            ImageView interactionLevel = (ImageView) ViewBindings.findChildViewById(rootView, R.id.interaction_level);
            if (interactionLevel == null) {
                break missingId;
            }

            id = R.id.message_cell_role_name;
            TextView messageCellRoleName = (TextView) ViewBindings.findChildViewById(rootView, R.id.message_cell_role_name);
            if (messageCellRoleName == null) {
                break missingId;
            }

            id = R.id.message_cell_role_name_end;
            TextView messageCellRoleNameEnd = (TextView) ViewBindings.findChildViewById(rootView, R.id.message_cell_role_name_end);
            if (messageCellRoleNameEnd == null) {
                break missingId;
            }

            // The root itself is this view, so it is taken by casting rootView rather than by a
            // lookup, and it needs no null check.
            HStack messageCellUser = (HStack) rootView;

            id = R.id.message_cell_user_host;
            TextView messageCellUserHost = (TextView) ViewBindings.findChildViewById(rootView, R.id.message_cell_user_host);
            if (messageCellUserHost == null) {
                break missingId;
            }

            id = R.id.message_cell_user_name;
            TextView messageCellUserName = (TextView) ViewBindings.findChildViewById(rootView, R.id.message_cell_user_name);
            if (messageCellUserName == null) {
                break missingId;
            }

            id = R.id.message_cell_user_verified_mark;
            ImageView messageCellUserVerifiedMark = (ImageView) ViewBindings.findChildViewById(rootView, R.id.message_cell_user_verified_mark);
            if (messageCellUserVerifiedMark == null) {
                break missingId;
            }

            id = R.id.team_clover_icon;
            ImageView teamCloverIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.team_clover_icon);
            if (teamCloverIcon == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as messageCellUser.
            return new MessageBubbleNameStartBinding((HStack) rootView, aiBadge, circleCardLevel,
                    hostContainer, interactionLevel, messageCellRoleName, messageCellRoleNameEnd,
                    messageCellUser, messageCellUserHost, messageCellUserName,
                    messageCellUserVerifiedMark, teamCloverIcon);
        }
        // Turns the id left by the failed lookup into a full resource name such as
        // com.zenlevo.mercury:id/ai_badge for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view in lookup order is reported, even if later ones are absent
        // too.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
