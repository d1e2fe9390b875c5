/*
 * Returns the fragment's arguments, or a new empty Bundle when they are null.
 */
package com.zenlevo.mercury.ui.chat

import android.os.Bundle
import androidx.fragment.app.Fragment

private class ArgumentsOrEmpty(private val fragment: Fragment) : () -> Bundle {
  override fun invoke(): Bundle = fragment.arguments ?: Bundle()
}
