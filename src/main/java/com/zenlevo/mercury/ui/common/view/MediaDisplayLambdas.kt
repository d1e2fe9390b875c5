package com.zenlevo.mercury.ui.common.view

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.zenlevo.hermesglide.view.OvalImageView
import com.zenlevo.mercurymodel.MiniUser
import com.zenlevo.mercurymodel.User

/*
 * The url loaders of three MediaDisplay binders, as the lambda stand-in BoundCallback calls them.
 * They return Unit, as a lambda's invoke does.
 */

/** binding_loadUserIcon's loader. */
fun loadCircleUserIconUrl(view: OvalImageView, user: User, url: String?): Any {
    view.loadImageWithUrl(url)
    return Unit
}

/** binding_loadCirclUserIconMini's loader: the border shows when the user has no profile frame. */
fun loadCircleUserIconMiniUrl(view: OvalImageView, user: MiniUser, url: String?): Any {
    view.loadImageWithUrl(url, withBorder = user.profileFrame?.res == null)
    return Unit
}

/** loadMediaWithScaleType's loader: a 300 ms cross fade, then the crop the scale type asks for. */
fun loadMediaWithScaleType2(view: ImageView, scaleType: ImageView.ScaleType, url: String?): Any {
    val request = Glide.with(view).load(url)
    val transitionOptions = DrawableTransitionOptions().crossFade(DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false))
    val withTransition = request.transition(transitionOptions)
    when (scaleType) {
        ImageView.ScaleType.CENTER_CROP -> withTransition.safeCenterCrop()
        ImageView.ScaleType.FIT_START -> withTransition
        else -> withTransition.safeCenterInside()
    }.into(view)
    return Unit
}
