/*
 * Image view that reads a mask, a placeholder and an overlay color from XML attributes. It loads a
 * URL through Glide, applying center crop, an optional color overlay and the mask, in that order.
 */
package com.zenlevo.hermesglide.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.zenlevo.hermesglide.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.zenlevo.hermesglide.trans.ColorOverrideTransformation
import com.zenlevo.hermesglide.trans.DrawableMaskTransformation
import android.graphics.Bitmap
import java.util.ArrayList

class MaskedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    @DrawableRes
    val maskId: Int

    @DrawableRes
    val placeholderId: Int

    @ColorInt
    val overlayColor: Int

    /**
     * The typed array is recycled once the three values are read. A missing resource gives -1 and
     * a missing color gives 0.
     */
    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.MaskedImageView)
        maskId = array.getResourceId(R.styleable.MaskedImageView_miv_mask, -1)
        placeholderId = array.getResourceId(R.styleable.MaskedImageView_miv_placeholder, -1)
        overlayColor = array.getColor(R.styleable.MaskedImageView_miv_overlay_color, 0)
        array.recycle()
    }


    /**
     * 加载图片。
     */
    fun loadImageWithUrl(url: String?) {
        // MultiTransformation runs these in list order, so the overlay and the mask work on the
        // already cropped bitmap.
        val transforms: MutableList<Transformation<Bitmap>?> = ArrayList()
        // 中心裁剪
        transforms.add(CenterCrop())
        // 叠压颜色
        if (overlayColor != 0) transforms.add(ColorOverrideTransformation(overlayColor))
        // 裁剪蒙版
        transforms.add(DrawableMaskTransformation(maskId))
        val transform = MultiTransformation(transforms)
        val requestOptions = RequestOptions.bitmapTransform(transform)
        // 先以空地址加载，显示占位图
        Glide.with(this).load(null as Any?).placeholder(placeholderId).apply(requestOptions).into(this)
        // Calling into again on the same view replaces the null request, so the placeholder shows
        // until the URL loads.
        Glide.with(this).load(url).placeholder(placeholderId).apply(requestOptions).into(this)

    }
}
