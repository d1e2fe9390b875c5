package com.zenlevo.mercurystyle.prompt

import android.content.Context
import android.util.TypedValue
import android.view.View
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.Rect
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupMenu
import android.widget.PopupWindow
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenlevo.hermes.nav.NavActivity
import com.zenlevo.hermes.viewmodel.ManualListAdapter
import com.zenlevo.hermes.viewmodel.onClickDeprecated
import com.zenlevo.mercurystyle.R
import com.zenlevo.mercurystyle.databinding.PopupMenuItemBinding
import kotlin.math.min

const val MENU_ITEM_SHADOW = 12f
const val MENU_ITEM_HEIGHT = 45f
const val MENU_ITEM_MIN_WIDTH = 164f
const val MENU_ITEM_MAGIC = 30f

/**
 * Rounds to the nearest pixel, so 45 dp at density 2.625 gives 118 px.
 */
fun Context.dipToPx(dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).roundToInt()

fun Context.dipToPxF(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

/**
 * Suspends until the view's measured size is read on its next posted run, or returns fallBack
 * after 500 ms, whichever comes first.
 */
suspend fun calculateViewSize(view: View, fallBack: Pair<Int, Int>) : Pair<Int, Int> {
    val continuation = CompletableDeferred<Pair<Int, Int>>()
    view.post d@{
        // Skip if the timeout already completed with the fallback.
        if (continuation.isCompleted) return@d
        val size = Pair(view.measuredWidth, view.measuredHeight)
        continuation.complete(size)
    }
    // Use the fallback size if the view has not been measured within 500 ms
    MainScope().launch { delay(500); if (!continuation.isCompleted) continuation.complete(fallBack) }
    return continuation.await()
}

class MercuryMenu(val context: Context) {

    private val items = mutableListOf<Item>()

    /**
     * color is applied only by the popup-window menu. The dialog and PopupMenu show titles alone.
     */
    data class Item(
        val title: String,
        val color: Int = Color.BLACK,
        val action: () -> Unit
    )

    fun addPreferredAction(@StringRes title: Int, handler: () -> Unit) {
        // The color is resolved once, when the item is added.
        items += Item(context.getString(title), context.resources.getColor(R.color.alert_button), handler)
    }

    fun addDestructiveAction(@StringRes title: Int, handler: () -> Unit) {
        items += Item(context.getString(title), context.resources.getColor(R.color.destructive), handler)
    }

    fun addItem(title: String, action: () -> Unit) {
        items += Item(title, action = action)
    }

    fun addItem(@StringRes title: Int, action: () -> Unit) {
        items += Item(context.getString(title), action = action)
    }

    // Function to display the alert dialog
    private fun showAlertDialog(onDismiss: (() -> Unit)?) {
        val builder = AlertDialog.Builder(context)
        val itemTitles = items.map { it.title }.toTypedArray()

        // which is an index into items. Item colors are not used by this dialog.
        val dlg = builder.setItems(itemTitles) { dialog, which ->
            items[which].action()
        }.create()

        dlg.setOnDismissListener {
            onDismiss?.invoke()
        }

        dlg.show()
    }

    // Function to display a popup menu positioned near the clicked view
    private fun showPopupMenu(view: View, gravity: Int, onDismiss: (() -> Unit)? = null) {
        val fragment: Fragment? = try {
            FragmentManager.findFragment<Fragment>(view)
        } catch (e: Exception) {
            null
        }

        val activity = fragment?.activity
        var window = activity?.window

        val decorView = window?.decorView

        // The elevation style is the fallback when no fragment or window can be found. Otherwise
        // it is used only on a hardware-accelerated decor view.
        val wrapper = if ((fragment == null) || (activity == null) || (window == null) || (decorView == null)) {
            ContextThemeWrapper(context, R.style.MercuryMenuWithElevation)
        } else {
            if (decorView.isHardwareAccelerated) {
                ContextThemeWrapper(context, R.style.MercuryMenuWithElevation)
            } else {
                ContextThemeWrapper(context, R.style.MercuryMenuNoElevation)
            }
        }

        val popupMenu = PopupMenu(wrapper, view, gravity)

        for (i in items.indices) {
            popupMenu.menu.add(Menu.NONE, i, Menu.NONE, items[i].title)
        }

        // Menu item ids are indices into items, so items must not change while the menu is open.
        popupMenu.setOnMenuItemClickListener { menuItem ->
            val index = menuItem.itemId
            items[index].action()
            true
        }

        popupMenu.setOnDismissListener {
            onDismiss?.invoke()
        }

        popupMenu.show()
    }

    // Function to display the menu in a popup window positioned near the given view
    private fun showPopupMenuWithoutElevation(view: View, gravity: Int, onDismiss: (() -> Unit)? = null) {
        val fragment: Fragment? = try {
            FragmentManager.findFragment<Fragment>(view)
        } catch (e: Exception) {
            null
        }

        // Determine the lifecycle owner based on the context
        val lifecycleOwner: LifecycleOwner? = if (fragment != null && fragment.view != null) {
            fragment.viewLifecycleOwner
        } else if (view.context is AppCompatActivity) {
            view.context as AppCompatActivity
        } else {
            null
        }

        // Return if lifecycleOwner is null
        if (lifecycleOwner == null) return
        // Stops the parent, such as a scrolling list, from taking over the gesture that opened the
        // menu.
        view.parent?.requestDisallowInterceptTouchEvent(true)

        // Create a container FrameLayout for the popup window
        val viewGroup = FrameLayout(context)
        viewGroup.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            Gravity.CENTER
        )

        // Create a PopupWindow with the container view
        val window = PopupWindow(
            viewGroup,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // Dismiss the menu when the container is clicked
        viewGroup.setOnClickListener {
            window.dismiss()
        }

        // Set a dismiss listener to invoke the callback and reset the popup window in the activity
        window.setOnDismissListener {
            onDismiss?.invoke()
            // Clears the activity's reference set when the window was shown, so a dismissed window
            // is not held.
            val act = context as? NavActivity
            act?.setPopupWindow(null)
        }

        // Initialize the adapter for the RecyclerView
        val adapterItem = ManualListAdapter(lifecycleOwner)

        // Initialize the RecyclerView
        val recyclerView = RecyclerView(context)
        recyclerView.setBackgroundResource(R.drawable.popop_window_bg_with_shadow)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapterItem

        // Calculate padding and sizes based on display metrics
        var variableArrowAndShadowPadding = context.dipToPx(28f)
        val menuWidth = context.dipToPx(140f)
        val eachItemHeight = context.dipToPx(45f)

        // Map the list of items to MercuryMenuItemHolder objects and set click listeners
        val itemHolders = items.map { mercuryMenuItem ->
            // Each item adds its height to the expected menu height
            variableArrowAndShadowPadding += eachItemHeight
            MercuryMenuItemHolder(
                title = mercuryMenuItem.title,
                color = mercuryMenuItem.color,

            ).onClickDeprecated { _, _ ->
                // Execute the item's action and dismiss the popup window
                mercuryMenuItem.action()
                window.dismiss()
            }
        }

        // Submit the list of item holders to the adapter
        adapterItem.updateItemHolders(itemHolders)

        // Create layout parameters for the container
        val containerParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Calculate the position and coordinates of the view
        var touchX = 0
        var touchY = 0
        val location = IntArray(2)
        // The tag holds the last MotionEvent for this view. It is cleared once read, so a later
        // show without a fresh touch falls back to the view's own geometry.
        val touchEvent = view.getTag(R.id.on_touch_event_object)

        if (touchEvent is MotionEvent) {
            touchX = touchEvent.rawX.toInt()
            touchY = touchEvent.rawY.toInt()
            view.setTag(R.id.on_touch_event_object, null)
        } else {
            // Get the size of the view
            val viewWidth = view.measuredWidth
            val viewHeight = view.measuredHeight

            // Get the location of the view in the window
            view.getLocationInWindow(location)

            // Create a rectangle for the visible area of the view
            val rect = Rect()

            // Get the visible rectangle of the view
            view.getLocalVisibleRect(rect)

            // Get the width and height of the visible area of the view
            val visibleWidth = rect.right - rect.left
            val visibleHeight = rect.bottom - rect.top

            // Check if the visible area is larger or equal to the view size
            if (visibleWidth >= viewWidth && visibleHeight >= viewHeight) {
                touchX = location[0] + (viewWidth / 2)
                touchY = location[1] + (viewHeight / 2)
            } else {
                // If the left position of the visible area is greater than 0
                if (rect.left > 0) {
                    touchX = location[0] + viewWidth - (visibleWidth / 2)
                } else {
                    touchX = location[0] + (visibleWidth / 2)
                }

                // If the top position of the visible area is greater than 0
                if (rect.top > 0) {
                    touchY = location[1] + viewHeight - (visibleHeight / 2)
                } else {
                    touchY = location[1] + (visibleHeight / 2)
                }
            }
        }

        // Adjust the vertical position if it goes beyond the screen height
        if (touchY + variableArrowAndShadowPadding > context.resources.displayMetrics.heightPixels) {
            // If the touchY goes beyond display metrics
            if (touchY > context.resources.displayMetrics.heightPixels) {
                containerParams.topMargin = min(location[1], context.resources.displayMetrics.heightPixels) - variableArrowAndShadowPadding
            } else {
                containerParams.topMargin = touchY - variableArrowAndShadowPadding
            }
        } else {
            // If the touchY is within the display metrics
            containerParams.topMargin = touchY - context.dipToPx(30f)
        }

        // Launch a coroutine in the lifecycleOwner's lifecycle scope
        lifecycleOwner.lifecycleScope.launch {
            // Determine the maximum width based on item titles
            var calculatedMenuWidth = menuWidth
            var biggestString = ""
            for (item in items) {
                if (biggestString.length < item.title.length) {
                    biggestString = item.title
                }
            }

            // Inflate the PopupMenuItemBinding
            val itemBinding = PopupMenuItemBinding.inflate(LayoutInflater.from(context), null, false)
            itemBinding.menuTitle.text = biggestString
            itemBinding.menuTitle.alpha = 0f

            // Get the content root view
            val rootView =
                (context as? NavActivity)?.findViewById<FrameLayout>(android.R.id.content)

            rootView?.let {

                // Add the item view UI to the FrameLayout
                rootView.addView(itemBinding.root, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ))

                // Calculate the size of the menu item title
                val calculatedSizes = try {
                    calculateViewSize(itemBinding.menuTitle, Pair(menuWidth, eachItemHeight))
                } catch (e: CancellationException) {
                    rootView.removeView(itemBinding.root)
                    throw e
                }

                // Update calculatedMenuWidth if the title width is greater
                if (calculatedMenuWidth < calculatedSizes.first) {
                    calculatedMenuWidth = calculatedSizes.first
                }

                // Remove the item view UI
                rootView.removeView(itemBinding.root)
            }

            // Adjust horizontal position of the container, if it goes beyond the screen width
            if (touchX + calculatedMenuWidth + context.dipToPx(24f) > context.resources.displayMetrics.widthPixels) {
                // If the touchX goes beyond display metrics
                containerParams.leftMargin = touchX - calculatedMenuWidth - context.dipToPx(12f)
            } else {
                // If the touchX is within the display metrics
                containerParams.leftMargin = touchX - context.dipToPx(12f)
            }

            // The offset moves from margins into the full-screen container's padding and the
            // margins are zeroed, so the position is applied once. The window is shown at 0,0
            // filling the screen, so this padding places the menu.
            viewGroup.setPadding(containerParams.leftMargin, containerParams.topMargin, viewGroup.paddingRight, viewGroup.paddingBottom)
            containerParams.leftMargin = 0
            containerParams.topMargin = 0
            // Set the layout parameters for the RecyclerView
            recyclerView.layoutParams = containerParams
            // Add the RecyclerView to the viewGroup
            viewGroup.addView(recyclerView)
            // Set up the popup window
            window.animationStyle = R.style.animation
            window.isOutsideTouchable = true
            // showAtLocation can throw, for example when the window token is no longer valid. The
            // window is then neither shown nor registered with the activity.
            try {
                // Show the popup window
                window.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0)

                // Set the popup window in the activity
                val act = context as? NavActivity
                act?.setPopupWindow(window)
            } catch (e: Exception) {
                // The window could not be shown; ignore
            }
        }
    }

    // Function to show the menu, either as a dialog or a popup menu
    fun show(view: View? = null, gravity: Int = Gravity.NO_GRAVITY, runSingleDirectly: Boolean = false, onDismiss: (() -> Unit)?  = null) {
        // If runSingleDirectly is true and there is only one item, execute the item's action directly
        if (runSingleDirectly && items.size == 1) {
            val item = items.first()
            item.action()
            return
        }

        // Show the menu as a popup if a view is provided, otherwise show it as an alert dialog
        if (view != null) {
            showPopupMenuWithoutElevation(view, gravity, onDismiss)
        } else {
            showAlertDialog(onDismiss)
        }
    }

    fun showBlurWindow(view: View, recyclerView: View): PopupWindow? {
        // Request disallow intercept touch events
        view.parent?.requestDisallowInterceptTouchEvent(true)

        // Create a container FrameLayout for the popup window
        val viewGroup = FrameLayout(context)
        viewGroup.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            Gravity.CENTER
        )

        // Create a PopupWindow with the container view
        val window = PopupWindow(
            viewGroup,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // Dismiss the window when the container is clicked
        viewGroup.setOnClickListener {
            window.dismiss()
        }

        // Set a dismiss listener to reset the popup window in the activity
        window.setOnDismissListener {
            val act = context as? NavActivity
            act?.setPopupWindow(null)
        }

        // Calculate the position and coordinates of the view
        var touchX = 0
        var touchY = 0
        val location = IntArray(2)
        val touchEvent = view.getTag(R.id.on_touch_event_object)

        if (touchEvent is MotionEvent) {
            touchX = touchEvent.rawX.toInt()
            touchY = touchEvent.rawY.toInt()
            view.setTag(R.id.on_touch_event_object, null)
        } else {
            // Get the size of the view
            // Get the location of the view in the window
            val viewHeight = view.measuredHeight
            view.getLocationInWindow(location)

            // Create a rectangle for the visible area of the view
            val rect = Rect()

            // Get the visible rectangle of the view
            view.getLocalVisibleRect(rect)

            // Place the window just below the view
            touchX = location[0]
            // The content is placed at the view's left edge, 30 dp above its bottom.
            touchY = location[1] + viewHeight - context.dipToPx(30f)
        }

        // recyclerView must not already have a parent, or addView throws.
        viewGroup.setPadding(touchX, touchY, viewGroup.paddingRight, viewGroup.paddingBottom)
        // Add the RecyclerView to the viewGroup
        viewGroup.addView(recyclerView)
        // Set up the popup window
        window.animationStyle = R.style.animation
        window.isOutsideTouchable = true
        try {
            // Show the popup window
            window.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0)

            // Set the popup window in the activity
            val act = context as? NavActivity
            act?.setPopupWindow(window)
        } catch (e: Exception) {
            // The window could not be shown
            return null
        }
        // null means the window could not be shown. The caller owns dismissing the returned
        // window.
        return window
    }
}
