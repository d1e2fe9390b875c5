/*
 * Tells whether a possibly null hint marks a pull-to-refresh load.
 */
@file:JvmName("DeprecatedLoadStateKt")

package com.zenlevo.hermes.viewmodel

fun DeprecatedLoadState.Hint?.byPullToRrefresh(): Boolean =
    this != null && this.cause == DeprecatedLoadState.Hint.Cause.PULL_TO_REFRESH
