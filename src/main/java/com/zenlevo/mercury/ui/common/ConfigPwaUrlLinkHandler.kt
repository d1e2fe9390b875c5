package com.zenlevo.mercury.ui.common

/**
 * Reference to handleConfigPwaUrl, so it can be stored and passed as a value.
 */
internal val ConfigPwaUrlLinkHandler = ::handleConfigPwaUrl
