/*
 * Runs a RecyclerView view holder that is its own LifecycleOwner and also derives a second,
 * visibility-scoped lifecycle owner. That owner comes from three LiveData flags: bound, attached
 * to window, and the enclosing fragment view's lifecycle state. Outside callers drive bindTo,
 * notifyOnAttachedToWindow, notifyOnDetachedFromWindow and recycle, which step the holder's own
 * registry through START, RESUME, PAUSE and STOP and flip those flags. The observer in init
 * combines the flags to create, show, hide or destroy the visibility owner and to attach a scroll
 * listener to the nearest RecyclerView. Subclasses supply the bind and scroll callbacks.
 */
package com.zenlevo.hermes.viewmodel

import android.view.View
import android.view.ViewParent
import androidx.annotation.CallSuper
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.Px
import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zenlevo.hermes.utils.asLiveData
import com.zenlevo.hermes.utils.combineLatest
import com.zenlevo.hermes.utils.findActivity
import com.zenlevo.hermes.utils.getColorCompat
import com.zenlevo.hermes.utils.getDrawableCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * _binding may be null, and only a ViewDataBinding gets a lifecycle owner or has pending bindings
 * executed; any other ViewBinding is just exposed through viewBinding.
 */
abstract class ListItemViewHolderBase(view: View, private val _binding: ViewBinding?) : RecyclerView.ViewHolder(view), LifecycleOwner {
    var _itemHolder: ListItemHolder? = null

    private var onRecycledHandlers: OnRecycledHandlerSet? = null

    /**
     * Non-null only from a bound emission until the next emission that is unbound or has a
     * DESTROYED fragment view state.
     */
    private val _viewVisibilityLifecycleOwnerLiveData = MutableLiveData<LifecycleOwner?>(null)
    private val isBoundLiveData = MutableLiveData(false)
    private val isAttachedToWindowLiveData = MutableLiveData(false)
    private val fragmentViewLifecycleStateLiveData = MutableLiveData<Lifecycle.State?>(null)
    private var fragmentViewLifecycle: Lifecycle? = null

    data class ViewVisibleState(
        val isBound: Boolean?,
        val isAttachedToWindow: Boolean?,
        val fragmentViewState: Lifecycle.State?
    ) {
        /**
         * Null flags count as false. For example, bound and attached with the fragment view
         * STARTED gives false, because STARTED is below RESUMED.
         */
        val isVisible get() = (isBound == true
                && isAttachedToWindow == true
                && fragmentViewState?.isAtLeast(Lifecycle.State.RESUMED) == true)
    }

    private val _viewVisibleState = MutableLiveData<ViewVisibleState>()
    val viewVisibleState: LiveData<ViewVisibleState> = _viewVisibleState.asLiveData()

    val context = itemView.context
    val resources = context.resources

    open var debugTag: Any? = null

    val itemHolderOrNull get() = _itemHolder

    /**
     * Lazy, so the registry is created and moved to CREATED on its first use, whether through
     * lifecycle, bindTo, handleLifecycle or a window notification.
     */
    private val lifecycleRegistry: LifecycleRegistry by lazy {
        LifecycleRegistry(this).also { it.handleLifecycleEvent(Lifecycle.Event.ON_CREATE) }
    }

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    val viewBinding get() = _binding

