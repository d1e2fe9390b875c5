/*
 * Image view with no behavior of its own; the constructor passes its arguments straight to
 * AppCompatImageView.
 */
package com.zenlevo.mercury.ui.chat.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class FadeInImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, style: Int = 0) : AppCompatImageView(context, attrs, style)
