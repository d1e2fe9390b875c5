/*
 * Provides the base fragment for navigation screens, plus extension checks on a fragment's parent
 * chain. NavFragment bubbles attach and primary-navigation events from itself up through parent
 * fragments to the activity, stopping at the first PrimaryFragmentListener that returns true. A
 * per-fragment view model keeps creation, view-creation and resume times and run-once task ids
 * across view recreation, while an activity-scoped FragmentResultStore carries results keyed by
 * ids taken from the arguments. Entering animations report start and end to a transition view
 * model, which ensureEnterTransitionFinished watches before running a listener. Refresh events go
 * over the application's EventBroadcaster under keys built from the fragment's simple class name.
 */
package com.zenlevo.hermes.nav

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.zenlevo.hermes.R
import com.zenlevo.hermes.utils.FrequencyControl
import com.zenlevo.hermes.utils.ResultOrNoOp
import com.zenlevo.hermes.utils.TypeToken
import com.zenlevo.hermes.utils.delay
import com.zenlevo.hermes.utils.filter
import com.zenlevo.hermes.utils.getIntColor
import com.zenlevo.hermes.utils.once
import com.zenlevo.hermes.utils.safeObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.activity.result.ActivityResultLauncher
import timber.log.Timber

/**
 * Checks only the direct parent, unlike isChildOfBottomSheetFragment, which walks every ancestor.
 */
fun Fragment.isChildOfNavFragment() = this.parentFragment is NavFragment

fun Fragment.isChildOfDialogFragment() =  this.parentFragment is DialogFragment

/**
 * Example: a fragment inside a NavFragment that sits in a NavBottomSheetDialogFragment returns
 * true after two steps; a top-level fragment ends with parent null and returns false.
 */
fun Fragment.isChildOfBottomSheetFragment(): Boolean {
    // if one of the parents' is NavBottomSheetDialogFragment, return true
    var parent = this.parentFragment
    while (parent != null && parent !is NavBottomSheetDialogFragment)
        parent = parent.parentFragment
    return parent != null
}

fun Fragment.isChildOfViewPagerFragment() =  this.parentFragment is ViewPagerFragment




/**
 * The layout id passed to the Fragment constructor lets the default onCreateView inflate it; 0
 * means no layout is inflated that way.
 */
