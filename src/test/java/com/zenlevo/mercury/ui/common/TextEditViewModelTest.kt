package com.zenlevo.mercury.ui.common

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextEditViewModelTest {
    @Test
    fun lengthCountsCharactersAsSeenAndTrimmedLengthDropsOuterSpaces() {
        // A thumbs-up with a skin tone is one character on screen but four UTF-16 chars.
        val viewModel = TextEditViewModel(" a\uD83D\uDC4D\uD83C\uDFFD ", null)
        var length: Int? = null
        var trimmedLength: Int? = null
        viewModel.textLength.observeForever { length = it }
        viewModel.textLengthTrimSpace.observeForever { trimmedLength = it }

        assertEquals(4, length)
        assertEquals(2, trimmedLength)
    }
}
