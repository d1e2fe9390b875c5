package com.zenlevo.mercury.ui.chat.list

import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.children
import com.zenlevo.mercury.R
import com.zenlevo.mercury.ui.common.view.loadMediaAsCircle
import com.zenlevo.mercurymodel.User
import com.zenlevo.mercurystyle.prompt.dipToPx

/**
 * Binds child ImageViews in order to users; a null list counts as empty. Extra children show the
 * placeholder and extra users are skipped. Every child is cast to ImageView.
 */
fun ViewGroup.setGroupAvatars(users: List<User>?) {
    val users = users ?: emptyList()

    children.toList().forEachIndexed { index, view ->
        if (index < users.size) {
            var user = users[index]
            // Disabled users get a padded disabled icon on its own background instead of their
            // display icon.
            if (user.isContentDisabled()) {
                (view as ImageView).apply {
                    setImageResource(R.drawable.ic_disabled)
                    val padding = dipToPx(context, 4f)
                    setPadding(padding, padding, padding, padding)
                    setBackgroundResource(R.drawable.ic_background_user_disabled)
                }
            } else {
                loadMediaAsCircle(view as ImageView, user.displayIcon)
            }
        } else {
            (view as ImageView).apply {
                setImageResource(R.drawable.chat_list_avatar_placeholder)
            }
        }
    }
}
