/*
 * Exposes setIcon to data binding as "userIcon" with default arguments, and picks the image for an
 * OvalImageView: a disabled user gets a fixed icon, then a deleted user gets a mask, and otherwise
 * the default drawable or the user's remote icon is shown.
 */
@file:JvmName("UserIconBaseViewKt")

package com.zenlevo.mercury.ui.user

import androidx.databinding.BindingAdapter
import com.zenlevo.hermesglide.view.OvalImageView
import com.zenlevo.mercury.R
import com.zenlevo.mercury.ui.common.view.loadImageProviderImpl
import com.zenlevo.mercury.ui.common.view.toImageProvider
import com.zenlevo.mercurymodel.User

@BindingAdapter("userIcon")
fun UserIconBaseView.binding_userIcon(user: User?) {
    setIcon(user)
}

fun OvalImageView.renderUserIcon(
    user: User?,
    hasBorder: Boolean,
    defaultDrawable: Int?,
) {
    // Checked before deletion, so a user who is both disabled and deleted gets the disabled icon.
    if (user?.isObjectOrContentDisabled == true) {
        setImageResource(R.drawable.icon_disable_common)
    } else if (user?.isObjectDeleted == true) {
        setImageResource(R.drawable.mask_src_circle)
    } else {
        // Applies when the user has no icon, including a null user.
        if (defaultDrawable != null && user?.icon == null) {
            setImageResource(defaultDrawable)
        } else {
            loadImageProviderImpl(user?.icon?.toImageProvider()) { imageUrl ->
                loadImageWithUrl(url = imageUrl, withBorder = hasBorder)
            }
        }
    }

}
