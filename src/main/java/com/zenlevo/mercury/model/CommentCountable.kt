/*
 * Lets an implementing type expose its comment count as one Int.
 */
package com.zenlevo.mercury.model

interface CommentCountable {
    val displayCommentsCount: Int
}
