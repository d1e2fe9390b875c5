/*
 * View helpers that find the hosting Activity, toggle a press-alpha state animator, read the
 * logged-in user id through the Activity, and decide whether a shared NFT or Merch should be
 * hidden.
 */
package com.zenlevo.mercury.ui.post.compose

import android.animation.AnimatorInflater
import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import com.zenlevo.mercury.R
import com.zenlevo.mercury.model.Merch
import com.zenlevo.mercury.model.NFT
import com.zenlevo.mercury.ui.common.requireLoggedInUserId

fun View.activity(): Activity? {
    var context = this.context

    // A view's context can be a wrapper around the Activity, so this walks the baseContext chain.
    // It returns null once it reaches a context that is not a wrapper.
    while (context is ContextWrapper) {
        if (context is Activity) return context

        context = context.baseContext
    }

    return null
}

fun View.flashPressAffect(close: Boolean) {
    stateListAnimator = if (close) {
        null
    } else {
        AnimatorInflater.loadStateListAnimator(context, R.animator.button_press_alpha)
    }
}

/**
 * Returns null when the view has no Activity in its context chain.
 */
fun View.getRequireLoggedInUserId(): Long? {
    return activity()?.let { it.requireLoggedInUserId() }
}

// A character permission of 1 marks the NFT's character as private, as it does for a role.
private val NFT.isPrivate: Boolean
    get() = capabilityContents?.any { it.character?.permission == 1 } == true

/**
 * A null model hides. An NFT hides when it is disabled, or when it is a proto with a private
 * character, since && binds before ||. A Merch hides only when disabled, and any other type shows.
 */
fun shareObjectShouldHide(model: Any?) = when (model) {
    null -> true
    is NFT -> {
        model.run { isObjectOrContentDisabled || isProto && isPrivate }
    }
    is Merch -> {
        model.isObjectOrContentDisabled
    }
    else -> false
}
