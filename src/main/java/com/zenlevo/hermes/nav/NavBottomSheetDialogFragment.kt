/*
 * Shows a bottom sheet dialog that hosts a NavHostFragment and fills it either from a navigation
 * graph resource or from a single fragment class wrapped in a graph built in code. The companion
 * factories put the choice, arguments, sheet options and style into the fragment arguments, which
 * onCreate and onSetupNavGraph read back. A toolbar-backed ActionBarController is created in
 * onViewCreated and is refreshed from the nav host's primary fragment on resume, on
 * primary-fragment changes and on every back stack change. Back presses inside the dialog pop the
 * nav host's back stack first, and registered listeners hear about dismissal.
 */
package com.zenlevo.hermes.nav

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import timber.log.Timber
import com.zenlevo.hermes.R
import com.zenlevo.hermes.databinding.FragmentNavBottomSheetBinding
import com.zenlevo.hermes.utils.autoCleared
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.hermes.utils.threadSafeArgs
import com.zenlevo.hermes.utils.viewBinding
import kotlin.reflect.KClass

class NavBottomSheetDialogFragment :
    HermesBottomSheetDialogFragment(R.layout.fragment_nav_bottom_sheet, 0),
    NavFragment.PrimaryFragmentListener
{
    companion object{
        /**
         * Must be assigned before any instance builds its view, because onViewCreated reads it
         * with a non-null assertion and throws otherwise.
         */
        var DEFAULT_ABAR_APPEARNCE: ActionBarAppearance? = null
        /**
         * Applied only when the arguments carry a style of zero or less.
         */
        var DEFAULT_STYLE: Int? = null

        @JvmStatic
        fun create(navGraphId: Int,
                   args: Bundle? = null,
                   options: BottomSheetOptions? = null
        ) = NavBottomSheetDialogFragment().apply {
            // A non-zero graph id with no class name sends onSetupNavGraph down its graph-resource
            // branch; style 0 defers to DEFAULT_STYLE.
            arguments = NavBottomSheetDialogFragmentArgs(navGraphId = navGraphId, fragmentClassName = null, args = args, bottomSheetOptions = options, style = 0).toBundle()
        }

        @JvmStatic
        fun create(fragmentClass: KClass<out Fragment>,
                   args: Bundle? = null,
                   options: BottomSheetOptions? = null
        ) = create(0, fragmentClass, args, options)

        @JvmStatic
        fun create(
            style: Int,
            fragmentClass: KClass<out Fragment>,
            args: Bundle? = null,
            options: BottomSheetOptions? = null
        ) = NavBottomSheetDialogFragment().apply {
            // Graph id 0 makes onSetupNavGraph skip the resource branch and build a
            // one-destination graph for the class.
            arguments = NavBottomSheetDialogFragmentArgs(navGraphId = 0, fragmentClassName = fragmentClass.java.name, args = args, bottomSheetOptions = options, style = style).toBundle()
        }

        @JvmStatic
        fun create(
            fragmentClass: KClass<out Fragment>,
            args: Bundle? = null,
            preferredHeightProportion: Float = 0f,
            disableSlide: Boolean = false
        ): NavBottomSheetDialogFragment =
            create(fragmentClass, args = args, options = BottomSheetOptions(preferredHeightProportion, disableSlide))
    }

    interface OnBottomDialogDismissListener {
        fun onDismiss(dialog: DialogInterface)
    }

    override val bottomSheetOptions: BottomSheetOptions by lazy {
        safeArgs.bottomSheetOptions ?: BottomSheetOptions(0f, false)
    }

    private val binding by viewBinding(FragmentNavBottomSheetBinding::bind)
    private val safeArgs: NavBottomSheetDialogFragmentArgs by threadSafeArgs()

    // Assigned only in onViewCreated, so updateActionBarController checks for a view before
    // touching it.
    private var actionBarController: ActionBarController by autoCleared()
    private val navController get() = navHostFragment.navController
    private val navFragmentManager get() = navHostFragment.childFragmentManager
    private val navHostFragment get() =
        childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    // A plain list, so the same listener can be added twice and is then called twice; removal
    // drops one occurrence.
    private val listeners = mutableListOf<OnBottomDialogDismissListener>()
    // Checked first so callers avoid the cast in navHostFragment, which fails while the nav host
    // fragment is not yet attached.
    private val isNavHostReady get() =
        childFragmentManager.findFragmentById(R.id.nav_host_fragment) != null
    val navGraphId get() = safeArgs.navGraphId


    fun addDismissListener(listener: OnBottomDialogDismissListener){
        listeners.add(listener)
    }

    fun removeDismissListener(listener: OnBottomDialogDismissListener){
        listeners.remove(listener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An explicit positive style wins; for 0, DEFAULT_STYLE is used if set, otherwise the
        // theme from the base class constructor stays.
        if(safeArgs.style > 0){
            setStyle(STYLE_NORMAL, safeArgs.style)
        }else{
            DEFAULT_STYLE?.let {
                setStyle(STYLE_NORMAL, it)
            }
        }
    }

    // use custom dialog
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        NavBottomSheetDialog(
            requireContext(),
            theme,
            bottomSheetOptions.hideShadowBackground
        ) {
            // Consumes the back press by popping a child of the nav host; with an empty stack it
            // returns false and leaves the press to the dialog.
            if(navFragmentManager.backStackEntryCount > 0){
                navFragmentManager.popBackStack()
                true
            }else false
        }

    override fun onDismiss(dialog: DialogInterface) {
        // Listeners run before the base class handles the dismissal.
        listeners.forEach {
            it.onDismiss(dialog)
        }
        super.onDismiss(dialog)
    }

    override fun onPrimaryFragmentChanged(): Boolean {
        // Can arrive before the nav host exists; the event is still reported as handled.
        if (!isNavHostReady) return true

        updateActionBarController()
        return true
    }

    override fun onFragmentAttached(): Boolean = true

    override fun onPageChanged(): Boolean = true

    override fun onResume() {
        super.onResume()
        updateActionBarController()
    }

    // shows the current primary fragment of the nav host in the action bar
    fun updateActionBarController() {
        // Without a view the controller is unset or cleared, so the update is skipped.
        if (view == null) return

        navFragmentManager.primaryNavigationFragment?.let {
            // The back stack depth lets the controller tell a root screen (count 0) from a deeper
            // one.
            actionBarController.switchToFragment(it, navFragmentManager.backStackEntryCount)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The graph is set before the action bar is wired, so the primary fragment exists by the
        // first update.
        onSetupNavGraph()

        with(binding.movingHeader){
            // For example, max 0.9 and preferred 0.5 shows the header; equal proportions hide it.
            val isVisible = bottomSheetOptions.maxHeightProportion > bottomSheetOptions.preferredHeightProportion
            setVisibleOrGone(isVisible)
        }

        actionBarController = with(binding.root){
            val toolbar: Toolbar? = findViewById(R.id.toolbar)
            // Throws here if the companion default was never assigned.
            val appearance = DEFAULT_ABAR_APPEARNCE!!
            ActionBarController(
                context = requireContext(),
                layoutInflater = layoutInflater,
                toolbar = toolbar!!,
                actionBar = toolbar.findViewById(R.id.action_bar),
                startLayout = toolbar.findViewById(R.id.toolbar_start),
                middleLayout = toolbar.findViewById(R.id.toolbar_middle),
                endLayout = toolbar.findViewById(R.id.toolbar_end),
                fullFlashLayout = toolbar.findViewById(R.id.full_flash),
                defaultTitleSizeSP = appearance.defaultTitleSizeSp,
                titleItemProvidier = appearance.titleItemProvider,
                backButtonResId = appearance.backButtonRes,
                backAction = { performBack() },
                scrollToTopAction = {},
            )
        }
        try{
            (view as? ViewGroup)?.let { viewGroup ->
                val topPaddingPx = (4 * Resources.getSystem().displayMetrics.density).toInt()
                // Four dp at system density; a density of 2.75 gives 4 × 2.75 = 11 px of top
                // padding.
                viewGroup.setPaddingRelative(viewGroup.paddingStart, topPaddingPx, viewGroup.paddingEnd, viewGroup.paddingBottom)
            }
        }catch (e: Exception){
            Timber.d(e)
        }

        // Keeps the action bar in step with pushes and pops inside the nav host.
        navFragmentManager.addOnBackStackChangedListener { updateActionBarController() }
    }

    private fun onSetupNavGraph() {
        // this function is called in onViewCreated
        when {
            // A graph resource takes priority over a fragment class name when both are present.
            navGraphId != 0 ->{
                val inflater = navController.navInflater //based on nav_host_fragment
                val graph = inflater.inflate(navGraphId)  // we create new graph from args

                navController.setGraph(graph, safeArgs.args) //set it as currentGraph
            }

            safeArgs.fragmentClassName != null ->{
                val className = safeArgs.fragmentClassName!!
                // create navGraph from code
                val graph = (navController.navigatorProvider
                    .getNavigator<NavGraphNavigator>("navigation")
                    .createDestination() as NavGraph)

                // create fragment destination as graph item
                val dest = (navController.navigatorProvider
                    .getNavigator<FragmentNavigator>("fragment")
                    .createDestination() as FragmentNavigator.Destination )
                    .apply {
                        // A fixed id, so the single destination is also the graph's start
                        // destination below.
                        id = R.id.nav_graph_unique_fragment
                        setClassName(className)
                    }

                // bind fragment to graph and set it as current
                graph.addDestination(dest)
                graph.setStartDestination(dest.id)
                // The caller's args reach the start fragment as its destination arguments.
                navController.setGraph(graph, safeArgs.args)
            }
        }
    }
}
