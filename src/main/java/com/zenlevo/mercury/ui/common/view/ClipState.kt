/*
 * Snapshot of a view group's clipChildren and clipToPadding flags, kept with it.
 */
package com.zenlevo.mercury.ui.common.view

import android.view.ViewGroup

internal data class ClipState(
    val clipChildren: Boolean,
    val clipToPadding: Boolean,
    val viewGroup: ViewGroup
)
