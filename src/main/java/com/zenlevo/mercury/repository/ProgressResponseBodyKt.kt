/*
 * Declares a package-level float constant, exposed to Java under ProgressResponseBodyKt.
 */
@file:JvmName("ProgressResponseBodyKt")

package com.zenlevo.mercury.repository

const val HUNDRED = 100f
