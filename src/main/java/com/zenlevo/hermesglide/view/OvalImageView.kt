/*
 * Circular image view whose placeholder, error image, border and overlay come from XML attributes.
 * Each load method builds a transformation chain that starts with center crop, followed by either
 * an overlay and bordered circle crop or a plain circle crop. The chain is applied to both static
 * bitmaps and animated WebP drawables. overlayColor and borderWidth are read each time a load
 * starts, so changing them affects only later loads.
 */
package com.zenlevo.hermesglide.view

import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.zenlevo.hermes.utils.ShapedDrawables
import com.zenlevo.hermesglide.R
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zenlevo.hermesglide.trans.ColorOverrideTransformation
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation
import java.util.ArrayList
import kotlin.math.roundToInt

class OvalImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    /**
     * Color of the oval placeholder used by loadImageWithUrl and by the retry branch.
     */
    @ColorInt
    val placeholderColor: Int

    /**
     * This is -1 when unset, which sends loadImageWithUrlAndErrorRetry to its retry branch;
     * loadImageWithUrl ignores it.
     */
    @DrawableRes
    val placeholderId: Int

    @DrawableRes
    val fallbackId: Int

    @ColorInt
    val borderColor: Int

    /**
     * Pixel size from getDimension, rounded to whole pixels when passed to the border crop.
     */
    var borderWidth: Float

    @ColorInt
    var overlayColor: Int

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.OvalImageView)
        placeholderColor = array.getColor(R.styleable.OvalImageView_oiv_placeholder_color, 0)
        placeholderId = array.getResourceId(R.styleable.OvalImageView_oiv_placeholder, -1)
        fallbackId = array.getResourceId(R.styleable.OvalImageView_oiv_fallback, -1)
        borderColor = array.getColor(R.styleable.OvalImageView_oiv_border_color, 0)
        borderWidth = array.getDimension(R.styleable.OvalImageView_oiv_border_width, 0f)
        overlayColor = array.getColor(R.styleable.OvalImageView_oiv_overlay_color, 0)
        array.recycle()
    }


    /**
     * 加载图片。
     */
    fun loadImageWithUrl(
        url: String?, priority: Priority = Priority.LOW,
        withBorder:Boolean = true,
        block:(()->Unit)? = null) {
        // Both callbacks return false, so Glide still sets the result or error image on the view.
        // block runs only on success, once per ready resource.
        val requestListener = object :RequestListener<Drawable>{
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                block?.invoke()
                return false
            }
        }

        // CenterCrop comes first, so the circle crop works on a bitmap already sized to the view.
        val transform: MutableList<Transformation<Bitmap>?> = ArrayList()
        transform.add(CenterCrop())

        // Without a border, the overlay color is not applied either.
        if(withBorder){
            if (overlayColor != 0) transform.add(ColorOverrideTransformation(overlayColor))
            // 边框线
            transform.add(CropCircleWithBorderTransformation(borderWidth.roundToInt(), borderColor))
        }else{
            transform.add(CircleCrop())
        }
        val ta = MultiTransformation(transform)
        // optionalTransform skips resource types it cannot handle instead of failing; the second
        // call registers the wrapped ta for WebpDrawable resources. The placeholder
        // is an oval in placeholderColor.
        Glide
            .with(this)
            .load(url)
            .listener(requestListener)
            .placeholder(ShapedDrawables.getOval(0f, 0, placeholderColor))
            .error(fallbackId)
            .priority(priority)
            .optionalTransform(ta)
            .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(ta))
            .into(this)

    }

    /**
     * 加载图片，用于错误重试机制
     */
    fun loadImageWithUrlAndErrorRetry(url: String?, priority: Priority = Priority.LOW){
        // Unlike loadImageWithUrl, this chain always adds the border, with the overlay when its
        // color is nonzero.
        val transform: MutableList<Transformation<Bitmap>?> = ArrayList()
        // 中心裁剪
        transform.add(CenterCrop())
        // 叠压颜色
        if (overlayColor != 0) transform.add(ColorOverrideTransformation(overlayColor))
        // 边框线
        transform.add(CropCircleWithBorderTransformation(borderWidth.roundToInt(), borderColor))
        val ta = MultiTransformation(transform)
        // A placeholder resource selects the plain load. Otherwise the oval placeholder is shown
        // and one retry is chained.
        if(placeholderId != -1){
            // This branch ties the request lifecycle to the context rather than the view, and it
            // has no retry.
            Glide
                .with(context)
                .load(url)
                .placeholder(placeholderId)
                .error(fallbackId)
                .priority(priority)
                .optionalTransform(ta)
                .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(ta))
                .into(this)
        }else{
            // 加载失败时再次请求同一地址
            val retryRequest = Glide.with(this).load(url)
                .error(fallbackId)
                .priority(priority)
                .optionalTransform(ta)
                .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(ta))
            // If this load fails, Glide starts retryRequest, which fetches the same URL once more
            // without a placeholder. retryRequest has no further retry, so at most two requests
            // are made.
            Glide
                .with(this)
                .load(url)
                .placeholder(ShapedDrawables.getOval(0f, 0, placeholderColor))
                .priority(priority)
                .error(retryRequest)
                .error(fallbackId)
                .optionalTransform(ta)
                .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(ta))
                .into(this)
        }
    }

    /**
     * 改变叠压的颜色。
     */
    fun updateOverlayColor(@ColorInt color: Int) {
        // Only stores the color. The current image is not reloaded, so the new overlay appears on
        // the next load call.
        this.overlayColor = color
    }

}
