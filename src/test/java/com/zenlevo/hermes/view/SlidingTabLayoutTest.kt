package com.zenlevo.hermes.view

import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SlidingTabLayoutTest {
    @Test
    fun focusMovesFromTheCurrentTabToTheNextAsThePagerScrolls() {
        val tabs = listOf(TitleTabHolder("a"), TitleTabHolder("b"), TitleTabHolder("c"))
        val list = RecyclerView(ApplicationProvider.getApplicationContext())

        onPageScrolled(tabs, list, 0.25f, 1)

        assertEquals(0f, tabs[0].focusFactor.value!!, 0.0001f)
        assertEquals(0.75f, tabs[1].focusFactor.value!!, 0.0001f)
        assertEquals(0.25f, tabs[2].focusFactor.value!!, 0.0001f)
    }
}
