/*
 * FrameLayout that inflates the animated-photo layout into itself on construction and exposes both
 * the binding and its PhotoView.
 */
package com.zenlevo.mercury.ui.common

import android.content.Context
import android.widget.FrameLayout
import com.zenlevo.mercury.databinding.LayoutAnimatedPhotoBinding
import com.github.chrisbanes.photoview.PhotoView

class AnimatedPhotoParent(context: Context) : FrameLayout(context) {
    val binding = LayoutAnimatedPhotoBinding
        .inflate(inflater, this, true)

    val photo: PhotoView = binding.photo
}
