/*
 * Builds a lambda that yields the fragment's arguments, or a new empty Bundle when they are
 * absent.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import androidx.fragment.app.Fragment

internal inline fun Fragment.argumentsOrEmpty(): () -> Bundle =
    { arguments ?: Bundle() }
