package com.zenlevo.mercury.ui.common

/**
 * Reference to handleChat, so it can be stored and passed as a value.
 */
internal val ChatLinkHandler = ::handleChat
