/*
 * Shared factory lambdas that build view holders from a parent ViewGroup and an AdapterHelper,
 * plus no-op default item listeners. The factories that inflate a layout pass attachToRoot false,
 * so the parent only supplies context and layout params and the caller attaches the view. Themed
 * factories read ThemeSettings.theme each time they run, so a theme change reaches only holders
 * built afterwards.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.giphy.sdk.ui.views.GifView
import com.projz.mars.android.R
import compat.ContextDrawables
import databinding.GphSmartVideoPreviewItemBinding
import databinding.GphUserProfileItemBinding
import theming.ThemeSettings

/**
 * The private constructor prevents instances, so the class serves only as a namespace for its
 * companion members.
 */
class AdapterFactories private constructor() {
    companion object {
        /**
         * Ignores the AdapterHelper and colors the error message with the theme's message color
         * before wrapping the view.
         */
        val NO_CONTENT_FACTORY: (ViewGroup, AdapterHelper) -> ContentViewHolder = { parent, _ ->
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.gph_no_content_item, parent, false)
            val errorMessage = itemView.findViewById<TextView>(R.id.errorMessage)
            errorMessage.setTextColor(ThemeSettings.theme.messageTextColor)
            ContentViewHolder(itemView)
        }



        /**
         * Builds the GifView in code rather than inflating it, and sets the grid selector drawable
         * as its foreground so it draws over the GIF.
         */
        val GIF_FACTORY: (ViewGroup, AdapterHelper) -> GifViewHolder = { parent, adapterHelper ->
            val context = parent.context
            val gifView = GifView(context)
            gifView.foreground = ContextDrawables.getDrawable(context, R.drawable.grid_view_selector)

            GifViewHolder(gifView, adapterHelper)
        }



        // Default listeners that ignore the item and its position.
        val ITEM_CLICK_LISTENER: (ItemData, Int) -> Unit = { _, _ -> }
        val ITEM_LONG_CLICK_LISTENER: (ItemData, Int) -> Unit = { _, _ -> }

        /**
         * The binding's root is the inflated view itself, so binding here only checks the layout's
         * views and does not create new ones.
         */
        val VIDEO_PREVIEW_FACTORY: (ViewGroup, AdapterHelper) -> VideoPreviewViewHolder = { parent, adapterHelper ->
            val view = LayoutInflater.from(parent.context).inflate(R.layout.gph_smart_video_preview_item, parent, false)
            VideoPreviewViewHolder(GphSmartVideoPreviewItemBinding.bind(view).root, adapterHelper)
        }

        /**
         * Ignores the AdapterHelper; the title and loading texts both take the theme's text color.
         */
        val USER_PROFILE_FACTORY: (ViewGroup, AdapterHelper) -> UserProfileViewHolder = { parent, _ ->
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.gph_user_profile_item, parent, false)
            val binding = GphUserProfileItemBinding.bind(itemView)
            binding.titleView.setTextColor(ThemeSettings.theme.textColor)
            binding.loadingView.setTextColor(ThemeSettings.theme.textColor)
            UserProfileViewHolder(binding.root)
        }
    }
}
