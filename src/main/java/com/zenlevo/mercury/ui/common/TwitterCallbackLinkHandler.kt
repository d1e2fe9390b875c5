package com.zenlevo.mercury.ui.common

/**
 * Reference to handleTwitterCallback, so it can be stored and passed as a value.
 */
internal val TwitterCallbackLinkHandler = ::handleTwitterCallback
