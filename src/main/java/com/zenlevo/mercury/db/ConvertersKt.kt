/*
 * Builds the single package-level moshi that every converter here shares.
 */
@file:JvmName("ConvertersKt")

package com.zenlevo.mercury.db

import com.zenlevo.mercury.repository.MyMoshi

val moshi = MyMoshi.build()
