package com.zenlevo.hermes.utils

import android.content.Context

import androidx.fragment.app.Fragment

/**
 * Both builders share this prefix, so equal names open the same preferences file.
 */
fun Context.getGlobalPrefStore(name: String = ".global") = PrefStore(
    getSharedPreferences("com.zenlevo.mercury.prefStore$name", Context.MODE_PRIVATE)
)

fun Fragment.requirePrefStore(name: String = ".global") = PrefStore(
    requireContext().getSharedPreferences("com.zenlevo.mercury.prefStore$name", Context.MODE_PRIVATE)
)
