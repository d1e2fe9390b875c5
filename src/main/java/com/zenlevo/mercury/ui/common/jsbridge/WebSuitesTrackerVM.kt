/*
 * Tracks web view suite containers per group by weak reference and purges the oldest ones when a
 * group exceeds kMaxNumOfWebSuite.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import androidx.lifecycle.ViewModel
import java.lang.ref.WeakReference

class WebSuitesTrackerVM : ViewModel() {
    private val groupedContainers = mutableMapOf<String, List<WeakReference<WebViewSuiteContainer>>>()

    fun add(container: WebViewSuiteContainer, group: String) {
        // Cleared references are dropped before appending, so only live containers count.
        val newArray = groupedContainers.getOrPut(group) { emptyList() }.filter { it.get() != null } + WeakReference(container)

        this.groupedContainers.put(group, newArray)

        if(newArray.size > kMaxNumOfWebSuite) {
            // Insertion order puts the oldest first; e.g. limit 3 with 5 entries purges the first
            // 2.
            newArray.subList(0, newArray.size - kMaxNumOfWebSuite).forEach {
                it.get()?.purgeWebViewSuite()
            }
        }
    }

    fun remove(container: WebViewSuiteContainer) {
        groupedContainers.keys.forEach { key ->
            groupedContainers[key]?.let { list ->
                groupedContainers[key] = list.filter { it.get()!= null && it.get() != container }
            }
        }
    }
}
