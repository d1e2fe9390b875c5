/*
 * Factories that bind an auto-clearing delegate to the receiving fragment; cleanup defaults to a
 * no-op.
 */
package com.zenlevo.hermes.utils

import androidx.fragment.app.Fragment

fun <T : Any> Fragment.autoCleared(
    cleanUp: T.() -> Unit = { }
): AutoClearedValue<T> = AutoClearedValue(this, cleanUp)

fun <T, F : Fragment> F.autoClearedLazy(block: F.() -> T): AutoClearedLazy<T, F> =
    AutoClearedLazy(this, block)