    /**
     * Throws while no visibility owner exists; bindToInternal reads it only after setting the
     * bound flag to true.
     */
    val viewVisibilityLifecycleOwner: LifecycleOwner
        get() = _viewVisibilityLifecycleOwnerLiveData.value!!

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            typelessOnContainerScrolled(recyclerView)
        }
    }
    private var onScrollTarget: RecyclerView? = null

    init {
        // Drives the visibility lifecycle owner from the bound, attached and fragment view states.
        val ld = combineLatest(isBoundLiveData, isAttachedToWindowLiveData,
            fragmentViewLifecycleStateLiveData)
        // Runs whenever any of the three sources changes, and sees all three latest values
        // together.
        ld.observeForever { (isBound: Boolean?, isAttachedToWindow: Boolean?, vs: Lifecycle.State?) ->
            if (isBound == true) {
                // Created once per bound period, so repeat emissions while bound reuse the same
                // owner.
                if (_viewVisibilityLifecycleOwnerLiveData.value == null)
                    _viewVisibilityLifecycleOwnerLiveData.value = ListItemViewVisibilityLifecycleOwner()

                // Nearest enclosing RecyclerView
                var parent: ViewParent? = itemView.parent
                // Walks up the parents because the direct parent need not be a RecyclerView; r
                // ends up null when no ancestor is one.
                while (parent != null && parent !is RecyclerView) {
                    parent = parent.parent
                }
                val r = parent as RecyclerView?
                if (r != null) {
                    // Removing first keeps repeat emissions from registering the listener twice.
                    // It is re-added only when the current item holder asks for scroll callbacks.
                    r.removeOnScrollListener(onScrollListener)
                    val h = _itemHolder
                    if (h != null && h.shouldListenToOnContainerScrolled()) {
                        r.addOnScrollListener(onScrollListener)
                        onScrollTarget = r
                    }
                }
            }

            val state = ViewVisibleState(isBound, isAttachedToWindow, vs)
            if (state.isVisible) {
                (_viewVisibilityLifecycleOwnerLiveData.value as ListItemViewVisibilityLifecycleOwner?)?.becomeVisible()
            } else {
                (_viewVisibilityLifecycleOwnerLiveData.value as ListItemViewVisibilityLifecycleOwner?)?.becomeInvisible()
            }
            // Published before the teardown below, so observers see the final unbound or destroyed
            // state before the owner is cleared.
            _viewVisibleState.value = state

            // Dropping the owner here means the next bind creates a fresh one instead of reusing a
            // destroyed owner.
            if (isBound != true || vs == Lifecycle.State.DESTROYED) {
                (_viewVisibilityLifecycleOwnerLiveData.value as ListItemViewVisibilityLifecycleOwner?)?.destroy()
                _viewVisibilityLifecycleOwnerLiveData.value = null
                onScrollTarget?.removeOnScrollListener(onScrollListener)
                onScrollTarget = null
            }
        }
    }

    /**
     * Copies every fragment view lifecycle transition into fragmentViewLifecycleStateLiveData,
     * which feeds the combined visibility observer.
     */
    private val fragmentViewLifecycleObserver: LifecycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            updateFragmentViewLifecycle()
        }

        // When the fragment view is destroyed, this runs the recycle handlers and the onRecycled
        // hook without clearing _itemHolder or the bound flag, then stops observing.
        override fun onDestroy(owner: LifecycleOwner) {
            updateFragmentViewLifecycle()
            onRecycledHandlers?.onRecycled()
            onRecycled()
            fragmentViewLifecycle?.removeObserver(this)
            fragmentViewLifecycle = null
        }

        override fun onPause(owner: LifecycleOwner) {
            updateFragmentViewLifecycle()
        }

        override fun onResume(owner: LifecycleOwner) {
            updateFragmentViewLifecycle()
        }

        override fun onStart(owner: LifecycleOwner) {
            updateFragmentViewLifecycle()
        }

        override fun onStop(owner: LifecycleOwner) {
            updateFragmentViewLifecycle()
        }
    }

    /**
     * The bound flag must be true before viewVisibilityLifecycleOwner is read, or the getter
     * throws.
     */
    private fun bindToInternal(itemHolder: ListItemHolder, position: Int) {
        _itemHolder = itemHolder
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        // Restores the per-item view state that recycle saved into the same viewStates container.
        if (itemView.canSaveState) itemView.restoreHierarchyState(itemHolder.viewStates)

        isBoundLiveData.value = true
        (_binding as? ViewDataBinding)?.let { if (it.lifecycleOwner == null) it.lifecycleOwner = viewVisibilityLifecycleOwner }
        // The returned handlers are kept and run on recycle or when the fragment view is
        // destroyed.
        onRecycledHandlers = typelessOnBind(position, itemHolder, viewVisibilityLifecycleOwner)
        (_binding as? ViewDataBinding)?.executePendingBindings()
    }

    /**
     * Attaches at most once. It returns silently when itemView has no hosting fragment
     * (findFragment throws) or when the fragment's view lifecycle owner is not yet available.
     */
    private fun observeFragmentViewLifecycleIfNeeded() {
        if (fragmentViewLifecycle != null) return
        val fragment = try {
            FragmentManager.findFragment<Fragment>(itemView)
        } catch (e: Exception) {
            null
        } ?: return
        val owner = fragment.viewLifecycleOwnerLiveData.value ?: return
        val lifecycle = owner.lifecycle
        lifecycle.addObserver(fragmentViewLifecycleObserver)
        fragmentViewLifecycle = lifecycle
        updateFragmentViewLifecycle()
    }

    private fun unobserveFragmentViewLifecycleIfNeeded() {
        fragmentViewLifecycle?.removeObserver(fragmentViewLifecycleObserver)
        fragmentViewLifecycle = null
        // Resetting the state to null makes isVisible false until the holder is observed again.
        fragmentViewLifecycleStateLiveData.value = null
    }

    private fun updateFragmentViewLifecycle() {
        fragmentViewLifecycleStateLiveData.value = fragmentViewLifecycle?.currentState
    }

    /**
     * Binding is also skipped when findActivity returns null, since a null result never equals
     * false.
     */
    fun bindTo(itemHolder: ListItemHolder, position: Int) {
        // Skip binding while the hosting activity is going away
        if (itemView.findActivity()?.isDestroyed == false && itemView.findActivity()?.isFinishing == false) {
            bindToInternal(itemHolder, position)
        }
    }

    fun getColor(@ColorRes colorId: Int) = itemView.context.getColorCompat(colorId)

    @Px fun getDimension(@DimenRes dimId: Int) = itemView.context.resources.getDimension(dimId)

    fun getDrawable(@DrawableRes res: Int) = itemView.getDrawableCompat(res)

    fun getQuantityString(@PluralsRes strId: Int, quantity: Int): String = itemView.context.resources.getQuantityString(strId, quantity)

    fun getString(@StringRes strId: Int): String = itemView.context.getString(strId)

    fun getQuantityString(@PluralsRes strId: Int, quantity: Int, vararg formatArgs: Any): String = itemView.context.resources.getQuantityString(strId, quantity, *formatArgs)

    fun getString(@StringRes strId: Int, vararg formatArgs: Any): String = itemView.context.getString(strId, *formatArgs)

    /**
     * The binding now uses the holder itself as its owner. recycle clears only a visibility owner,
     * so this one survives recycling, and the registry moves to DESTROYED when the parent is
     * destroyed.
     */
    fun handleLifecycle(parentLifecycleOwner: LifecycleOwner) {
        (_binding as? ViewDataBinding)?.lifecycleOwner = this
        parentLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            }
        })
    }

    fun notifyOnAttachedToWindow() {
        // The registry resumes before the flag changes and before the fragment view is observed,
        // so onAttachedToWindow runs with everything updated.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        isAttachedToWindowLiveData.value = true
        observeFragmentViewLifecycleIfNeeded()
        onAttachedToWindow()
    }

    fun notifyOnDetachedFromWindow() {
        // Reverses the attach order: the hook runs first, then the fragment observer and flag are
        // cleared.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        onDetachedToWindow()
        unobserveFragmentViewLifecycleIfNeeded()
        isAttachedToWindowLiveData.value = false
    }

    fun recycle() {
        // State is saved while _itemHolder is still set; it is cleared only after the handlers and
        // onRecycled have run.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        val holder = _itemHolder
        if (itemView.canSaveState && holder != null) itemView.saveHierarchyState(holder.viewStates)
        (_binding as? ViewDataBinding)?.let {
            // Clears only an owner that bindToInternal installed, leaving one set by
            // handleLifecycle untouched.
            if (it.lifecycleOwner is ListItemViewVisibilityLifecycleOwner) it.lifecycleOwner = null
        }
        onRecycledHandlers?.onRecycled()
        onRecycled()
        _itemHolder = null
        unobserveFragmentViewLifecycleIfNeeded()
        // Flipping the flag last triggers the combined observer's teardown of the visibility owner
        // and the scroll listener.
        isBoundLiveData.value = false
    }

    @CallSuper open fun onAttachedToWindow() {}
    @CallSuper open fun onDetachedToWindow() {}
    @CallSuper open fun onRecycled() {}

    /**
     * typelessOnContainerScrolled fires only while the current item holder's
     * shouldListenToOnContainerScrolled returned true at the last bound emission.
     */
    abstract fun typelessOnBind(position: Int, itemHolder: ListItemHolder, visibilityLifecycleOwner: LifecycleOwner): OnRecycledHandlerSet?
    abstract fun typelessOnContainerScrolled(container: RecyclerView)

    /**
     * Gives the getter the JVM name hasBound instead of getHasBound; true from bindToInternal
     * until recycle.
     */
    @get:JvmName("hasBound")
    val hasBound get() = _itemHolder != null
}

/**
 * Whether the view takes part in saving and restoring hierarchy state.
 */
private val View.canSaveState: Boolean
    get() = isSaveEnabled
