/*
 * Builds the viewer from two inflated bindings, the content and an overlay attached into the
 * content's root, then wires the pager, buttons and extra views in init. Each page is a view built
 * by reflection from its Photo's class and tagged with its index, which lets back-press find the
 * current page again with findViewWithTag. currentPosition follows the pager through the
 * companion's onPageSelected, and it is what the more button and back-press read.
 */
package com.zenlevo.hermesphotoview.viewer.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zenlevo.hermesphotoview.databinding.ImageViewerViewContentBinding
import com.zenlevo.hermesphotoview.databinding.ViewOverlayBinding
import com.zenlevo.hermesphotoview.viewer.builder.Photo

/**
 * Full-screen pager over the photos, with a close button and, when a menu listener is given, a
 * more button that hands the current index and this dialog to it. Back first zooms a scaled page
 * out, then closes.
 */
class ImageViewerDialog(
    context: Context,
    private val photos: List<Photo>,
    startPosition: Int,
    showOverlay: Boolean,
    extraViews: List<View>,
    private val menuListener: ((index: Int, dialog: Dialog) -> Unit)?,
) : Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {

    private val binding = ImageViewerViewContentBinding.inflate(LayoutInflater.from(context))
    private val overlay = ViewOverlayBinding.inflate(LayoutInflater.from(context), binding.root, true)

    var currentPosition = startPosition
        private set

    init {
        setContentView(binding.root)
        binding.transitionImageContainer.isVisible = false
        binding.transitionImageView.isVisible = false
        binding.imagesPager.adapter = PhotoPagerAdapter(photos)
        binding.imagesPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                ImageViewerDialog.onPageSelected(this@ImageViewerDialog, position)
            }
        })
        // currentPosition already starts at startPosition, so it matches the pager whether or not
        // this change fires the listener.
        binding.imagesPager.currentItem = startPosition
        overlay.root.isVisible = showOverlay
        overlay.overlayCloseButton.setOnClickListener { dismiss() }
        overlay.overlayMoreButton.isVisible = menuListener != null
        overlay.overlayMoreButton.setOnClickListener { menuListener?.invoke(currentPosition, this) }
        // Each extra view is first removed from any earlier parent, because adding a view that
        // still has a parent throws IllegalStateException; the extra views are added after the
        // overlay.
        extraViews.forEach { (it.parent as? ViewGroup)?.removeView(it); binding.root.addView(it) }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val photo = photos.getOrNull(currentPosition)
        // instantiateItem tags each page with its boxed Int index and findViewWithTag compares
        // tags with equals, so this finds the current page; it is null when that page is not
        // attached.
        val page = binding.imagesPager.findViewWithTag<View>(currentPosition)
        if (photo != null && page != null && photo.isScaled(page)) {
            photo.resetScale(page)
        } else {
            super.onBackPressed()
        }
    }

    private class PhotoPagerAdapter(private val photos: List<Photo>) : PagerAdapter() {
        override fun getCount() = photos.size

        /**
         * instantiateItem returns the page view itself as its key, so identity is enough here.
         */
        override fun isViewFromObject(view: View, obj: Any) = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val photo = photos[position]
            // The page class needs a public constructor that takes only a Context; getConstructor
            // throws NoSuchMethodException otherwise.
            val view = photo.photoViewClass.java.getConstructor(Context::class.java).newInstance(container.context)
            view.tag = position
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Bind runs before load, so a Photo can set up its view before any content arrives.
            photo.onBindToPhotoView(view)
            photo.loadIntoPhotoView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            val view = obj as View
            photos[position].onRecycled(view)
            container.removeView(view)
        }
    }

    companion object {
        /**
         * Keeps the dialog's current index in step with the pager. Returns Unit as an object, the
         * form the Java callback that forwards here returns.
         */
        @JvmStatic
        fun onPageSelected(dialog: ImageViewerDialog, position: Int): Any {
            dialog.currentPosition = position
            return Unit
        }
    }
}
