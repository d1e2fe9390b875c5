/*
 * Shows a dialog fragment that inflates the given layout with a no-title style and the given
 * theme, and keeps per-instance state in a fragment-scoped view model. Results go through an
 * activity-scoped result store. Each time the view is created, the fragment registers with that
 * store, but onViewFirstCreated runs only the first time the view model sees a view. Callers can
 * suspend in waitForDismiss until onDismiss completes their deferreds.
 */
package com.zenlevo.hermes.nav

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.zenlevo.hermes.telemetry.Telemeter
import com.zenlevo.hermes.utils.ResultOrNoOp
import com.zenlevo.hermes.utils.TypeToken
import kotlinx.coroutines.CompletableDeferred

public open class HermesPromptFragment(
    @LayoutRes public val layoutId: Int,
    public val promptTheme: Int
) : DialogFragment(), FragmentResultRequestIdOwner, EventBroadcasterContainer, Telemeterable,
    AssociatedObjectsContainer{

    private val fragmentViewModel: NavFragmentViewModel by viewModels()

    override val broadcaster: EventBroadcaster by lazy {
        (requireActivity().application as EventBroadcasterContainer).broadcaster
    }

    val telemetryViewModel: TelemetryViewModel by telemetryVM()

    private val resultStore: FragmentResultStore by activityViewModels()

    /**
     * Held on the fragment instance rather than in the view model, so entries do not carry over
     * when the fragment object is recreated.
     */
    private val associatedObjects = mutableMapOf<Int, Any?>()

    // Completed when the dialog is dismissed
    private val pendingTasks = mutableListOf<CompletableDeferred<Unit>>()

    override val fragmentCreatedTime: Long
        get() = fragmentViewModel.createdTime

    override val fragmentUniqueId: String
        get() = fragmentViewModel.fragmentUniqueId

    private val resultTargetId: String?
        get() = arguments?.getString("ARGS_RESULT_TARGET_ID_KEY")

    private val resultTaskId: String?
        get() = arguments?.getString("ARGS_RESULT_TASK_ID_KEY")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, promptTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(layoutId, container, false)
    }

    override fun dismiss() {
        // Errors while dismissing are ignored
        try {
            super.dismiss()
        } catch (e: Exception){

        }
    }

    override fun getAssociatedObject(key: Int): Any? {
        return associatedObjects[key]
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        for(deferred in pendingTasks){
            deferred.complete(Unit)
        }
        pendingTasks.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("SAVED_RESULT_REQUEST_ID_KEY", this.getResultRequestId())
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        fragmentViewModel.let{
            listenToResultStore(resultStore)
            // A null viewCreatedTime means this view model has never recorded a view. Because the
            // view model outlives view recreation, a rebuilt view does not trigger
            // onViewFirstCreated again.
            if(fragmentViewModel.viewCreatedTime.value == null){
                onViewFirstCreated(view)
            }
            fragmentViewModel.viewCreatedTime.value = System.currentTimeMillis()
        }
    }

    override fun <T> requireAssociatedObject(key: Int, producer: () -> T): T {
        return super.requireAssociatedObject(key, producer)
    }

    open fun onViewFirstCreated(view: View){

    }

    fun <ResultT> runOnceWithinFragmentLifecycle(taskId: String, task: () -> ResultT): ResultOrNoOp<ResultT> {
        // The task is marked done before it runs. If it throws, later calls with the same taskId
        // still return NoOp instead of retrying.
        return if(fragmentViewModel.taskHasDone(taskId)){
            ResultOrNoOp.NoOp()
        } else {
            fragmentViewModel.setTaskHasDone(taskId)
            ResultOrNoOp.Done(task.invoke())
        }
    }

    override fun setAssociatedObject(key: Int, value: Any?) {
        associatedObjects[key] = value
    }

    public fun <ResultT: Parcelable> setFragmentResult(resultToken: TypeToken<ResultT>, value: ResultT){
        // If either the target id or the task id argument is missing, the value is dropped without
        // notice.
        val targetId = resultTargetId ?: return
        val taskId = resultTaskId ?: return
        resultStore.setFragmentResultInternal(targetId, taskId, value)
    }

    suspend fun waitForDismiss(){
        val deferred = CompletableDeferred<Unit>()
        // Once the fragment is destroyed, no later onDismiss will complete the deferred, so it is
        // completed here to keep await from hanging.
        if(lifecycle.currentState == Lifecycle.State.DESTROYED){
            deferred.complete(Unit)
        } else {
            // onDismiss completes every deferred in this list and then clears it, so each waiter
            // resumes once.
            pendingTasks += deferred
        }
        deferred.await()
    }

    override val telemetryId: String?
        get() = super.telemetryId

    override val telemetryName: String?
        get() = super.telemetryName

    override val telemetryParams: Telemeter.ParamMap
        get() = super.telemetryParams

}
