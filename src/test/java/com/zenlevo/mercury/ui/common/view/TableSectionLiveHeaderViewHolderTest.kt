/*
 * Checks under Robolectric that binding a header holder which names a color resource gives the
 * header's root view that color as its background.
 */
package com.zenlevo.mercury.ui.common.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.TableSectionHeaderBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TableSectionLiveHeaderViewHolderTest {
    @Test
    fun aHeaderWithABackgroundColorShowsIt() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val holder = TableSectionLiveHeaderViewHolder(TableSectionHeaderBinding.inflate(LayoutInflater.from(context)))

        holder.onBind(TableSectionLiveHeaderHolder("Live", MutableLiveData("Live"), background = R.color.colorPurple))

        // A background that is not a ColorDrawable fails at the cast, and the expected value is
        // the resource resolved through the application context the view was inflated with.
        assertEquals(context.getColor(R.color.colorPurple), (holder.binding.root.background as ColorDrawable).color)
    }
}
