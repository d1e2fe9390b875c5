package com.zenlevo.mercury.ui.common

/**
 * Reference to handleResultDemo, so it can be stored and passed as a value.
 */
internal val ResultDemoLinkHandler = ::handleResultDemo
