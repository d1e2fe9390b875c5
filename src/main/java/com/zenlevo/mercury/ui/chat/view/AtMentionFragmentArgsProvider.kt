/*
 * Returns the fragment's current arguments on each call, or a fresh empty Bundle when none are
 * set.
 */
package com.zenlevo.mercury.ui.chat.view

import android.os.Bundle
import androidx.fragment.app.Fragment

// Кодоген (threadSafeArgs bundle)

internal class AtMentionFragmentArgsProvider(private val fragment:Fragment) : () -> Bundle {
  override fun invoke(): Bundle = fragment.arguments ?: Bundle()
}
