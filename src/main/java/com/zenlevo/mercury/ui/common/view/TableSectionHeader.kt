/*
 * Declares the observable title and action button state that a section header row exposes.
 */
package com.zenlevo.mercury.ui.common.view

import androidx.lifecycle.LiveData

interface TableSectionHeader {
    val liveTitle: LiveData<String>
    val actionButtonText: LiveData<String?>
    val actionButtonVisible: LiveData<Boolean>
}
