package com.zenlevo.mercury.ui.common.view

import android.app.Activity
import android.widget.ImageView
import com.zenlevo.hermesglide.view.OvalImageView
import com.zenlevo.hermesglide.view.RoundedRectImageView
import com.zenlevo.mercury.R
import com.zenlevo.mercury.db.EditingMedia
import com.zenlevo.mercury.db.LocalMedia
import com.zenlevo.mercury.ui.common.setMediaSource
import com.zenlevo.mercury.ui.post.compose.BackgroundInfo
import com.zenlevo.mercurymodel.Character
import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurymodel.MiniUser
import com.zenlevo.mercurymodel.User
import com.bumptech.glide.Glide

fun RoundedRectImageView.backgroundInfoDefault(backgroundInfo: BackgroundInfo?) {
    val background = backgroundInfo?.background
    // A solid color is only used when there is no media; it defaults to dark grey
    val color = if (background?.localMedia == null && background?.uploadedMedia == null) {
        // A null backgroundInfo also ends up here and gets the default grey.
        backgroundInfo?.backgroundColor ?: "#111111"
    } else {
        null
    }
    // showEmpty is passed as false when backgroundInfo or its flag is null.
    setMediaSource(color, background, backgroundInfo?.showEmpty == true)
}

fun RoundedRectImageView.backgroundInfoNew(backgroundInfo: BackgroundInfo?) {
    val background = backgroundInfo?.background
    // A solid color is only used when there is no media; no default color here
    val color = if (background?.localMedia == null && background?.uploadedMedia == null) {
        // With no media and no backgroundColor, the color passed on is null.
        backgroundInfo?.backgroundColor
    } else {
        null
    }
    setMediaSource(color, background, backgroundInfo?.showEmpty == true)
}

fun ImageView.binding_loadBestEditingMedia(media: EditingMedia?) {
    loadBestImageProviderImpl(this, media?.toImageProvider()) {
        loadWebp(it)
    }
}

fun ImageView.binding_loadBestMedia(media: Media?) {
    loadBestMedia(media)
}

fun OvalImageView.binding_loadCircleCharacter(character: Character?) {
    // Disabled is checked before deleted, so an object that is both shows the disabled icon.
    if (character != null && character.isObjectOrContentDisabled) {
        setImageResource(R.drawable.icon_disable_common)
    } else if (character != null && character.isObjectDeleted) {
        setImageResource(R.drawable.mask_src_circle)
    } else if (character?.avatar == null) {
        // No avatar: show the circular placeholder, unless the hosting activity is already gone
        val context = context
        // Glide.with throws for a destroyed Activity, so the load is skipped then. Other context
        // types are loaded without this check.
        if (context !is Activity || !context.isDestroyed) {
            Glide.with(this)
                .load(R.drawable.ic_character_no_preview_circle)
                .circleCrop()
                .into(this)
        }
    } else {
        // The avatar is non-null here, so character is non-null too.
        loadImageProviderImpl(this, character?.avatar?.toImageProvider()) {
            loadImageWithUrl(it)
        }
    }
}

fun OvalImageView.binding_loadCirclUserIcon(user: User?) {
    // As with characters, disabled takes precedence over deleted.
    if (user != null && user.isObjectOrContentDisabled) {
        setImageResource(R.drawable.icon_disable_common)
    } else if (user != null && user.isObjectDeleted) {
        setImageResource(R.drawable.mask_src_circle)
    } else {
        loadImageProviderImpl(this, user?.icon?.toImageProvider()) {
            // The border is drawn only when the user has no profile frame resource.
            loadImageWithUrl(it, showBorder = user?.profileFrame?.res == null)
        }
    }
}

fun OvalImageView.binding_loadCirclUserIconMini(user: MiniUser?) {
    loadImageProviderImpl(this, user?.icon?.toImageProvider()) {
        loadImageWithUrl(it, showBorder = user?.profileFrame?.res == null)
    }
}

fun RoundedRectImageView.binding_loadFitEditingMedia(media: EditingMedia?) {
    loadImageProviderImpl(this, media?.toImageProvider()) {
        loadImageWithUrl(it, true)
    }
}

fun ImageView.binding_loadFitMedia(media: Media?) {
    loadFitMedia(media)
}

fun ImageView.binding_loadEditingMedia(media: EditingMedia?) {
    loadImageProvider(media?.toImageProvider())
}

fun ImageView.binding_loadEditRoleMedia(media: Media?) {
    loadMediaAsDiamondEdit(media)
}

fun ImageView.binding_loadEditRoleLocalMedia(media: LocalMedia?) {
    loadLocalMediaAsDiamond(media)
}
