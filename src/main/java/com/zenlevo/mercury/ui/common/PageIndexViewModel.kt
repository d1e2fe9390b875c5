package com.zenlevo.mercury.ui.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * [SavedStateHandle] includes a map containing a mapping of keys to values.
 *
 * There can be only one value for each key,
 * but the value can be a collection that contains even more values (such as a list).
 * "selectedPageIndex" and "isLandingPageLanded" are all unique keys for this ViewModel.
 */
class PageIndexViewModel(state: SavedStateHandle) : ViewModel() {
    /**
     * There is no default, so the value stays null until a page is chosen. isPageIndexNotSet
     * relies on that.
     */
    val selectedPageIndex = state.getLiveData<Int>("selectedPageIndex")
    private val isLandingPageLanded = state.getLiveData("isLandingPageLanded", false)

    /**
     * The JvmName avoids a JVM clash with the property's own getSelectedPageIndex() getter.
     */
    @JvmName("getSelectedPageIndexValue")
    fun getSelectedPageIndex() = selectedPageIndex.value

    fun isPageIndexNotSet() = selectedPageIndex.value == null

    /**
     * Returns the LiveData itself, whose value starts as false, rather than a Boolean.
     */
    fun isLandingPageLanded() = isLandingPageLanded
}
