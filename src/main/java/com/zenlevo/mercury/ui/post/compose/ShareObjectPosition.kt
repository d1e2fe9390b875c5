/*
 * Integer codes for the places where a shared object can appear, from post snippets to message
 * detail.
 */
package com.zenlevo.mercury.ui.post.compose

object ShareObjectPosition {
    const val postSnippet = 0
    const val postCompose = 1
    const val postDetail = 2
    const val chatForward = 3
    const val chatMessage = 4
    const val messageDetail = 5
}