open class NavFragment @JvmOverloads constructor(
    @LayoutRes layoutId: Int = 0
) : Fragment(layoutId), FragmentResultRequestIdOwner, Telemeterable,
    EventBroadcasterContainer, AssociatedObjectsContainer, ActivityLauncherContainer {
    /**
     * Lazy because requireActivity throws before attach; the application must implement
     * EventBroadcasterContainer or the cast fails on first use.
     */
    override val broadcaster: EventBroadcaster by lazy {
        (requireActivity().application as EventBroadcasterContainer).broadcaster
    }

    /**
     * Runs during construction, so the launchers exist before the fragment is created.
     */
    override val activityLaunchers: List<ActivityResultLauncher<ActivityResultContractAdapter>> = registerActivityLaunchers(4)

    /**
     * A fragment inside a ViewPagerFragment uses its parent as the owner, so all pages of that
     * pager share one transition state; any other fragment gets its own.
     */
    private val enterTransitionStateViewModel: TransitionStateViewModel by viewModels(
        ownerProducer = { if (isChildOfViewPagerFragment()) requireParentFragment() else this }
    )

    /**
     * Implemented by fragments or activities that want to react to children; each method returns
     * true to stop the bubbling.
     */
    interface PrimaryFragmentListener {

        /**
         * Bubble up from child->parent until receive [Boolean] == true
         */
        fun onFragmentAttached(): Boolean

        /**
         * Bubble up from child->parent until receive [Boolean] == true
         */
        fun onPrimaryFragmentChanged(): Boolean

        // Not called anywhere in this class.
        fun onPageChanged(): Boolean
    }

    val actionBarContents: ActionBarContents = ActionBarContents()

    private val fragmentViewModel by viewModels<NavFragmentViewModel>()

    val telemetryViewModel: TelemetryViewModel by telemetryVM()

    private val resultStore: FragmentResultStore by activityViewModels()

    override val fragmentUniqueId: String get() = fragmentViewModel.fragmentUniqueId

    /**
     * These read from the view model, so the values survive view destruction and recreation while
     * the fragment instance lives.
     */
    override val fragmentCreatedTime get() = fragmentViewModel.createdTime
    val fragmentResumedTime get() = fragmentViewModel.resumedTime.value
    val fragmentViewCreatedTime get() = fragmentViewModel.viewCreatedTime

    /**
     * Does nothing unless the arguments hold both the result target id and task id, so a fragment
     * opened without them silently drops its results.
     */
    fun <ResultT : Parcelable> setFragmentResult(resultToken: TypeToken<ResultT>, value: ResultT) {
        val targetRequestId = resultTargetId
        val teskId = resultTaskId
        if (targetRequestId != null && teskId != null) {
            resultStore.setFragmentResultInternal(targetRequestId, teskId, value)
        }
    }

    /**
     * Accepts null values; getAssociatedObject returns null both for a stored null and for a key
     * never set.
     */
    private val associatedObjects: MutableMap<Int, Any?> = mutableMapOf()

    open fun hasCustomizedBackground() = false

    /**
     * Starts with this fragment itself, so a NavFragment subclass that implements the listener and
     * returns true stops the walk before any parent or the activity is told.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        var fragment: Fragment? = this
        while (fragment != null) {
            val processed = (fragment as? PrimaryFragmentListener)?.onFragmentAttached()
                ?: false
            if (processed) return
            else fragment = fragment.parentFragment
        }
        (activity as? PrimaryFragmentListener)?.onFragmentAttached()
    }

    /**
     * Only entering animations with a real resource id get the listener; exits and nextAnim 0 fall
     * through to super and never touch the transition state.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        if (enter) {
            if (nextAnim != 0) {
                val animation = AnimationUtils.loadAnimation(requireContext(), nextAnim)
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                        enterTransitionStateViewModel.startTransition()
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        enterTransitionStateViewModel.endTransition()
                    }

                    override fun onAnimationRepeat(animation: Animation) {
                    }
                })

                return animation
            }
        }
        return super.onCreateAnimation(transit, enter, nextAnim)
    }

    override fun onResume() {
        super.onResume()
        // Setting the LiveData value requires the main thread, which onResume runs on.
        fragmentViewModel.resumedTime.value = System.currentTimeMillis()
        Timber.d(this::class.java.simpleName)
    }

    /**
     * The 50 ms delay means the parent chain is walked after the fragment manager finishes its
     * change; the walk then stops at the first listener returning true, and the activity is asked
     * only if none did.
     */
    override fun onPrimaryNavigationFragmentChanged(isPrimaryNavigationFragment: Boolean) {
        super.onPrimaryNavigationFragmentChanged(isPrimaryNavigationFragment)
        val fragment = this
        GlobalScope.launch(Dispatchers.Main) {
            delay(50)
            var parent: Fragment? = fragment
            while (parent != null) {
                val processed = (parent as? PrimaryFragmentListener)?.onPrimaryFragmentChanged()
                    ?: false
                if (processed) return@launch
                parent = parent.parentFragment
            }

            (fragment.activity as? PrimaryFragmentListener)?.onPrimaryFragmentChanged()
        }
    }

    open fun onReopen() {}
    open fun onViewFirstCreated() {}
    open fun onViewResume() {}

    /**
     * Touching the delegates here forces both view models to be created at view creation rather
     * than on first later use.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Confirm the initialization of lazy fragmentViewModel and telemetryViewModel.
        fragmentViewModel
        telemetryViewModel

        val backGroundImage: ImageView? =
            view.findViewById<ImageView?>(R.id.background_image)

        // Nested fragments get no background of their own, so the host shows through; only
        // top-level fragments without a background image get one inserted.
        if (!hasCustomizedBackground()) {
            if (this.isChildOfViewPagerFragment() || this.isChildOfBottomSheetFragment() || this.isChildOfNavFragment() || this.isChildOfDialogFragment()) {
                view.background = null
                backGroundImage?.setImageDrawable(null)
            }
            else {
                // Inserted at index 0 so the image draws behind every other child; a non-ViewGroup
                // root gets no image.
                if (backGroundImage == null) {
                    val backGroundImageInstance = ImageView(requireContext()).apply {
                        id = R.id.background_image
                        layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        ).apply {
                            gravity = Gravity.CENTER
                        }
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        setBackgroundColor(getIntColor("#191A1F"))
                    }
                    try {
                        (view as? ViewGroup)?.addView(backGroundImageInstance, 0)
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            }
        }

        listenToResultStore(resultStore)

        // viewCreatedTime lives in the view model, so onViewFirstCreated runs once per fragment
        // instance and not again when the view is rebuilt after returning from the back stack.
        if (fragmentViewModel.viewCreatedTime.value == null) {
            onViewFirstCreated()
        }

        // Must come after the null check above, or onViewFirstCreated would never run and
        // isFirstCreate would already be false.
        fragmentViewModel.viewCreatedTime.value = System.currentTimeMillis()

        // Tied to the view lifecycle, so onViewResume fires on every resume of the current view
        // and the observer goes away with it.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                onViewResume()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the shared transition state so a later view does not start out seeing a stale
        // transition.
        enterTransitionStateViewModel.clearTransition()
    }

    open fun handleBackPressed(): Boolean = false

    override fun setAssociatedObject(key: Int, value: Any?) {
        associatedObjects[key] = value
    }

    override fun getAssociatedObject(key: Int): Any? = associatedObjects[key]

    fun setActionBarTitle(@StringRes title: Int) {
        actionBarContents.title.value = getString(title)
    }

    /**
     * Hands a result to the interceptor registered for [requestCode], or falls back to the default handling.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int, data: Intent?
    ) {
        // The intercepted result is completed before removal; the method returns early only when
        // remove yields an entry, otherwise it also falls through to super.
        requestCodeViewModel.resultByCode.get(requestCode)?.also { interceptor ->
            interceptor.complete(
                ActivityResultByFragment(
                    fragment = this,
                    result = ActivityResult(
                        code = resultCode,
                        data = data,
                    )
                )
            )

            requestCodeViewModel.resultByCode.remove(requestCode)?.also {
                return
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * True only before the first onViewCreated has recorded a time; afterwards it stays false for
     * this fragment's view model.
     */
    val isFirstCreate get() = fragmentViewModel.viewCreatedTime.value == null

    /**
     * Runs [task] only once per [taskId] for the lifetime of the fragment's view model.
     */
    fun <ResultT> runOnceWithinFragmentLifecycle(
        taskId: String,
        task: () -> ResultT
    ): ResultOrNoOp<ResultT> = if (fragmentViewModel.taskHasDone(taskId)) ResultOrNoOp.NoOp<ResultT>()
    else {
        // The task is marked done before it runs, so if task throws, later calls with the same id
        // still return NoOp. Example: first call with "load" returns Done(result), every later
        // call returns NoOp.
        fragmentViewModel.setTaskHasDone(taskId)
        ResultOrNoOp.Done<ResultT>(task())
    }

    fun <T : Any> listenToRefreshEvent(refreshBlock: suspend (T) -> Unit) {
        // The key name uses only the simple class name, so it matches what postRefreshEvent builds
        // for the same class, and every listening instance of that class receives the event.
        val key = EventKey<T>("RefreshEventKey@{${this.javaClass.simpleName}}")
        this.listenToBroadcast(
            key = key,
            callback = { value ->
                FrequencyControl(key.name.hashCode().toLong()) {
                    // The block runs in the view's lifecycle scope, so it is cancelled when the
                    // view is destroyed.
                    viewLifecycleOwner.lifecycleScope.launch {
                        refreshBlock(value)
                    }
                    Unit
                }.execute()
            }
        )
    }

    /**
     * Example: postRefreshEvent(HomeFragment::class.java, value) builds the key
     * "RefreshEventKey@{HomeFragment}" and reaches HomeFragment instances that called
     * listenToRefreshEvent with the same value type.
     */
    fun <FragmentT : NavFragment, T : Any> postRefreshEvent(clazz: Class<FragmentT>, value: T) {
        broadcaster.broadcast(key = EventKey<T>("RefreshEventKey@{${clazz.simpleName}}"), param = value)
    }

    open fun childFragmentForActionBarContents(): NavFragment? = null

    /**
     * Waits for the first false transition state with no added delay, observing on the view
     * lifecycle; if no transition is running the listener runs at once.
     */
    fun ensureEnterTransitionFinishedDeprecated(listener: () -> Unit) {
        if (enterTransitionStateViewModel.isTransitioning.value == true) {
            enterTransitionStateViewModel.isTransitioning.filter { !it }.once().safeObserver(viewLifecycleOwner) {
                listener()
            }
        } else listener()
    }

    /**
     * launchWhenStarted holds the block until the view is started; the 1 ms delay yields once so
     * an entering animation can mark its start before the state is checked.
     */
    fun ensureEnterTransitionFinished(delayMillis: Long = 100, listener: () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            delay(1)
            // When a transition is running, the listener fires delayMillis after it ends;
            // otherwise it runs right away with no extra delay.
            if (enterTransitionStateViewModel.isTransitioning.value == true) {
                enterTransitionStateViewModel.isTransitioning
                    .filter { !it }
                    .once()
                    .delay(delayMillis)
                    .safeObserver(viewLifecycleOwner) {
                        listener()
                    }
            } else listener()
        }
    }

    /**
     * Enables nested scrolling of [recyclerView] only while it is scrolled to the top.
     */
    fun adjustNestedScrollingInBottomDialog(recyclerView: RecyclerView) {
        // Example: at offset 0 nested scrolling is on so the surrounding sheet can be dragged;
        // after scrolling down 40 pixels it turns off so the list scrolls instead.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // `view` may already be null while the fragment is being closed.
                if (view != null) {
                    recyclerView.isNestedScrollingEnabled =
                        recyclerView.computeVerticalScrollOffset() <= 0
                }
            }
        })
    }

    /**
     * Both ids come from the arguments, so they have to be set when the fragment is created for
     * setFragmentResult to deliver anything.
     */
    private val resultTargetId: String? get() = arguments?.getString(ARGS_RESULT_TARGET_ID_KEY)
    private val resultTaskId: String? get() = arguments?.getString(ARGS_RESULT_TASK_ID_KEY)

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the id returned by getResultRequestId into outState so it is available when the
        // fragment's state is restored.
        outState.putString(SAVED_RESULT_REQUEST_ID_KEY, getResultRequestId())
    }
}
