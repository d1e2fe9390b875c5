/*
 * Loads images into an ImageView through Glide, shaping each one from styled XML attributes for
 * rounding, border, colour overlay and bottom gradient. At load time getOptions turns those values
 * into one ordered bitmap transformation plus an eight-value corner-radius array. The array sizes
 * the rounded placeholder built by the request builders. Each public load method pairs the two
 * with a URL or resource id and sends the request either to this view or to a custom error target.
 * The last URL is remembered so that toggling the bottom gradient can reload it.
 */
package com.zenlevo.hermesglide.view

import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.zenlevo.hermes.utils.ShapedDrawables
import com.zenlevo.hermesglide.R
import com.zenlevo.hermesglide.trans.BorderedRoundedCorner
import com.zenlevo.hermesglide.trans.GradientTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.zenlevo.hermesglide.trans.ColorOverrideTransformation
import java.io.File
import kotlin.math.roundToInt

class RoundedRectImageView(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int,
) : AppCompatImageView(
    context,
    attrs,
    defStyle,
) {
    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Read at each load when the placeholder is built, so a new value only shows on the next load
     * call.
     */
    var placeholderColor: Int;

    /**
     * Both resource ids default to -1 when the attribute is absent; only loadImageWithUrl checks
     * errorId against -1, to pick its target.
     */
    val fallbackId: Int;

    val errorId: Int;
    /**
     * A value above zero takes priority in getOptions, and the four per-corner radii are then
     * ignored.
     */
    val cornerRadius: Float;
    val topLeftCornerRadius: Float;
    val topRightCornerRadius: Float;
    val bottomLeftCornerRadius: Float;
    val bottomRightCornerRadius: Float;
    /**
     * Mutable, and read only at load time, so changing it affects later loads, not the image
     * already shown.
     */
    var borderColor: Int = 0
    val borderWidth: Float;
    val overlayColor: Int

    private var _hasBottomGradient: Boolean = false
    /**
     * Setting this reloads the last URL with default arguments, so an earlier fitCenter or
     * static-image choice is not carried into the reload.
     */
    var hasBottomGradient: Boolean
        get() = _hasBottomGradient
        set(value) {
            _hasBottomGradient = value
            imageUrl?.let {
                loadImageWithUrl(it)
            }
        }

    init {
        val ta = context.obtainStyledAttributes(
            attrs, R.styleable.RoundedRectImageView
        )

        placeholderColor = ta.getColor(
            R.styleable.RoundedRectImageView_rriv_placeholder_color,
            Color.TRANSPARENT
        )

        fallbackId = ta.getResourceId(R.styleable.RoundedRectImageView_rriv_fallback, -1)
        errorId = ta.getResourceId(R.styleable.RoundedRectImageView_rriv_error, -1)

        cornerRadius = ta.getDimension(
            R.styleable.RoundedRectImageView_rriv_corner_radius,
            0f
        )
        topLeftCornerRadius = ta.getDimension(
            R.styleable.RoundedRectImageView_rriv_topLeft_corner_radius,
            0f
        )
        topRightCornerRadius = ta.getDimension(
            R.styleable.RoundedRectImageView_rriv_topRight_corner_radius,
            0f
        )

        bottomLeftCornerRadius = ta.getDimension(
            R.styleable.RoundedRectImageView_rriv_bottomLeft_corner_radius,
            0f
        )
        bottomRightCornerRadius = ta.getDimension(
            R.styleable.RoundedRectImageView_rriv_bottomRight_corner_radius,
            0f
        )

        borderColor = ta.getColor(
            R.styleable.RoundedRectImageView_rriv_border_color,
            Color.TRANSPARENT
        )
        borderWidth = ta.getDimension(
            R.styleable.RoundedRectImageView_rriv_border_width,
            0f
        )

        overlayColor = ta.getColor(
            R.styleable.RoundedRectImageView_rriv_overlay_color,
            Color.TRANSPARENT
        )

        _hasBottomGradient = ta.getBoolean(
            R.styleable.RoundedRectImageView_rriv_has_bottom_gradient,
            false
        )

        // The typed array must be recycled after every attribute has been read, so nothing may
        // read from ta after this call.
        ta.recycle()
    }

    /**
     * Order matters because MultiTransformation applies its list in sequence: the crop runs first,
     * then any tint and gradient. The corner rounding that callers add afterwards is applied to
     * the final cropped image.
     */
    private fun basicConfig(list: MutableList<Transformation<Bitmap>>) {
        list.add(CenterCrop())

        // Transparent (0) works as the "no overlay" marker, so a fully transparent overlay colour
        // can never be requested.
        if (overlayColor != Color.TRANSPARENT) {
            list.add(ColorOverrideTransformation(overlayColor))
        }

        if (_hasBottomGradient) {
            list.add(GradientTransformation(0))
        }
    }

    /**
     * The second value holds x and y radii for top-left, top-right, bottom-right and bottom-left,
     * in that order, matching GranularRoundedCorners' argument order. With cornerRadius 12.6 the
     * transformation rounds to 13 px, while all eight placeholder entries keep 12.6.
     */
    private fun getOptions(): Pair<MultiTransformation<Bitmap>, FloatArray> {

        if (cornerRadius > 0f) {
            val list = mutableListOf<Transformation<Bitmap>>()

            basicConfig(list)
            // Both conditions are required: a positive width with a transparent colour still falls
            // through to plain RoundedCorners.
            if (borderWidth > 0 && borderColor != Color.TRANSPARENT) {
                list.add(
                    BorderedRoundedCorner(
                        cornerRadius.roundToInt(),
                        borderWidth.roundToInt(),
                        borderColor
                    )
                )
            } else {
                list.add(
                    RoundedCorners(
                        cornerRadius.roundToInt()
                    )
                )
            }

            return MultiTransformation(list) to FloatArray(8) { cornerRadius }
        } else {
            val list = mutableListOf<Transformation<Bitmap>>()

            basicConfig(list)
            if (borderWidth > 0f && borderColor != Color.TRANSPARENT) {
                TODO("Not supported yet")
            }
            list.add(
                GranularRoundedCorners(
                    topLeftCornerRadius,
                    topRightCornerRadius,
                    bottomRightCornerRadius,
                    bottomLeftCornerRadius,
                )
            )


            // Each corner's radius appears twice because the array holds an x and a y radius per
            // corner.
            return MultiTransformation(list) to floatArrayOf(
                topLeftCornerRadius,
                topLeftCornerRadius,
                topRightCornerRadius,
                topRightCornerRadius,
                bottomRightCornerRadius,
                bottomRightCornerRadius,
                bottomLeftCornerRadius,
                bottomLeftCornerRadius,
            )
        }
    }

    /**
     * Only isFixed == true adds fitCenter, so null and false behave the same. With an error id the
     * request goes to the custom target, built with CENTER and the failure drawable; otherwise
     * Glide targets this view directly.
     */
    private fun loadDrawableInto(
        url: String?,
        floatArray: FloatArray,
        transform: MultiTransformation<Bitmap>,
        isFixed: Boolean?,
        hasErrorId: Boolean,
    ) {
        var requestBuilder = buildRequestBuilder(url, floatArray)
            .apply(RequestOptions.bitmapTransform(transform))

        val viewHolder =
            ScaleErrorImageViewTarget(this, ImageView.ScaleType.CENTER, R.drawable.img_failed_bg);

        if (isFixed == true) {
            requestBuilder = requestBuilder.fitCenter()
        }

        if (hasErrorId) {
            requestBuilder.into(viewHolder)
        } else {
            requestBuilder.into(this)
        }
    }

    /**
     * Mirrors loadDrawableInto but decodes asBitmap, so only a single still frame is loaded and
     * animated sources do not play.
     */
    private fun loadBitmapInto(
        url: String?,
        floatArray: FloatArray,
        transform: MultiTransformation<Bitmap>,
        isFixed: Boolean?,
        hasErrorId: Boolean,
    ) {
        var requestBuilder = buildStaticRequestBuilder(url, floatArray)
            .apply(RequestOptions.bitmapTransform(transform))

        val viewHolder =
            ScaleErrorImageViewBitmapTarget(
                    this,
                    ImageView.ScaleType.CENTER,
            R.drawable.img_failed_bg
            );

        if (isFixed == true) {
            requestBuilder = requestBuilder.fitCenter()
        }

        if (hasErrorId) {
            requestBuilder.into(viewHolder)
        } else {
            requestBuilder.into(this)
        }
    }

    private var imageUrl: String? = null

    fun loadImageWithUrl(
        url: String?,
        fitCenter: Boolean? = false,
        loadAsStaticImage: Boolean = false, // if true, the image will be load as static image
    ) {
        imageUrl = url
        // The extension is taken from the text after the last dot of the final path segment.
        // "a/pic.WEBP" counts as WebP, but "pic.webp?w=1" yields "webp?w=1" and takes the other
        // branch. A null URL compares "" and is also not WebP.
        val isWebP = (url?.let { File(it).extension.lowercase() } ?: "") == "webp"

        val back = getOptions()
        val transform = back.first
        val floatArray = back.second

        // The WebP branch registers the transformation for both bitmaps and WebpDrawable so that
        // animated frames are shaped too. It ignores fitCenter, loadAsStaticImage and the error
        // target.
        if (isWebP) {
            buildRequestBuilder(
                url, floatArray
            ).optionalTransform(
              transform
            ).optionalTransform(
                WebpDrawable::class.java,
                WebpDrawableTransformation(transform)
            ).into(this)
        } else {
            val hasErrorId = errorId != -1
            if (loadAsStaticImage) {
                loadBitmapInto(url, floatArray, transform, fitCenter, hasErrorId)
            } else {
                loadDrawableInto(url, floatArray, transform, fitCenter, hasErrorId)
            }
        }
    }

    fun loadImageWithUrlAndCallBack(
        url: String?,
        fitCenter: Boolean? = false,
        loadMediaCallBack: LoadMediaCallBack? = null
    ) {
        // The URL is stored before the destroyed check, so a later gradient toggle can still
        // reload it.
        imageUrl = url
        val activity = context as? FragmentActivity
        // Glide.with throws for a destroyed activity. The check only runs when the context itself
        // is a FragmentActivity; a wrapped context casts to null and skips it.
        if (activity?.isDestroyed == true) return // do not start a load for a destroyed activity

        val back = getOptions()
        val transform = back.first
        val floatArray = back.second

        val requestListener = object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                loadMediaCallBack?.onFailed()
                // Returning true stops Glide from notifying the target, so the error drawable is
                // not placed on the view after a failure.
                return true
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // The callback fires before the drawable is set. Since returning true suppresses
                // the target's own handling, this manual setImageDrawable is the only thing that
                // displays the result.
                loadMediaCallBack?.onSuccess()
                setImageDrawable(resource)
                return true
            }
        }

        var requestBuilder = buildRequestBuilder(url, floatArray)
            .optionalTransform(
                transform
            ).optionalTransform(
                WebpDrawable::class.java,
                WebpDrawableTransformation(transform)
            )

        if (fitCenter == true) {
            requestBuilder = requestBuilder.fitCenter()
        }

        requestBuilder.listener(requestListener).into(this)
    }

    /**
     * All three builders share the same placeholder, fallback, error and priority settings, so a
     * change to one must be copied to the others to keep URL, static and resource loads
     * consistent.
     */
    private fun buildRequestBuilder(
        url: String?, floatArray: FloatArray
    ): RequestBuilder<Drawable> {
        // Glide.with(this) ties the request to the lifecycle of whatever hosts this view.
        return Glide.with(this).load(url)
            .placeholder(
                ShapedDrawables.getRoundedRect(
                    floatArray, 0f, 0, placeholderColor, 0f, 0f
                )
            ).fallback(fallbackId).error(errorId).priority(Priority.IMMEDIATE)
    }

    private fun buildStaticRequestBuilder(
        url: String?,
        floatArray: FloatArray,
    ): RequestBuilder<Bitmap> {
        return Glide.with(this).asBitmap().load(url)
            .placeholder(
                ShapedDrawables.getRoundedRect(
                    floatArray, 0f, 0, placeholderColor, 0f, 0f
                )
            ).fallback(fallbackId).error(errorId).priority(Priority.IMMEDIATE)
    }

    private fun buildRequestBuilder(
        resId: Int,
        floatArray: FloatArray
    ): RequestBuilder<Drawable> {
        return Glide.with(this).load(resId)
            .placeholder(
                ShapedDrawables.getRoundedRect(
                    floatArray, 0f, 0, placeholderColor, 0f, 0f
                )
            ).fallback(fallbackId).error(errorId).priority(Priority.IMMEDIATE)
    }

    /**
     * Does not update imageUrl, so a later hasBottomGradient change reloads the last URL rather
     * than this resource.
     */
    fun loadRawMedia(resource: Int) {
        val back = getOptions()
        val transform = back.first
        val floatArray = back.second

        buildRequestBuilder(
            resource, floatArray
        ).optionalTransform(
          transform
        ).optionalTransform(
            WebpDrawable::class.java,
            WebpDrawableTransformation(transform)
        ).into(this)
    }

    /**
     * Changes only the view background, which sits behind the Glide-loaded image and is not
     * touched by any load call.
     */
    fun setNoBackgroundInfoBackGround(id: Int){
        setBackgroundResource(id)
    }
}
