/*
 * Extension shortcuts that wrap an uploaded Media or a LocalMedia into a single-sided
 * EditingMedia.
 */
@file:JvmName("EditingMediaKt")

package com.zenlevo.mercury.db

import com.zenlevo.mercurymodel.Media

fun Media.toEditingMedia() = EditingMedia(this)

fun LocalMedia.toEditingMedia() = EditingMedia(this)
