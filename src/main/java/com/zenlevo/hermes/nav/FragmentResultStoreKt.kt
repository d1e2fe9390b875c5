/*
 * Derives a request id for a fragment and subscribes its view lifecycle to a FragmentResultStore.
 * Each delivered result is forwarded to FragmentResultTaskStore, so the task waiting on that
 * request id and task id completes.
 */
@file:JvmName("FragmentResultStoreKt")

package com.zenlevo.hermes.nav

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.utils.getFirstAncestorNotInDialog

fun <T> T.getResultRequestId(): String where
  T : Fragment,
  T : FragmentResultRequestIdOwner {
  val ancestor = this.getFirstAncestorNotInDialog()

  if (ancestor == this) {
    return fragmentUniqueId
  }

  if (ancestor !is NavFragment) {
    return fragmentUniqueId
  }

  // Nested ids extend the ancestor's id with class names from this fragment upward: ancestor id X,
  // with this ChildB inside ChildA inside the ancestor, gives XChildBChildA.
  var id = ancestor.getResultRequestId()
  var current: Fragment = this
  while (current != ancestor) {
    id += current.javaClass.simpleName
    val parent = current.parentFragment ?: break
    current = parent
  }
  return id
}

fun <T> T.listenToResultStore(resultStore: FragmentResultStore)
  where T : Fragment, T : FragmentResultRequestIdOwner {
  val fragment = this
  viewLifecycleOwner.lifecycleScope.launchWhenCreated {
    val me = this@listenToResultStore
    resultStore.setFragmentResultListenerInternal(
      me.getResultRequestId(),
      me.viewLifecycleOwner
    ) { result ->
      result.forEach { (taskId, fragmentResult) ->
        FragmentResultTaskStore.completeTask(
          me.getResultRequestId(),
          taskId,
          FragmentResultByFragment(
            FragmentResult(me.getResultRequestId(), fragmentResult),
            fragment
          )
        )
      }
    }
  }
}
