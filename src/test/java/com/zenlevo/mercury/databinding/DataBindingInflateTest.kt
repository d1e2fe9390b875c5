/*
 * Inflates every layout id listed in two generated DataBinderMapperImpl classes, reading each
 * class's private INTERNAL_LAYOUT_ID_LOOKUP through reflection. Failures are gathered, not thrown,
 * so one run reports every broken layout by its resource name. A second test binds a
 * TypingTextViewModel to the member picker header and checks that the text and cursor reach its
 * EditText.
 */
package com.zenlevo.mercury.databinding

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.zenlevo.hermes.utils.TypingTextViewModel
import com.zenlevo.mercury.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Every layout the app's and mercurystyle's binding mappers list inflates through DataBindingUtil
 * into its binding, as the screens inflate them (the root mapper finds the module mappers).
 */
@RunWith(RobolectricTestRunner::class)
class DataBindingInflateTest {
    @Test
    fun everyMappedLayoutInflatesIntoItsBinding() {
        // Wraps the application in AppTheme so that theme attributes used by the layouts resolve.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val failures = mutableListOf<String>()
        var count = 0
        for (mapper in listOf("com.zenlevo.mercury.DataBinderMapperImpl", "com.zenlevo.mercurystyle.DataBinderMapperImpl")) {
            // A static field, so get(null) reads it without an instance; its keys are the layout
            // ids.
            val lookup = Class.forName(mapper).getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP")
                .apply { isAccessible = true }.get(null) as SparseIntArray
            for (i in 0 until lookup.size()) {
                val layout = lookup.keyAt(i)
                count++
                val binding = runCatching {
                    DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, FrameLayout(context), false)
                }
                // A null binding counts as a failure even without an exception; its line then ends
                // in "null".
                if (binding.getOrNull() == null) {
                    failures += context.resources.getResourceEntryName(layout) + ": " + binding.exceptionOrNull()
                }
            }
        }
        // Compares against an empty list so a failure prints each broken layout, after the count
        // of layouts tried.
        assertEquals("of $count layouts:\n" + failures.joinToString("\n"), emptyList<String>(), failures)
    }

    @Test
    fun theUsersPickersSearchBoxTakesATextSetFromItsModel() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding = MemberPickerHeaderBinding.inflate(LayoutInflater.from(context))
        binding.typingViewModel = TypingTextViewModel().apply { text.value = "ann" }
        binding.executePendingBindings()
        assertEquals("ann", binding.editText.text.toString())
        // Selection at 3, the length of "ann", so setting text from the model leaves the cursor at
        // its end.
        assertEquals(3, binding.editText.selectionStart)
    }
}
