/*
 * Base class for bottom sheet dialogs whose height, drag behaviour and outside-touch cancelling
 * come from the subclass's bottomSheetOptions, with heights taken as shares of the screen height.
 * onCreate applies the theme, onCreateDialog builds a dialog that goes full screen on attach,
 * onViewCreated sets the sheet's height, and onStart configures the BottomSheetBehavior of the
 * view's parent. While the sheet slides, a bottom margin is published through a fragment-scoped
 * ViewModel so content can follow it. Results reach other fragments through an activity-scoped
 * store, addressed by target and task IDs read from the arguments.
 */
package com.zenlevo.hermes.nav

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenlevo.hermes.utils.TypeToken
import com.zenlevo.hermes.utils.bottomSheetDialogFullScreen
import com.zenlevo.hermes.utils.dipToPx
import com.zenlevo.hermes.utils.screenDisplay
import com.zenlevo.hermes.utils.screenHeight
import com.zenlevo.hermes.utils.setupFullScreen
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.math.roundToInt
import timber.log.Timber

abstract class HermesBottomSheetDialogFragment(
    @LayoutRes val layoutId: Int,
    @StyleRes val bottomTheme: Int,
) : BottomSheetDialogFragment(),
    FragmentResultRequestIdOwner,
    EventBroadcasterContainer {

    /**
     * Supplies the creation time and unique ID exposed below; being a ViewModel, these survive
     * configuration changes.
     */
    private val fragmentViewModel by viewModels<NavFragmentViewModel>()
    override val broadcaster: EventBroadcaster by lazy {
        (requireActivity().application as EventBroadcasterContainer).broadcaster
    }
    class ScrollOffSetViewModel : ViewModel() {
        // -5000f marks a bottom margin that has not been set yet
        val layoutMarginBottom = MutableLiveData(-5000f)
    }
    /**
     * Fragment-scoped, so the published margin and its unset marker survive recreation, and a set
     * margin is not overwritten in onStart.
     */
    val scrollOffSetViewModel by viewModels<ScrollOffSetViewModel>()
    /**
     * Shared with the activity, so a result set here can be seen by whichever fragment listens
     * with the matching target ID.
     */
    private val resultStore: FragmentResultStore by activityViewModels()

    private val resultTargetId
        get() = arguments?.getString("ARGS_RESULT_TARGET_ID_KEY")

    private val resultTaskId
        get() = arguments?.getString("ARGS_RESULT_TASK_ID_KEY")

    /**
     * Needs both the dialog and the view to exist, so it is only read from onViewCreated and
     * onStart; it falls back to display metrics when the dialog window has no window manager.
     */
    private val screenHeight
        get() = (
            requireDialog().window?.windowManager?.let { windowManager ->
                windowManager.screenHeight()
            } ?: run {
                requireView().context.screenDisplay().heightPixels
            }
            ).toFloat()

    /**
     * The completion runs only when the parent fragment exists and is a T; the dialog is dismissed
     * in every case.
     */
    inline fun <reified T : Fragment> dismissWithCompletion(completion: T.() -> Unit) {
        if (parentFragment != null) {
            (parentFragment as? T)?.completion()
        }
        dismiss()
    }

    override val fragmentCreatedTime: Long
        get() = fragmentViewModel.createdTime
    override val fragmentUniqueId: String
        get() = fragmentViewModel.fragmentUniqueId

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Only request codes registered in the map are handled here; the callback runs first, and
        // the entry is then removed so it fires once.
        requestCodeViewModel.resultByCode[requestCode]?.let {
            @Suppress("UNCHECKED_CAST")
            (it as (ActivityResultByFragment) -> Unit)(
                ActivityResultByFragment(this, ActivityResult(resultCode, data))
            )
            if (requestCodeViewModel.resultByCode.remove(requestCode) != null) {
                return
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A zero theme leaves the default bottom sheet style in place.
        if (bottomTheme > 0) {
            setStyle(STYLE_NORMAL, bottomTheme)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = object : BottomSheetDialog(requireContext(), theme) {
        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            this.bottomSheetDialogFullScreen()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(layoutId, container, false)

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(
            "SAVED_RESULT_REQUEST_ID_KEY",
            getResultRequestId()
        )
    }

    override fun onStart() {
        super.onStart()
        setupFullScreen()
        try {
            val parent = requireView().parent
            // BottomSheetBehavior.from throws if the parent has no such behavior; the catch below
            // logs it and leaves the sheet unconfigured.
            val bottomSheetBehavior = BottomSheetBehavior.from(parent as View)
            val bottomMarginPx = dipToPx(11f)
            val parentHeight = screenHeight
            // share of the screen between the preferred and the maximum height
            val moveProportion = bottomSheetOptions.maxHeightProportion -
                bottomSheetOptions.preferredHeightProportion
            // Example: height 2000 px, preferred 0.5, max 0.9 gives moveProportion 0.4 and
            // contentMargin 800 px plus the 11 dp margin in pixels.
            val contentMargin = parentHeight * moveProportion + bottomMarginPx
            if (bottomSheetOptions.preferredHeightProportion > 0f) {
                val precisePeekHeight = bottomSheetOptions.preferredHeightProportion * parentHeight
                // When max does not exceed preferred there is no room to grow, so the collapsed
                // state is skipped and the sheet opens expanded.
                bottomSheetBehavior.skipCollapsed = moveProportion <= 0f
                if (moveProportion <= 0f) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                } else if (moveProportion > 0f) {
                    if (scrollOffSetViewModel.layoutMarginBottom.value == -5000f) {
                        scrollOffSetViewModel.layoutMarginBottom.value = contentMargin
                    }
                }
                // With the example above the peek height is 1000 px.
                bottomSheetBehavior.peekHeight = precisePeekHeight.roundToInt()
                // A near-zero half-expanded ratio pairs with onStateChanged, which hides the sheet
                // whenever it reaches that state.
                bottomSheetBehavior.halfExpandedRatio = 0.01f
            }
            if (bottomSheetOptions.disableSlide || bottomSheetOptions.shouldExpand) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            // disableSlide both locks dragging and stops outside touches from cancelling, unless
            // cancelWhenTouchOutside turns cancelling back on.
            bottomSheetBehavior.isDraggable = !bottomSheetOptions.disableSlide
            this.dialog?.setCanceledOnTouchOutside(
                !bottomSheetOptions.disableSlide
            )
            if (bottomSheetOptions.cancelWhenTouchOutside) {
                this.dialog?.setCanceledOnTouchOutside(true)
            }
            if (bottomSheetOptions.alwaysShowSoftInput) {
                dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            }

            bottomSheetBehavior.addBottomSheetCallback(
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(
                        bottomSheet: View,
                        slideOffset: Float
                    ) {
                        // Slides can arrive after the view is destroyed; this guard skips them so
                        // no margin is published then.
                        if (view == null) {
                            return
                        }
                        if (moveProportion > 0f) {
                            scrollOffSetViewModel.layoutMarginBottom.value = (
                                if (slideOffset >= 0) {
                                    // Offset 0 (collapsed) keeps the full margin and offset 1
                                    // (expanded) gives 0; at 0.5 the example yields half of
                                    // contentMargin.
                                    contentMargin * (1 - slideOffset)
                                } else {
                                    // Negative offsets mean sliding below the peek, so the margin
                                    // grows: offset -0.2 adds 2000 × 0.2 × 0.5 = 200 px.
                                    contentMargin - parentHeight * slideOffset *
                                        bottomSheetOptions.preferredHeightProportion
                                }
                            )
                        }
                    }

                    override fun onStateChanged(
                        bottomSheet: View,
                        newState: Int
                    ) {
                        if (newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                        }
                    }
                }
            )
        } catch (e: Exception) {
            Timber.e(
                e,
                "hacking failed"
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        fragmentViewModel
        // Without a preferred share the layout's own height is kept.
        if (bottomSheetOptions.preferredHeightProportion > 0f) {
            val parentHeight = screenHeight
            // The larger of the two shares wins, so with max 0.9 and preferred 0.5 on 2000 px the
            // view is 1800 px tall.
            val maxHeight = maxOf(
                bottomSheetOptions.maxHeightProportion,
                bottomSheetOptions.preferredHeightProportion
            ) * parentHeight
            (requireView().layoutParams as ViewGroup.LayoutParams).apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = maxHeight.roundToInt()
            }.also { requireView().layoutParams = it }
        }
        listenToResultStore(resultStore)
    }

    /**
     * Nothing is stored unless both the target and task IDs are present in the arguments.
     */
    fun <ResultT : Parcelable> setFragmentResult(
        resultToken: TypeToken<ResultT>,
        value: ResultT
    ) {
        val targetId = resultTargetId
        val taskId = resultTaskId
        if (targetId != null && taskId != null) {
            resultStore.setFragmentResultInternal(targetId, taskId, value)
        }
    }

    abstract val bottomSheetOptions: BottomSheetOptions
}
