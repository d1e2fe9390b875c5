/*
 * Builds one action bar view per item and caches it, reusing it while the context and lifecycle
 * owner stay the same. Subclasses create the view in buildViewImpl and react to enabled changes in
 * onEnabledOrNotChanged. buildView wraps both: it tags the view with its item, applies the stored
 * enabled flag and attaches the current click listener. The listener and flag can be set before
 * any view exists and are pushed onto the view once it is built.
 */
package com.zenlevo.hermes.nav

import android.animation.AnimatorInflater
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.zenlevo.hermes.R
import com.zenlevo.hermes.utils.OnceClickListener
import com.zenlevo.hermes.utils.asLiveData
import kotlin.math.roundToInt

@Suppress("MemberVisibilityCanBePrivate")
abstract class ActionBarItem : Telemeterable {

    /**
     * Holds the last built view so later buildView calls with the same context and lifecycle owner
     * reuse it, and so enabled and click changes reach it.
     */
    private val _cachedView = MutableLiveData<View?>()
    /**
     * Compared by identity in buildView; a different owner forces a fresh view even when the
     * context matches.
     */
    private var cachedLifecycleOwner: LifecycleOwner? = null
    val view: LiveData<View?> = _cachedView.asLiveData()

    abstract fun buildViewImpl(context: Context, layoutInflater: LayoutInflater, parent: ViewGroup, lifecycleOwner: LifecycleOwner): View

    abstract fun onEnabledOrNotChanged(view: View)

    var onClickListener: (View.() -> Unit)? = null
    /**
     * Does nothing until a view has been built, and buildView calls it again afterwards. The
     * listener is copied to a local so the installed wrapper keeps calling the one set at this
     * moment.
     */
    private fun updateOnClickListener() {
        val view = _cachedView.value ?: return
        val listener = onClickListener
        if (listener != null) {
            view.setOnClickListener(object : OnceClickListener() {
                override fun onSingleClick(v: View) = listener(v)
            })
            // The press animation is present only while a listener is set, and the else branch
            // removes it together with the listener.
            view.stateListAnimator = AnimatorInflater.loadStateListAnimator(view.context, R.animator.button_press_alpha)
        } else {
            view.stateListAnimator = null
            view.setOnClickListener(null)
        }
    }

    fun buildView(context: Context, layoutInflater: LayoutInflater, parent: ViewGroup, id: Int, lifecycleOwner: LifecycleOwner): View {
        // Reuse the cached view when it belongs to the same context and lifecycle owner, detaching
        // it from its old parent
        val view = _cachedView.value.let {
            // A different context or lifecycle owner means a new view is built and it replaces the
            // cached one.
            if (it != null && it.context == context && cachedLifecycleOwner === lifecycleOwner) {
                (it.parent as? ViewGroup)?.removeView(it)
                it
            } else {
                val it = buildViewImpl(context, layoutInflater, parent, lifecycleOwner).apply {
                    // The tag lets code that holds only the view find the item that built it.
                    setTag(R.id.action_bar_item, this@ActionBarItem)
                    // This is set before onEnabledOrNotChanged so subclasses see the stored flag
                    // on a new view.
                    isEnabled = _enabled
                    onEnabledOrNotChanged(this)
                }
                _cachedView.value = it
                cachedLifecycleOwner = lifecycleOwner
                it
            }
        }!!

        // This runs on every build, so a reused view also picks up the current listener.
        updateOnClickListener()

        // A positive id already on the view, such as one from an earlier build, is kept. Only ids
        // of zero or below, such as View.NO_ID (-1), are replaced.
        if (view.id <= 0) {
            view.id = id
        }
        return view
    }

    fun onClick(listener: View.() -> Unit): ActionBarItem {
        onClickListener = listener
        updateOnClickListener()
        return this
    }

    private var _enabled = true
    var enabled : Boolean
        get() = _enabled
        set(value) {
            // The value is stored even without a view, so buildView can apply it later.
            _enabled = value
            _cachedView.value?.let { view ->
                view.isEnabled = value
                onEnabledOrNotChanged(view)
            }
        }

    companion object {
        fun buildRedDot(context: Context): View {
            val redDot = ImageView(context).apply {
                setImageResource(R.drawable.action_bar_item_red_dot)
                background = null
                setPadding(0, 0, 0, 0)

                // These are FrameLayout params, so the gravity and margins only take effect inside
                // a FrameLayout parent.
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.TOP or Gravity.END

                    // The dimension is rounded to whole pixels, so 4.6 becomes a 5 pixel margin;
                    // the same value is used for the top margin.
                    marginEnd = context.resources.getDimension(R.dimen.abar_red_dot_offset).roundToInt()
                    topMargin = context.resources.getDimension(R.dimen.abar_red_dot_offset).roundToInt()
                }
            }

            return redDot
        }
    }
}
