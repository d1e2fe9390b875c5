/*
 * Predicate true for every chat type except zero; loadChatType filters with it.
 */
package com.zenlevo.mercury.ui.chat.detail

internal val ChatTypeNotZero: (Int) -> Boolean = { it != 0 }
