@file:Suppress("UNCHECKED_CAST")

package com.zenlevo.hermes.utils

import android.os.Handler
import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

/*
 * The bodies of the LiveData helpers' source observers, as the lambda stand-ins (LiveDataRouter,
 * LiveDataCallWrapper, LiveDataPairCallback, LiveDataValueDispatcher, BoundCallback,
 * ThrottleCallback) call them: each stores the new value of its source in that source's holder
 * and hands the result the combined value. They return Unit, as a lambda's invoke does.
 */

data class Tuple7<out A, out B, out C, out D, out E, out F, out G>(
    val first: A,
    val second: B,
    val third: C,
    val forth: D,
    val fifth: E,
    val sixth: F,
    val seventh: G
)

private fun combine5(
    result: MediatorLiveData<*>, combiner: Function5<Any?, Any?, Any?, Any?, Any?, Any?>,
    a: Ref.ObjectRef<Any?>, b: Ref.ObjectRef<Any?>, c: Ref.ObjectRef<Any?>, d: Ref.ObjectRef<Any?>, e: Ref.ObjectRef<Any?>,
): Any {
    (result as MediatorLiveData<Any?>).value = combiner(a.element, b.element, c.element, d.element, e.element)
    return Unit
}

fun route0(source: Ref.ObjectRef<Any?>, owner: MediatorLiveData<*>, options: Function5<Any?, Any?, Any?, Any?, Any?, Any?>,
           first: Ref.ObjectRef<Any?>, second: Ref.ObjectRef<Any?>, third: Ref.ObjectRef<Any?>, fourth: Ref.ObjectRef<Any?>, value: Any?): Any {
    source.element = value
    return combine5(owner, options, source, first, second, third, fourth)
}

fun route1(source: Ref.ObjectRef<Any?>, owner: MediatorLiveData<*>, options: Function5<Any?, Any?, Any?, Any?, Any?, Any?>,
           first: Ref.ObjectRef<Any?>, second: Ref.ObjectRef<Any?>, third: Ref.ObjectRef<Any?>, fourth: Ref.ObjectRef<Any?>, value: Any?): Any {
    first.element = value
    return combine5(owner, options, source, first, second, third, fourth)
}

fun route2(source: Ref.ObjectRef<Any?>, owner: MediatorLiveData<*>, options: Function5<Any?, Any?, Any?, Any?, Any?, Any?>,
           first: Ref.ObjectRef<Any?>, second: Ref.ObjectRef<Any?>, third: Ref.ObjectRef<Any?>, fourth: Ref.ObjectRef<Any?>, value: Any?): Any {
    second.element = value
    return combine5(owner, options, source, first, second, third, fourth)
}

fun route3(source: Ref.ObjectRef<Any?>, owner: MediatorLiveData<*>, options: Function5<Any?, Any?, Any?, Any?, Any?, Any?>,
           first: Ref.ObjectRef<Any?>, second: Ref.ObjectRef<Any?>, third: Ref.ObjectRef<Any?>, fourth: Ref.ObjectRef<Any?>, value: Any?): Any {
    third.element = value
    return combine5(owner, options, source, first, second, third, fourth)
}

fun routeDefault(source: Ref.ObjectRef<Any?>, owner: MediatorLiveData<*>, options: Function5<Any?, Any?, Any?, Any?, Any?, Any?>,
                 first: Ref.ObjectRef<Any?>, second: Ref.ObjectRef<Any?>, third: Ref.ObjectRef<Any?>, fourth: Ref.ObjectRef<Any?>, value: Any?): Any {
    fourth.element = value
    return combine5(owner, options, source, first, second, third, fourth)
}

private fun combine6(
    result: MediatorLiveData<*>, combiner: Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>, holders: List<Ref.ObjectRef<Any?>>, index: Int, value: Any?,
): Any {
    holders[index].element = value
    (result as MediatorLiveData<Any?>).value =
        combiner(holders[0].element, holders[1].element, holders[2].element, holders[3].element, holders[4].element, holders[5].element)
    return Unit
}

fun onCombinedChanged0(h1: Ref.ObjectRef<Any?>, liveData: MediatorLiveData<*>, transform: Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>,
                       h2: Ref.ObjectRef<Any?>, h3: Ref.ObjectRef<Any?>, h4: Ref.ObjectRef<Any?>, h5: Ref.ObjectRef<Any?>, h6: Ref.ObjectRef<Any?>, value: Any?): Any =
    combine6(liveData, transform, listOf(h1, h2, h3, h4, h5, h6), 0, value)

fun onCombinedChanged1(h1: Ref.ObjectRef<Any?>, liveData: MediatorLiveData<*>, transform: Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>,
                       h2: Ref.ObjectRef<Any?>, h3: Ref.ObjectRef<Any?>, h4: Ref.ObjectRef<Any?>, h5: Ref.ObjectRef<Any?>, h6: Ref.ObjectRef<Any?>, value: Any?): Any =
    combine6(liveData, transform, listOf(h1, h2, h3, h4, h5, h6), 1, value)

