package com.zenlevo.hermesphotoview

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import com.zenlevo.hermesphotoview.viewer.builder.Photo
import com.zenlevo.hermesphotoview.viewer.dialog.ImageViewerDialog

/**
 * Shows photos full screen in a pager. Built with [Builder]; [show] opens the viewer, and [d]
 * holds the viewer on screen so that views laid over it can close it.
 */
class HermesImageViewer private constructor(private val builder: Builder) {
    private var dialog: ImageViewerDialog? = null

    fun show(): HermesImageViewer {
        val viewer = ImageViewerDialog(
            builder.context,
            builder.photos,
            builder.startPosition,
            builder.showOverlay,
            builder.extraViews,
            builder.menuListener,
        )
        viewer.setOnDismissListener {
            if (d === viewer) d = null
            builder.dismissListener?.invoke()
        }
        dialog = viewer
        d = viewer
        viewer.show()
        return this
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    class Builder(internal val context: Context, internal val photos: List<Photo>) {
        internal var startPosition = 0
        internal var showOverlay = true
        internal var menuListener: ((index: Int, dialog: Dialog) -> Unit)? = null
        internal var dismissListener: (() -> Unit)? = null
        internal val extraViews = mutableListOf<View>()

        fun withStartPosition(position: Int) = apply { startPosition = position }

        /**
         * Shows the more button, which hands the current index and the viewer dialog to [listener].
         */
        fun withMenuListener(listener: (index: Int, dialog: Dialog) -> Unit) = apply { menuListener = listener }

        fun withDismissListener(listener: () -> Unit) = apply { dismissListener = listener }

        /**
         * Whether the close and more buttons show over the photos.
         */
        fun setOverlayView(show: Boolean) = apply { showOverlay = show }

        /**
         * Lays [view] over the photos, shown only when [visible].
         */
        fun addView(view: View, visible: Boolean) = apply {
            view.isVisible = visible
            extraViews.add(view)
        }

        fun build() = HermesImageViewer(this)
    }

    companion object {
        /**
         * The viewer dialog on screen, or null.
         */
        @JvmField
        var d: Dialog? = null
    }
}
