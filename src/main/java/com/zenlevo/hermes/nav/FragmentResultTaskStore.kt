/*
 * Pairs each request id and task id with a CompletableDeferred, keyed like r1#t. waitForResult
 * must register before completeTask runs, since a result with no waiting deferred is dropped.
 */
package com.zenlevo.hermes.nav

import kotlinx.coroutines.CompletableDeferred

/** Externally production side of Fragment Results - where results can complete tasks */
object FragmentResultTaskStore {
  val tasks = mutableMapOf<String, CompletableDeferred<FragmentResultByFragment>>()

  private fun getKey(requestId: String, taskId: String) = "$requestId#$taskId"

  fun completeTask(requestId: String, taskId: String, result: FragmentResultByFragment) {
    val current = tasks[getKey(requestId, taskId)]
    current?.complete(result)
  }

  suspend fun waitForResult(
    requestId: String,
    taskId: String
  ): FragmentResultByFragment {
    val deferred = CompletableDeferred<FragmentResultByFragment>()
    // A second wait on the same key replaces the earlier deferred.
    tasks[getKey(requestId, taskId)] = deferred
    return deferred.await()
  }
}
