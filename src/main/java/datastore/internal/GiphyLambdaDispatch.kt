/*
 * Packs many unrelated one-argument callbacks into one class: each instance holds a receiver and
 * an integer id, and invoke casts both the receiver and its argument to the types that id expects
 * before running the matching branch. Error-style ids forward to onError, weak-reference ids to
 * isStaleReference and player-state ids to onPlayerState, so those helpers switch on the same id
 * and must stay in step with invoke. Pairing an id with the wrong receiver type fails with a
 * ClassCastException when the lambda is called. Side-effect branches return Unit, while predicate
 * and mapping branches return a Boolean or a nullable value.
 */
package datastore.internal

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.ah0VPQgtgw
import androidx.lifecycle.juV4ToQo1O1zgtYU1yPy2N
import app.emoji.EmojiRange
import app.livedata.AccessorState
import app.livedata.FailedStatus
import app.livedata.ImagePicker
import app.livedata.LoadDirection
import app.livedata.LoadRequest
import app.livedata.LoadStatuses
import app.livedata.Sink
import app.livedata.Stash
import app.picker.PickerEntry
import app.picker.PickerState
import app.player.PlayerState
import app.player.PlayerStates
import app.request.RequestSession
import app.tasks.PendingTask
import app.ui.EntryHost
import com.giphy.sdk.analytics.models.enums.ActionType
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.views.GPHVideoControls
import com.giphy.sdk.ui.views.GPHVideoPlayerView
import com.giphy.sdk.ui.views.GiphyGridView
import com.giphy.sdk.ui.views.dialogview.GiphyDialogView
import com.google.android.gms.tasks.CancellationTokenSource
import java.lang.ref.WeakReference
import kotlin.jvm.internal.KeT4R4fIdfAxsq9b8ORJ
import kotlin.jvm.internal.Lambda

/**
 * Shared one-argument lambda; [id] selects which body runs against the captured [receiver].
 */
