/*
 * Keeps per-layout lists of views inflated on a background worker so callers can take a ready one.
 * All requests go through the callback inflate, whose listener prepends each finished view to its
 * layout's list. acquire takes the head and queues a replacement, preload tops a layout up to a
 * count, and the suspend inflate awaits one view and removes it again.
 */
package com.zenlevo.hermes.nav

import android.content.Context
import android.os.Build
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import asyncinflate.BackgroundLayoutInflater
import asyncinflate.InflateFinishedListener
import asyncinflate.InflateResultCallback
import asyncinflate.InflateWorker
import asyncinflate.PendingInflation
import asyncinflate.PlainLayoutInflater
import kotlinx.coroutines.CompletableDeferred

internal class InflatedViewsCache(context: Context) {

    // Background inflater sharing the single worker thread
    private val inflater by lazy {
        val inflater = BackgroundLayoutInflater()
        val callback = InflateResultCallback(inflater, 0)
        inflater.layoutInflater = PlainLayoutInflater(context)
        inflater.handler = Handler(callback)
        inflater.worker = InflateWorker.instance
        inflater
    }
    private val cache: MutableMap<Int, List<View>> = mutableMapOf()

    fun acquire(@LayoutRes layoutId: Int, parent: ViewGroup): View? {
        val views = cache[layoutId]
        views?.firstOrNull()?.let { view ->
            cache[layoutId] = views.filterNot { it == view }
            // Queues a replacement so the list regains its size once that inflation completes.
            inflate(layoutId, parent) {}
            return view
        }
        return null
    }

    fun inflate(@LayoutRes layoutId: Int, parent: ViewGroup, completion: (View) -> Unit) {
        val inflater = inflater
        // Stores the inflated view in the cache before handing it to the caller
        val finishedListener = InflateFinishedListener { view, _, _ ->
            cache[layoutId] = listOf(view) + (cache[layoutId] ?: emptyList())
            completion(view)
        }

        val worker = inflater.worker
        // Reuses a pooled request when one is free, otherwise allocates a new one.
        var request = worker.requestPool.acquire() as PendingInflation?
        if (request == null) request = PendingInflation()

        // request initialize
        request.inflater = inflater
        request.layoutId = layoutId
        request.parent = parent
        request.listener = finishedListener
        try {
            worker.queue.put(request)
        } catch (ex: InterruptedException) {
            throw RuntimeException(
                "Failed to enqueue async inflate request",
                ex
            )
        }
    }

    fun preload(count: Int, @LayoutRes layoutId: Int, parent: ViewGroup) {
        // On API 25 and lower preloading is skipped, so acquire returns null unless other
        // inflations filled the list.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) return
        val existing = cache[layoutId]?.size ?: 0
        if (existing >= count) return
        // For example, count 3 with 1 cached view queues 2 more; requests still in flight are not
        // counted, so repeated calls can overshoot.
        val diff = count - existing
        repeat(diff) {
            inflate(layoutId, parent) {}
        }
    }

    suspend fun inflate(@LayoutRes layoutId: Int, parent: ViewGroup): View {
        val deferred = CompletableDeferred<View>()
        inflate(layoutId, parent) { view ->
            cache[layoutId] = cache[layoutId]?.filterNot { it == view } ?: emptyList()
            deferred.complete(view)
        }
        return deferred.await()
    }
}
