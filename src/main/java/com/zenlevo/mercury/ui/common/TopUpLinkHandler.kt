package com.zenlevo.mercury.ui.common

/**
 * Reference to handleTopUp, so it can be stored and passed as a value.
 */
internal val TopUpLinkHandler = ::handleTopUp
