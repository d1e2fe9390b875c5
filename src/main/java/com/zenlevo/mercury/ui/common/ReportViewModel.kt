/*
 * Holds the report screen's state. The report type, text, attached image providers and block-user
 * flag are kept in the SavedStateHandle, so they survive recreation. The image id list and image
 * map live only in memory. Visibility of the add-media button is derived from the image provider
 * list.
 */
package com.zenlevo.mercury.ui.common

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import com.zenlevo.mercury.db.EditingMedia
import com.zenlevo.mercury.ui.common.view.ImageProvider

import java.util.ArrayList
import java.util.LinkedHashMap

const val KEY_REPORT_TYPE = "report type"

class ReportViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    /**
     * Defaults to 0 when nothing is stored under KEY_REPORT_TYPE.
     */
    var reportType = savedStateHandle.getLiveData(KEY_REPORT_TYPE, 0)
    val content = savedStateHandle.getLiveData<String?>("content")
    val imageProviders = savedStateHandle.getLiveData<List<ImageProvider>>("images", emptyList())
    val shouldBlockUser = savedStateHandle.getLiveData<Boolean>("shouldBlockUser")

    /** Not saved state. */
    var imageIdList: List<String> = ArrayList()
    /** Not saved state. */
    var imageMap: Map<String, EditingMedia> = LinkedHashMap()

    // At most 9 media can be attached to a report
    val showAddMediaButton = imageProviders.map { it?.size == null || it.size < 9 }
}
