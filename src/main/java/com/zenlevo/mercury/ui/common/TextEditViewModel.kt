/*
 * Holds the text and rich format being edited as LiveData, along with flags for the toolbar, a
 * checked state and the media being edited. The IME height is mapped to a shown flag. The text is
 * mapped to two lengths, raw and trimmed, both counted in grapheme clusters, so observers see the
 * counts change with every text update.
 */
package com.zenlevo.mercury.ui.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurymodel.RichFormat
import text.grapheme.GraphemeBreaker

class TextEditViewModel(initText: String?, initRichFormat: RichFormat?) : ViewModel() {
    constructor() : this(null, null)

    val text = MutableLiveData(initText)
    val richFormat = MutableLiveData(initRichFormat)
    val isToolbarEnable = MutableLiveData(true)
    val isChecked = MutableLiveData(true)
    val editingMedia = MutableLiveData<Media?>()

    val imeHeight = MutableLiveData<Int>()
    val imeShown = imeHeight.map { isPositive(it) }
    val textLength = text.map { countCharacters(it) }
    val textLengthTrimSpace = text.map { countTrimmedCharacters(it) }

    companion object {
        /**
         * Counts grapheme clusters from GraphemeBreaker, not UTF-16 chars; null counts as
         * 0.
         */
        private fun countCharacters(s: String?): Int {
            val content = s ?: ""
            val processor = GraphemeBreaker()
            processor.breakClusters(content.length, content)
            return processor.clusters.size
        }

        /**
         * Trims before counting, so "  ab " gives 2; null stays null and counts as 0.
         */
        private fun countTrimmedCharacters(s: String?): Int {
             return countCharacters(s?.trim())
        }

        private fun isPositive(integer: Int): Boolean {
            return integer > 0
        }
    }
}
