package com.zenlevo.hermes.utils

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.time.Duration

data class Tuple4<out A, out B, out C, out D>(
    val first: A,
    val second: B,
    val third: C,
    val forth: D
)

data class Tuple5<out A, out B, out C, out D, out E>(
    val first: A,
    val second: B,
    val third: C,
    val forth: D,
    val fifth: E
)

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

fun <T> MutableLiveData<T>.asLiveData(): LiveData<T> = this

fun <T> LiveData<T>.safeObserver(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner, Observer { observer(it) })
}

fun <T> LiveData<T>.trackedObserve(owner: LifecycleOwner, observer: (T) -> Unit): Observation<T> {
    val o = Observer<T> { observer(it) }
    observe(owner, o)
    return Observation(this, o)
}

/**
 * Emits whenever any source changes, with the latest value of every source (null while a source
 * has none).
 */
private fun <R> combineSources(sources: List<LiveData<*>>, build: () -> R): LiveData<R> {
    val result = MediatorLiveData<R>()
    sources.distinct().forEach { source ->
        result.addSource(source) { result.value = build() }
    }
    return result
}

fun <A, B> combineLatest(a: LiveData<A>, b: LiveData<B>): LiveData<Pair<A?, B?>> =
    combineSources(listOf(a, b)) { Pair(a.value, b.value) }

fun <A, B, C> combineLatest(a: LiveData<A>, b: LiveData<B>, c: LiveData<C>): LiveData<Triple<A?, B?, C?>> =
    combineSources(listOf(a, b, c)) { Triple(a.value, b.value, c.value) }

fun <A, B, C, D> combineLatest(
    a: LiveData<A>, b: LiveData<B>, c: LiveData<C>, d: LiveData<D>
): LiveData<Tuple4<A?, B?, C?, D?>> =
    combineSources(listOf(a, b, c, d)) { Tuple4(a.value, b.value, c.value, d.value) }

fun <A, B, C, D, E> combineLatest(
    a: LiveData<A>, b: LiveData<B>, c: LiveData<C>, d: LiveData<D>, e: LiveData<E>
): LiveData<Tuple5<A?, B?, C?, D?, E?>> =
    combineSources(listOf(a, b, c, d, e)) { Tuple5(a.value, b.value, c.value, d.value, e.value) }

@JvmName("combineLatestWith")
fun <A, B> LiveData<A>.combineLatest(b: LiveData<B>): LiveData<Pair<A?, B?>> {
    val a = this
    return combineSources(listOf(a, b)) { Pair(a.value, b.value) }
}

@JvmName("combineLatestWith")
fun <A, B, C> LiveData<A>.combineLatest(b: LiveData<B>, c: LiveData<C>): LiveData<Triple<A?, B?, C?>> {
    val a = this
    return combineSources(listOf(a, b, c)) { Triple(a.value, b.value, c.value) }
}

@JvmName("combineLatestWith")
fun <A, B, C, D> LiveData<A>.combineLatest(
    b: LiveData<B>, c: LiveData<C>, d: LiveData<D>
): LiveData<Tuple4<A?, B?, C?, D?>> {
    val a = this
    return combineSources(listOf(a, b, c, d)) { Tuple4(a.value, b.value, c.value, d.value) }
}

@JvmName("combineLatestWith")
fun <A, B, C, D, E> LiveData<A>.combineLatest(
    b: LiveData<B>, c: LiveData<C>, d: LiveData<D>, e: LiveData<E>
): LiveData<Tuple5<A?, B?, C?, D?, E?>> {
    val a = this
    return combineSources(listOf(a, b, c, d, e)) { Tuple5(a.value, b.value, c.value, d.value, e.value) }
}

/**
 * Any number of sources: the latest values in order, this one first.
 */
@JvmName("combineLatestWithAll")
fun LiveData<*>.combineLatest(vararg others: LiveData<*>): LiveData<List<Any?>> {
    val all = listOf(this) + others
    return combineSources(all) { all.map { it.value } }
}

fun <T> LiveData<T>.filter(predicate: (T) -> Boolean): LiveData<T> {
    val result = MediatorLiveData<T>()
    result.addSource(this) { if (predicate(it)) result.value = it }
    return result
}

