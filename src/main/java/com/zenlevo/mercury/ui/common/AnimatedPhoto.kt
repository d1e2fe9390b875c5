/*
 * Implements Photo for one image given as a full URL and a thumbnail URI, drawing into the
 * PhotoView held by an AnimatedPhotoParent. The transition image is loaded with Glide, with the
 * thumbnail as a lower-cost request shown first. On bind, a forever observer on the NSFW provider
 * LiveData shows or hides the mask, and it is stored so that onRecycled can remove it. This means
 * bind must run before recycle for the observer to be detached.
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
import com.zenlevo.mercury.ui.common.view.loadFullscreenImage
import com.zenlevo.mercury.utils.NSFWImageProvider
import com.github.chrisbanes.photoview.PhotoView
import kotlin.reflect.KClass

data class AnimatedPhoto(
    private val url: String?,
    private val thumbnailUri: String?,
    val nsfwProviderLiveData: LiveData<NSFWImageProvider>,
    val viewNSFWContent: (NSFWImageProvider) -> Unit
) : Photo {
    override val photoViewClass: KClass<out View> = AnimatedPhotoParent::class

    private var observation: Observation<NSFWImageProvider>? = null

    /**
     * The cast is unchecked, so a view not created as AnimatedPhotoParent throws
     * ClassCastException.
     */
    private fun photoView(photoView: View): PhotoView = (photoView as AnimatedPhotoParent).photo

    override fun isScaled(photoView: View) =
        photoView(photoView).scale > 1.0f

    override fun resetScale(photoView: View) = photoView(photoView).run {
        setScale(minimumScale, true)
    }

    override fun loadIntoPhotoView(photoView: View) =
        photoView(photoView).loadFullscreenImage(url, thumbnailUri)

    /**
     * dontTransform on both requests stops Glide from applying transformations derived from the
     * view, such as fit-center scaling.
     */
    override fun loadIntoTransitionView(transitionView: ImageView) {
        Glide.with(transitionView.context)
            .load(url)
            .thumbnail(
                Glide.with(transitionView).load(thumbnailUri).dontTransform()
            )
            .dontTransform()
            .into(transitionView)
    }

    override fun onBindToPhotoView(photoView: View) = (photoView as AnimatedPhotoParent).run {
        // Show the NSFW mask whenever the provider flags the image
        val observer = Observer<NSFWImageProvider> { nsfwProvider ->
            binding.nsfwMask.run {
                visibility =
                    if (nsfwProvider.nsfw) View.VISIBLE else View.GONE
            }
        }
        // observeForever ignores lifecycles, so the observer stays active until onRecycled
        // unobserves it.
        nsfwProviderLiveData.observeForever(observer)
        observation = Observation(nsfwProviderLiveData, observer)

        binding.nsfw.viewContent.setOnClick {
            // Nothing happens when the LiveData holds no value yet.
            nsfwProviderLiveData.value?.run(viewNSFWContent)
        }
    }

    override fun onRecycled(photoView: View) {
        observation?.unobserve()
    }
}
