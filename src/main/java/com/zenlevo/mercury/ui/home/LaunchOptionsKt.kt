/*
 * Intent helpers that copy the current activity's AUTOMATION boolean extra into the next Intent,
 * so the flag carries across activity hops; when the extra is absent it is written as false.
 */
@file:JvmName("LaunchOptionsKt")

package com.zenlevo.mercury.ui.home

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import kotlin.reflect.KClass

fun Activity.carryIntent(cls: KClass<out Activity>): Intent {
    val carry = intent
    return Intent(this, cls.java).also {
        it.putExtra(LaunchOptions.AUTOMATION, carry.getBooleanExtra(LaunchOptions.AUTOMATION, false))
    }
}

/**
 * Names MainActivity by a class-name string, so this code needs no compile-time reference to that
 * class.
 */
fun Context.mainActivityIntent(): Intent {
    return Intent().apply {
        component = ComponentName(
            this@mainActivityIntent,
            "com.zenlevo.mercury.ui.home.MainActivity"
        )
    }
}

/**
 * Changes and returns the passed Intent itself instead of a copy.
 */
fun Activity.carryIntent(newIntent: Intent): Intent {
    val oldIntent = intent
    return newIntent.apply {
        putExtra(LaunchOptions.AUTOMATION, oldIntent.getBooleanExtra(LaunchOptions.AUTOMATION, false))
    }
}
