/*
 * Contract for a component that can be told to reload its content.
 */
package com.zenlevo.mercury.paging

interface Refreshable2 {
    fun refresh()
}
