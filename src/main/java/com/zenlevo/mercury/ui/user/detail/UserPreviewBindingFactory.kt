/*
 * Wraps the user preview binding's inflate as a three-argument function, passing the inflater, the
 * optional parent and the attach flag through unchanged.
 */
package com.zenlevo.mercury.ui.user.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zenlevo.mercury.databinding.SubscribeUserPreviewLayoutBinding

private object UserPreviewBindingFactory :
    (LayoutInflater, ViewGroup?, Boolean) -> SubscribeUserPreviewLayoutBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) = SubscribeUserPreviewLayoutBinding.inflate(inflater, parent, attachToParent)
}
