/*
 * A member-less marker annotation that is kept only in source.
 */
package com.zenlevo.mercury.ui.post.compose

@Retention(AnnotationRetention.SOURCE)
annotation class ShareObjectPositionDef
