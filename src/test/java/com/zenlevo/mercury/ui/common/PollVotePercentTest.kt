package com.zenlevo.mercury.ui.common

import org.junit.Assert.assertEquals
import org.junit.Test

class PollVotePercentTest {
    @Test
    fun optionShareIsItsVotesOverAllAndASmallShareStillShowsItsBar() {
        assertEquals(25f, PollBindingAdapter.calcVotePercent(12, 3), 0f)
        // A poll with no votes yet shows 0, not a division by zero.
        assertEquals(0f, PollBindingAdapter.calcVotePercent(0, 0), 0f)
        // 1 of 50 votes is 2%, drawn as a 10% bar; an option with no votes has no bar.
        assertEquals(10f, PollBindingAdapter.calcVoteBackgroundPercent(50, 1), 0f)
        assertEquals(0f, PollBindingAdapter.calcVoteBackgroundPercent(50, 0), 0f)
    }
}
