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

    @Test
    fun lengthCountsEachLetterButtonEmojiOnce() {
        // A and B blood-type buttons, each a symbol and a variation selector: two on screen.
        val viewModel = TextEditViewModel("\uD83C\uDD70\uFE0F\uD83C\uDD71\uFE0F", null)
        var length: Int? = null
        viewModel.textLength.observeForever { length = it }

        assertEquals(2, length)
    }
}
