/*
 * Adds a brand-name lookup, backed by the string resource the_app_name, to both Context and
 * Fragment.
 */
package com.zenlevo.mercury.majia

import android.content.Context
import androidx.fragment.app.Fragment
import com.zenlevo.mercury.R

@Suppress("unused")
fun Context.getBrandName() : String = getString(R.string.the_app_name)

/**
 * requireContext() throws IllegalStateException if the fragment is not attached, so call this only
 * while it is attached.
 */
fun Fragment.getBrandName() = requireContext().getBrandName()
