/*
 * Builds a ParamMap from pairs; a repeated key keeps its last value.
 */
@file:JvmName("TelemeterKt")

package com.zenlevo.hermes.telemetry

fun paramOf(vararg pairs: Pair<String, Any>) = Telemeter.ParamMap(pairs.toMap())