fun onCombinedChanged2(h1: Ref.ObjectRef<Any?>, liveData: MediatorLiveData<*>, transform: Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>,
                       h2: Ref.ObjectRef<Any?>, h3: Ref.ObjectRef<Any?>, h4: Ref.ObjectRef<Any?>, h5: Ref.ObjectRef<Any?>, h6: Ref.ObjectRef<Any?>, value: Any?): Any =
    combine6(liveData, transform, listOf(h1, h2, h3, h4, h5, h6), 2, value)

fun onCombinedChanged3(h1: Ref.ObjectRef<Any?>, liveData: MediatorLiveData<*>, transform: Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>,
                       h2: Ref.ObjectRef<Any?>, h3: Ref.ObjectRef<Any?>, h4: Ref.ObjectRef<Any?>, h5: Ref.ObjectRef<Any?>, h6: Ref.ObjectRef<Any?>, value: Any?): Any =
    combine6(liveData, transform, listOf(h1, h2, h3, h4, h5, h6), 3, value)

fun onCombinedChanged4(h1: Ref.ObjectRef<Any?>, liveData: MediatorLiveData<*>, transform: Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>,
                       h2: Ref.ObjectRef<Any?>, h3: Ref.ObjectRef<Any?>, h4: Ref.ObjectRef<Any?>, h5: Ref.ObjectRef<Any?>, h6: Ref.ObjectRef<Any?>, value: Any?): Any =
    combine6(liveData, transform, listOf(h1, h2, h3, h4, h5, h6), 4, value)

fun onCombinedChanged5(h1: Ref.ObjectRef<Any?>, liveData: MediatorLiveData<*>, transform: Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>,
                       h2: Ref.ObjectRef<Any?>, h3: Ref.ObjectRef<Any?>, h4: Ref.ObjectRef<Any?>, h5: Ref.ObjectRef<Any?>, h6: Ref.ObjectRef<Any?>, value: Any?): Any =
    combine6(liveData, transform, listOf(h1, h2, h3, h4, h5, h6), 5, value)

fun onPairChanged0(h1: Ref.ObjectRef<Any?>, liveData: MediatorLiveData<*>, transform: Function2<Any?, Any?, Any?>, h2: Ref.ObjectRef<Any?>, value: Any?): Any {
    h1.element = value
    (liveData as MediatorLiveData<Any?>).value = transform(h1.element, h2.element)
    return Unit
}

fun onPairChanged1(h1: Ref.ObjectRef<Any?>, liveData: MediatorLiveData<*>, transform: Function2<Any?, Any?, Any?>, h2: Ref.ObjectRef<Any?>, value: Any?): Any {
    h2.element = value
    (liveData as MediatorLiveData<Any?>).value = transform(h1.element, h2.element)
    return Unit
}

/** timeout's source observer: marks a value as received and passes it on. */
fun onSingleChanged0(received: Ref.BooleanRef, result: MediatorLiveData<*>, value: Any?): Any {
    received.element = true
    (result as MediatorLiveData<Any?>).value = value
    return Unit
}

/** once's source observer: passes on the first value only. */
fun onSingleChanged1(passed: Ref.BooleanRef, result: MediatorLiveData<*>, value: Any?): Any {
    if (!passed.element) {
        passed.element = true
        (result as MediatorLiveData<Any?>).value = value
    }
    return Unit
}

/** toDiff's source observer: pairs the value with the one before it. */
fun onSourceChanged(result: MediatorLiveData<*>, previous: Ref.ObjectRef<Any?>, value: Any?): Any {
    (result as MediatorLiveData<Any?>).value = Pair(previous.element, value)
    previous.element = value
    return Unit
}

/** mapNotNull's source observer: passes on the mapped value unless it is null. */
fun onMappedSourceChanged(body: Function1<Any?, Any?>, result: MediatorLiveData<*>, value: Any?): Any {
    body(value)?.let { (result as MediatorLiveData<Any?>).value = it }
    return Unit
}

/** filter's source observer: passes on the value when the predicate holds. */
fun onValueChanged(result: Any?, predicate: Function1<Any?, Any?>, value: Any?): Any {
    if (predicate(value) == true) (result as MediatorLiveData<Any?>).value = value
    return Unit
}

/** throttle's source observer: schedules the pending emission unless one is scheduled. */
fun throttleUpdate(scheduled: Ref.BooleanRef, handler: Handler, emit: Runnable, delay: Long, value: Any?): Any {
    if (!scheduled.element) {
        scheduled.element = true
        handler.postDelayed(emit, delay)
    }
    return Unit
}
