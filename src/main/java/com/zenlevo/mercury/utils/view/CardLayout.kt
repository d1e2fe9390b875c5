/*
 * Shows its first child at the fixed size given in its layout params, scaled to the width the
 * parent offers while keeping the aspect ratio. onLayout places only that child at the origin;
 * other children are neither measured nor laid out.
 */
package com.zenlevo.mercury.utils.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.zenlevo.hermes.utils.setScale

class CardLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ViewGroup(context, attrs, defStyleAttr) {
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        children.firstOrNull()?.let { view -> view.layout(0, 0, view.measuredWidth, view.measuredHeight) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        childCount

        val originalWidth = MeasureSpec.getSize(widthMeasureSpec)
        val view = children.firstOrNull() ?: return super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = view.layoutParams.width
        val height = view.layoutParams.height

        view.measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY),
        )

        // Scale the child's fixed size to fit the available width, keeping its aspect ratio
        val scale = originalWidth.toFloat() / width
        val newHeight = (height * originalWidth.toFloat() / width).toInt()
        view.setScale(scale)
        // Example: with 360 wide offered and a 720x1280 child, the scale is 0.5 and the height
        // 640. Translations of -180 and -320 move the laid-out child's centre from (360,640) to
        // (180,320), the centre of the 360x640 box.
        view.translationX = (originalWidth - width) / 2f
        view.translationY = (newHeight - height) / 2f

        setMeasuredDimension(originalWidth, newHeight)
    }
}