class GiphyLambdaDispatch(
    val receiver: Any?,
    val id: Int
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Reports a failure or an absent result to whatever the receiver represents. Ids with no
     * branch of their own, including ids above 18 that invoke routes here, cancel a
     * CancellationTokenSource.
     */
    fun onError(throwable: Throwable?) {
        when (id) {
            0 -> {
                if (throwable != null) {
                    (receiver as FileCacheOwner).cacheHolder
                        .onFailure(ImageBackgroundRoundCornerLoader(throwable))
                }

                // The cache entry for this file's absolute path is removed whether or not a
                // throwable was given, and the shared lock serialises the removal with other users
                // of that cache.
                synchronized(FileCacheOwner.lock) {
                    FileCacheOwner.cache
                        .remove((receiver as FileCacheOwner).file()
                            .absolutePath)
                }
            }

            6 -> (receiver as ImagePicker).callback.onResult(null)
            7 -> (receiver as Sink).emit(null)
            16 -> {
                val session = receiver as RequestSession
                session.listener.deliver(null)
                // The requester is optional; when none is set, only the null delivery happens.
                session.requester?.finish()
            }

            18 -> (receiver as PendingTask).dispose()
            else -> (receiver as CancellationTokenSource).cancel()
        }
    }

    override fun invoke(p1: Any?): Any? =
        when (id) {
            0 -> onError(p1 as Throwable?).let { Unit }
            // True when the transition name of the entry's view is one of the receiver's names;
            // for example, a view named "hero" matches a collection that holds "hero".
            1 -> (p1 as Map.Entry<*, *>)
                .let { entry ->
                    @Suppress("UNCHECKED_CAST")
                    (receiver as Collection<String?>).contains(ViewCompat.getTransitionName(entry.value as View))
                }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                (receiver as juV4ToQo1O1zgtYU1yPy2N<Any?>).hbd2wmjKEW(p1)
                    .let { Unit }
            }

            3 -> (p1 as String)
                .let { key ->
                    with(receiver as PickerState) {
                        // The keys of every group in the map are flattened into one list before
                        // the membership test.
                        val grouped = map.value.values.flatMap { group -> group.keys }
                        // True only if the key appears in none of list, the grouped keys or
                        // picked; a key already in picked yields false.
                        !(list.value + (grouped + picked))
                            .contains(key)
                    }
                }

            4 -> (p1 as PickerEntry)
                .let { entry ->
                    ah0VPQgtgw(2, receiver as EntryHost, entry)
                }

            5 -> (p1 as LoadRequest)
                .let {
                    // Matches requests whose direction equals the receiver, which may be null.
                    it.direction == receiver as LoadDirection?
                }

            6 -> onError(p1 as Throwable?).let { Unit }
            7 -> onError(p1 as Throwable?)
                .let { Unit }

            8 -> isStaleReference(p1 as WeakReference<*>)
            9 -> isStaleReference(p1 as WeakReference<*>)
            // Retries failed loads. Each direction's status is read before the failures are
            // cleared, so the snapshot still shows which directions failed.
            10 -> (p1 as AccessorState)
                .let { state ->
                    val refresh = LoadDirection.REFRESH
                    val refreshStatus = state.statusOf(refresh)
                    val append = LoadDirection.APPEND
                    val appendStatus = state.statusOf(append)
                    val prepend = LoadDirection.PREPEND
                    val prependStatus = state.statusOf(prepend)
                    val statuses = LoadStatuses(refreshStatus, prependStatus, appendStatus)
                    val refreshFailed = statuses.refresh is FailedStatus

                    // Forget all recorded failures before retrying.
                    state.failures.fill(null)

                    @Suppress("UNCHECKED_CAST")
                    val started = receiver as MutableList<LoadDirection>

                    // A failed refresh is restarted by setting its state to 1, and it alone is
                    // recorded in the receiver list.
                    if (refreshFailed) {
                        started.add(refresh)

                        state.setState(
                            refresh,
                            1
                        )
                    }

                    // Append and prepend are reset whenever they failed, but they are recorded
                    // only when refresh did not fail. For example, refresh ok with append and
                    // prepend failed records [APPEND, PREPEND], while refresh and append both
                    // failed records just [REFRESH].
                    if (statuses.append is FailedStatus) {
                        if (!refreshFailed) {
                            started.add(append)
                        }

                        state.reset(append)
                    }

                    if (statuses.prepend is FailedStatus) {
                        if (!refreshFailed) {
                            started.add(prepend)
                        }

                        state.reset(prepend)
                    }

                    Unit
                }

            11 -> (p1 as Stash)
                .let { stash ->
                    val range = receiver as EmojiRange

                    // True if at least one id in the stash falls inside the range; an empty stash
                    // gives false.
                    stash.ids.any { range.contains(it) }
                }

            12 -> onPlayerState(p1 as PlayerState).let { Unit }
            13 -> onPlayerState(p1 as PlayerState).let { Unit }
            14 -> (p1 as Number).toInt()
                .let {
                    (receiver as GiphyGridView).callback
                    Unit
                }

            // A null media is ignored. Otherwise the settings flag chooses between handing the
            // media to the helper call and tracking a CLICK before delivering the gif.
            15 -> (p1 as Media?).let {
                if (it != null) {
                    with(receiver as GiphyDialogView) {
                        if (giphySettings.nJqIMWg63OG2Z) {
                            KeT4R4fIdfAxsq9b8ORJ.JVoyhVhtNQyzoTlqPeX(this, it)
                        } else {
                            gifsRecyclerView.gifTrackingManager
                                .jegNbgqIjU9vyF8iZ6ebwOvHv(it, ActionType.CLICK)

                            deliverGif(it)
                        }
                    }
                }
                Unit
            }

            16 -> onError(p1 as Throwable?).let { Unit }
            // Builds a replacement throwable with the receiver and keeps it only if its message
            // equals the candidate's message or the candidate's toString(). A differing message,
            // or an exception thrown by the factory, yields null; for example, a candidate with
            // message "x" keeps a result whose message is also "x".
            17 -> (p1 as Throwable)
                .let { candidate ->
                    @Suppress("UNCHECKED_CAST")
                    val factory = receiver as (Throwable) -> Throwable
                    runCatching {
                        val result = factory.invoke(candidate)
                        if ((!(candidate.message == result.message)) && (!(result.message == (candidate.toString())))) {
                            null
                        } else {
                            result
                        }
                    }
                        .getOrNull()
                }

            18 -> onError(p1 as Throwable?).let { Unit }
            else -> onError(p1 as Throwable?).let { Unit }
        }

    /**
     * True when the reference has been cleared or points at exactly the receiver, compared by
     * identity rather than equals; both id branches apply the same test.
     */
    fun isStaleReference(it: WeakReference<*>): Boolean =
        when (id) {
            8 -> {
                ((it.get() == null) || (it.get() === receiver))
            }

            else -> {
                ((it.get() == null) || (it.get() === receiver))
            }
        }

    fun onPlayerState(playerState: PlayerState) {
        when (id) {
            12 -> {
                // Buffering, ready and ended hide the view, playing shows it, and any other state
                // leaves it unchanged.
                if ((playerState) == (PlayerStates.BUFFERING) || (playerState) == (PlayerStates.READY) || (playerState) == (PlayerStates.ENDED)) {
                    (receiver as GPHVideoControls).viewBinding
                        .fxygdqvoYsBXp8ou.visibility = (View.INVISIBLE)
                } else if ((playerState) == (PlayerStates.PLAYING)) {
                    with(receiver as GPHVideoControls) {
                        pause = false

                        viewBinding.fxygdqvoYsBXp8ou.visibility =
                            (View.VISIBLE)

                        // The first play keeps the controls visible for 3000 ms before hiding
                        // them; later plays use hideControls' default delay.
                        if (firstStart) {
                            firstStart = false

                            hideControls(3000L)
                        } else {
                            hideControls()
                        }
                    }
                }
            }

            else -> {
                receiver as GPHVideoPlayerView

                // The view's player is never initialized when this runs.
                throw UninitializedPropertyAccessException("lateinit property player has not been initialized")
            }
        }
    }
}
