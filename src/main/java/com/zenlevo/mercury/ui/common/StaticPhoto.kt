/*
 * Implements the viewer's Photo contract for a still image: the viewer hosts each page in an
 * AnimatedPhotoParent, and every method casts the page view to it and works on its inner
 * PhotoView. Binding starts a forever-observation of the NSFW LiveData and stores it, and
 * recycling ends it, so each bind must be matched by a recycle.
 */
package com.zenlevo.mercury.ui.common

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.zenlevo.hermes.utils.Observation
import com.zenlevo.hermes.utils.setOnClick
import com.zenlevo.hermesphotoview.viewer.builder.Photo
import com.zenlevo.mercury.utils.NSFWImageProvider
import com.github.chrisbanes.photoview.PhotoView
import kotlin.reflect.KClass

/**
 * A still image page of the image viewer: loaded as a bitmap, with the NSFW mask over it while the
 * provider flags it. Tapping the mask's view-content button hands the provider to [onClick].
 */
data class StaticPhoto(
    private val url: String?,
    private val thumbnailUri: String?,
    val nsfwProviderLiveData: LiveData<NSFWImageProvider>,
    val onClick: (NSFWImageProvider) -> Unit
) : Photo {
    /**
     * The viewer builds a page view of this class; the casts below would throw ClassCastException
     * for any other view.
     */
    override val photoViewClass: KClass<out View> = AnimatedPhotoParent::class

    /**
     * Null until the first bind, so recycling before any bind does nothing.
     */
    private var observation: Observation<NSFWImageProvider>? = null

    private fun photoView(photoView: View): PhotoView = (photoView as AnimatedPhotoParent).photo

    /**
     * Any zoom above 1.0 counts as scaled, e.g. 1.5 gives true and 1.0 gives false.
     */
    override fun isScaled(photoView: View) =
        photoView(photoView).scale > 1.0f

    override fun resetScale(photoView: View) = photoView(photoView).run {
        // The true flag animates back to the minimum scale instead of jumping.
        setScale(minimumScale, true)
    }

    /**
     * The thumbnail shows first while the full url loads; dontTransform on both keeps Glide from
     * applying transformations based on the view's scale type.
     */
    override fun loadIntoPhotoView(photoView: View) {
        val view = photoView(photoView)
        Glide.with(view)
            .asBitmap()
            .load(url)
            .thumbnail(Glide.with(view).asBitmap().load(thumbnailUri).dontTransform())
            .dontTransform()
            .into(view)
    }

    /**
     * The transition view gets only the full image, with no thumbnail.
     */
    override fun loadIntoTransitionView(transitionView: ImageView) {
        Glide.with(transitionView)
            .asBitmap()
            .load(url)
            .dontTransform()
            .into(transitionView)
    }

    override fun onBindToPhotoView(photoView: View) = (photoView as AnimatedPhotoParent).run {
        val observer = Observer<NSFWImageProvider> { nsfwProvider ->
            binding.nsfwMask.visibility = if (nsfwProvider.nsfw) View.VISIBLE else View.GONE
        }
        // Removed again in onRecycled.
        nsfwProviderLiveData.observeForever(observer)
        observation = Observation(nsfwProviderLiveData, observer)

        binding.nsfw.viewContent.setOnClick {
            // Nothing happens while the LiveData holds no value yet.
            nsfwProviderLiveData.value?.run(onClick)
        }
    }

    override fun onRecycled(photoView: View) {
        observation?.unobserve()
    }
}
