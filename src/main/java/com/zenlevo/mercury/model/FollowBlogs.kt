/*
 * Wraps a single list of Long blog ids in one data object.
 */
package com.zenlevo.mercury.model

data class FollowBlogs(
    val blogIdList: List<Long>
)
