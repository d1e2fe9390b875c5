/*
 * Hosts a navigation host fragment and builds its nav graph from intent extras, falling back to
 * overridable defaults. Fragment lifecycle callbacks keep a list of resumed fragments and
 * broadcast view-created, resumed and paused events through the application's broadcaster. Page
 * and primary-fragment changes refresh the action bar controller and then call the subclass hook.
 * Launch and finish apply push and pop transitions read from the NAV_ANIM extra, and
 * onActivityResult completes pending results stored by request code.
 */
package com.zenlevo.hermes.nav

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.zenlevo.hermes.R
import com.zenlevo.hermes.utils.WeakRefList
import com.zenlevo.hermes.utils.hideKeyboard
import com.zenlevo.hermes.utils.setupFullScreen
import com.zenlevo.hermes.view.ActionBarLayout
import java.lang.ref.WeakReference
import timber.log.Timber

open class NavActivity : AppCompatActivity(),
    NavFragment.PrimaryFragmentListener,
    AssociatedObjectsContainer,
    EventBroadcasterContainer {
    val activityVM: NavActivityViewModel by viewModels()

    /**
     * A fragment is added when it resumes and removed when it pauses, stops or is destroyed, so
     * the list tracks fragments currently in the resumed state.
     */
    private val _activeFragments = WeakRefList<Fragment>()
    /**
     * One map serves getAssociatedObject, setAssociatedObject and runOnce, so a runOnce id that
     * matches an associated-object key shares the same slot.
     */
    private val associatedObjects =  mutableMapOf<Int, Any?>()
    private lateinit var actionBarController: ActionBarController
    /**
     * Checked first by onBackPressed, so an open popup takes the back press before any fragment
     * does.
     */
    private var popupWindow: PopupWindow? = null
    override val broadcaster: EventBroadcaster by lazy {
        (application as EventBroadcasterContainer).broadcaster
    }

    /**
     * True only once a fragment with id nav_host_fragment exists in the support fragment manager.
     */
    fun isNavHostReady(): Boolean {
        val navHostF = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        return navHostF != null
    }

    /**
     * Registered in onCreate with recursive set to true, so fragments nested in child managers
     * also report. Each broadcast wraps the fragment in a WeakReference, so listeners receive a
     * reference rather than the fragment itself.
     */
    private val fragmentLifecycleCallback = object  : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
            _activeFragments.remove(f)
            broadcaster.broadcast(ON_FRAGMENT_PAUSED, WeakReference(f))
        }

        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            _activeFragments.add(f)
            broadcaster.broadcast(ON_FRAGMENT_RESUMED, WeakReference(f))
        }

        override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
            _activeFragments.remove(f)
        }

        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
            _activeFragments.remove(f)
        }


        override fun onFragmentViewCreated(
            fm: FragmentManager,
            f: Fragment,
            v: View,
            savedInstanceState: Bundle?
        ) {
            broadcaster.broadcast(ON_FRAGMENT_VIEW_CREATED, WeakReference(f))
        }
    }

    override fun onFragmentAttached(): Boolean {
        return true
    }

    override fun getAssociatedObject(key: Int): Any? {
        return associatedObjects[key]
    }

    override fun setAssociatedObject(key: Int, value: Any?) {
        associatedObjects[key] = value
    }

    /**
     * The flag is stored before the block runs. Example: the first runOnce(5) sees map[5] null,
     * stores true and runs; later calls see true and skip. A nested call with the same id inside
     * the block also skips, and setting key 5 back to null allows the block to run again.
     */
    fun runOnce(id: Int, block: NavActivity.() -> Unit) {
        if (associatedObjects[id] == null) {
            associatedObjects[id] = true
            block()
        }
    }

    fun setPopupWindow(popupWindow: PopupWindow?) {
        this.popupWindow = popupWindow
    }

    open fun onTopFragmentChanged() {}

    /**
     * The keyboard is hidden before the action bar is switched. Always returns true.
     */
    override fun onPageChanged(): Boolean {
        hideKeyboard(window)
        updateActionBarController()
        onTopFragmentChanged()
        return true
    }

    override fun onPrimaryFragmentChanged(): Boolean {
        // Returning early before the nav host exists matters because updateActionBarController
        // goes through getNavHostFragment, whose cast of a missing fragment would throw.
        if (!isNavHostReady()) return true
        updateActionBarController()
        onTopFragmentChanged()
        return true
    }

    /**
     * Does nothing when there is no primary navigation fragment. Otherwise it hands that fragment
     * and the current back stack depth to the controller.
     */
    private fun updateActionBarController() {
        val nf = currentNavFragment ?: return
        actionBarController.switchToFragment(nf, navFragmentManager.backStackEntryCount)
    }

    /**
     * Builds one fragment destination from the NAV_FRAGMENT_CLASS extra under the fixed id
     * nav_graph_unique_fragment and makes it the start destination. A missing or empty extra
     * leaves the graph unchanged.
     */
    private fun addDestToGraph(graph: NavGraph) {
        val fragmentClassName = intent.getStringExtra("NAV_FRAGMENT_CLASS")
        if (fragmentClassName == null || fragmentClassName.isEmpty()) return

        val d = navController.navigatorProvider.getNavigator<FragmentNavigator>("fragment").createDestination()
        d.id = R.id.nav_graph_unique_fragment
        d.setClassName(fragmentClassName)
        graph.addDestination(d)
        graph.setStartDestination(d.id)
    }

    /**
     * Subclasses may return another layout, but onCreate looks up and casts toolbar, action_bar,
     * toolbar_start, toolbar_middle, toolbar_end and full_flash, and nav_host_fragment must be
     * present for the graph setup.
     */
    open fun onCreateContentView(): View {
        return layoutInflater.inflate(R.layout.activity_nav, null, false)
    }

    /**
     * Order matters: the content view must exist before findViewById and onSetupNavGraph, since
     * navController resolves the nav host fragment from the layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupFullScreen()
        setContentView(onCreateContentView())
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        getSupportActionBar()?.hide()
        toolbar.setOnClickListener { currentNavFragment?.scrollContentToTop(true) }

        onSetupNavGraph()

        // DEFAULT_ABAR_APPEARNCE must be assigned before any NavActivity is created; a null value
        // throws here.
        val tbVisual = DEFAULT_ABAR_APPEARNCE!!
        actionBarController = ActionBarController(
            this,
            layoutInflater,
            toolbar,
            toolbar.findViewById<View>(R.id.action_bar) as ActionBarLayout,
            toolbar.findViewById<View>(R.id.toolbar_start) as ViewGroup,
            toolbar.findViewById<View>(R.id.toolbar_middle) as ViewGroup,
            toolbar.findViewById<View>(R.id.toolbar_end) as ViewGroup,
            toolbar.findViewById<View>(R.id.full_flash) as FrameLayout,
            tbVisual.defaultTitleSizeSp,
            tbVisual.titleItemProvider,
            tbVisual.backButtonRes,
            { onBackPressed() },
            { currentNavFragment?.scrollContentToTop(true) }
        )
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentLifecycleCallback, true)

        // From TIRAMISU on, the typed overload is used. Older versions use the untyped call, and
        // the safe cast yields null when the extra has another type.
        val animOptions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("NAV_ANIM", AnimOptions::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("NAV_ANIM") as? AnimOptions
        }
        val pushEnter = animOptions?.pushEnter
        val pushExit = animOptions?.pushExit
        // Needs a nonzero enter and a present exit, which may be 0. Example: enter=a, exit=0 plays
        // only the enter animation; enter=0 skips the override entirely.
        if (pushEnter != null && pushEnter != 0 && pushExit != null) {
            overridePendingTransition(pushEnter, pushExit)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallback)
    }

    override fun finish() {
        super.finish()
        val animOptions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("NAV_ANIM", AnimOptions::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("NAV_ANIM") as? AnimOptions
        }
        val popEnter = animOptions?.popEnter
        val popExit = animOptions?.popExit
        // Applied when either pop animation is nonzero, and a missing one becomes 0. Example:
        // popEnter null, popExit=b gives overridePendingTransition(0, b).
        if ((popEnter != null && popEnter != 0) || (popExit != null && popExit != 0)) {
            overridePendingTransition(popEnter ?: 0, popExit ?: 0)
        }
    }

    /**
     * Pending results are keyed by request code. A match is completed with this activity and the
     * result, and the method returns only if removing that entry succeeds; otherwise the result
     * also reaches super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.d("NavOnActivityResult resultCode: $resultCode")
        val rvm = requestCodeViewModel
        val pendingResult = rvm.activityResultByCode[requestCode]
        if (pendingResult != null) {
            pendingResult.complete(ActivityResultByActivity(this, ActivityResult(resultCode, data)))
            if (rvm.activityResultByCode.remove(requestCode) != null) {
                return
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Order of handling: the showing popup, then the current NavFragment's handleBackPressed, then
     * hiding the keyboard and default back navigation.
     */
    override fun onBackPressed() {
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
            return
        }
        val curF = currentNavFragment
        if ((curF as? NavFragment)?.handleBackPressed() == true) return
        hideKeyboard(window)
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        updateActionBarController()
        onTopFragmentChanged()
        // Broadcast on every resume, including the first one after creation.
        broadcaster.broadcast(EventKey<Unit>("AppBecomeActive"), Unit)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        broadcaster.broadcast(ON_WINDOW_FOCUS_CHANGED, hasFocus)
    }

    val navController: NavController get() {
        return getNavHostFragment().navController
    }

    val backStackEntryCount: Int get() {
        return navFragmentManager.backStackEntryCount
    }

    val currentFragment: Fragment get() {
        // first() throws NoSuchElementException when the nav host's child manager holds no
        // fragments.
        return navFragmentManager.getFragments().first()
    }

    val activeFragments: List<Fragment> get() {
        return _activeFragments.getElements()
    }

    /**
     * Reified, so the type check happens at runtime, and fragments of other types are dropped.
     */
    inline fun <reified FragmentT> filterActiveFragments(): List<FragmentT> {
        return activeFragments.mapNotNull { it as? FragmentT }
    }

    /**
     * Null until the nav host sets a primary navigation fragment.
     */
    val currentNavFragment: Fragment? get() {
        return navFragmentManager.primaryNavigationFragment
    }

    val navFragmentManager: FragmentManager get() {
        return getNavHostFragment().childFragmentManager
    }

    /**
     * Every navController and navFragmentManager access goes through here, and the cast throws
     * when the fragment is absent or of another type.
     */
    private fun getNavHostFragment(): NavHostFragment {
        val navHostF = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        return navHostF as NavHostFragment
    }

    /**
     * Override this
     */
    open fun onSetupNavGraph() {
        val parentGraphId = getNavGraphId()
        // A nonzero graph id is inflated. Its start destination comes from NAV_START_DEST_ID, then
        // defaultStartDestId, then the class-name destination. Example: extra absent (0) and
        // default 0 give startDestId null, so addDestToGraph runs. Graph id 0 yields an empty
        // navigation graph holding at most the class destination.
        val graph = if (parentGraphId != 0) {
            navController.navInflater
                .inflate(parentGraphId).also {
                    val startDestId = intent.getIntExtra("NAV_START_DEST_ID", 0).takeIf { it != 0 } ?:
                    defaultStartDestId().takeIf { it != 0 }
                    if (startDestId != null) it.setStartDestination(startDestId)
                    else addDestToGraph(it)
                }
        } else {
            val graph = navController.navigatorProvider.getNavigator<NavGraphNavigator>("navigation").createDestination()
            addDestToGraph(graph)
            graph
        }
        // Exceptions from setGraph are logged with Timber rather than propagated, and the activity
        // continues without a graph.
        try {
            val args = intent.getBundleExtra("NAV_START_DEST_ARGS") ?: defaultStartDestArgs()
            navController.setGraph(graph, args)
        } catch (e: Exception) { Timber.e(e) }
    }

    /**
     * Override this
     * Start destination id used when NAV_START_DEST_ID is not specified.
     * Returning 0 falls back to the fragment class given by NAV_FRAGMENT_CLASS.
     */
    open fun defaultStartDestId(): Int {
        return 0
    }

    /**
     * Override this
     * Start destination arguments used when NAV_START_DEST_ARGS is not specified.
     */
    open fun defaultStartDestArgs(): Bundle? {
        return null
    }

    /**
     * Override this.
     * Returns the nav graph id; reads NAV_GRAPH_ID from the intent by default.
     */
    open fun getNavGraphId(): Int {
        return intent.getIntExtra("NAV_GRAPH_ID", 0)
    }

    /**
     * Returns an empty list unless a subclass overrides it.
     */
    open fun getDeepLinkSchemes(): List<String> {
        return listOf()
    }

    companion object {
        /**
         * Event keys with their payload types: a focus flag for window focus, and a WeakReference
         * to the fragment for the lifecycle events.
         */
        val ON_WINDOW_FOCUS_CHANGED = EventKey<Boolean>("ON_WINDOW_FOCUS_CHANGED")
        val ON_FRAGMENT_VIEW_CREATED = EventKey<WeakReference<Fragment>>("ON_FRAGMENT_VIEW_CREATED")
        val ON_FRAGMENT_RESUMED = EventKey<WeakReference<Fragment>>("ON_FRAGMENT_RESUMED")
        val ON_FRAGMENT_PAUSED = EventKey<WeakReference<Fragment>>("ON_FRAGMENT_PAUSED")

        /**
         * Shared by every instance in the process and read with !! in onCreate.
         */
        var DEFAULT_ABAR_APPEARNCE: ActionBarAppearance? = null
    }
}
