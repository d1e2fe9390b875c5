package com.zenlevo.mercury.ui.common

/**
 * Reference to handleLogOut, so it can be stored and passed as a value.
 */
internal val LogOutLinkHandler = ::handleLogOut