fun <T> LiveData<out T?>.filterNull(): LiveData<T> {
    val result = MediatorLiveData<T>()
    result.addSource(this) { if (it != null) result.value = it }
    return result
}

fun <T> LiveData<out T?>.notNull(): LiveData<T> = filterNull()

fun <T, R> LiveData<T>.mapNotNull(body: (T) -> R?): LiveData<R> {
    val result = MediatorLiveData<R>()
    result.addSource(this) { value -> body(value)?.let { result.value = it } }
    return result
}

/**
 * Passes on the first value only.
 */
fun <T> LiveData<T>.once(): LiveData<T> {
    val result = MediatorLiveData<T>()
    val source = this
    result.addSource(source) {
        result.removeSource(source)
        result.value = it
    }
    return result
}

/**
 * Each value reaches the result [millis] after the source had it.
 */
fun <T> LiveData<T>.delay(millis: Long): LiveData<T> {
    val result = MediatorLiveData<T>()
    result.addSource(this) { value -> mainHandler.postDelayed({ result.value = value }, millis) }
    return result
}

/**
 * Passes on a value only once the source has been quiet for [millis].
 */
fun <T> LiveData<T>.debounce(millis: Long): LiveData<T> {
    val result = MediatorLiveData<T>()
    var pending: Runnable? = null
    result.addSource(this) { value ->
        pending?.let { mainHandler.removeCallbacks(it) }
        pending = Runnable { result.value = value }.also { mainHandler.postDelayed(it, millis) }
    }
    return result
}

fun <T> LiveData<T>.debounce(duration: Duration): LiveData<T> = debounce(duration.inWholeMilliseconds)

/**
 * Passes on the latest value at most once every [millis]; a burst gives one value at its window's
 * end.
 */
fun <T> LiveData<T>.throttle(millis: Long): LiveData<T> {
    val result = MediatorLiveData<T>()
    val source = this
    var scheduled = false
    result.addSource(source) {
        if (!scheduled) {
            scheduled = true
            mainHandler.postDelayed({
                scheduled = false
                result.value = source.value
            }, millis)
        }
    }
    return result
}

fun <T> LiveData<T>.throttle(duration: Duration): LiveData<T> = throttle(duration.inWholeMilliseconds)

/**
 * Forwards the source; if it gives nothing within [millis], emits null once.
 */
fun <T> LiveData<T>.timeout(millis: Long): LiveData<T?> {
    val result = MediatorLiveData<T?>()
    var received = false
    result.addSource(this) {
        received = true
        result.value = it
    }
    mainHandler.postDelayed({ if (!received) result.value = null }, millis)
    return result
}

/**
 * Pairs each value with the one before it. The value the source holds when this is called is the
 * first one's predecessor (null when it holds none), as the reporters that read the previous
 * state at once need.
 */
fun <T> LiveData<T>.toDiff(): LiveData<Pair<T?, T>> {
    val result = MediatorLiveData<Pair<T?, T>>()
    var previous: T? = value
    result.addSource(this) {
        result.value = Pair(previous, it)
        previous = it
    }
    return result
}

fun MutableLiveData<Boolean>.flipBoolean() {
    value = value != true
}

/**
 * Suspends until the source gives a value while [owner] is active, and returns it.
 */
suspend fun <T> LiveData<T>.waitForValue(owner: LifecycleOwner): T = suspendCancellableCoroutine { cont ->
    val source = this
    val observer = object : Observer<T> {
        override fun onChanged(value: T) {
            source.removeObserver(this)
            if (cont.isActive) cont.resume(value)
        }
    }
    observe(owner, observer)
    cont.invokeOnCancellation { mainHandler.post { source.removeObserver(observer) } }
}

/**
 * Runs [block] once with the first non-null value, at once if there is one already.
 */
fun <T> LiveData<T>.ensureNotNull(block: (T & Any) -> Unit) {
    value?.let {
        block(it)
        return
    }
    observeForever(object : Observer<T> {
        override fun onChanged(value: T) {
            if (value != null) {
                removeObserver(this)
                block(value)
            }
        }
    })
}

/**
 * Maps the non-null values; null values are not passed on.
 */
fun <T, R> LiveData<T?>.mapNonNull(body: (T) -> R): LiveData<R> = notNull().mapNotNull(body)
