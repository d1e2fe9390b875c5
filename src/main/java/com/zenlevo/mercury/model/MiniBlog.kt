/*
 * Parcelable subset of a Blog keeping its ids and extensions; all fields have defaults.
 */
package com.zenlevo.mercury.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MiniBlog(
    val blogId:Long = 0L,
    val threadId: Long = 0L,

    val extensions: Blog.Extensions? = null
) : Parcelable {
    /**
     * Builds the subset straight from a full Blog.
     */
    constructor(blog: Blog) : this(
        blogId = blog.blogId,
        threadId = blog.threadId,
        extensions = blog.extensions
    )
}
