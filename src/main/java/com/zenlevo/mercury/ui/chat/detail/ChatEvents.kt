/*
 * Declares event keys with no payload that signal changes to chat members, circle members or
 * announcements.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.nav.EventKey

val ON_CHAT_MEMBER_LIST_CHANGE = EventKey<Unit>("ON_CHAT_MEMBER_LIST_CHANGE")
val ON_CIRCLE_MEMBER_LIST_CHANGE = EventKey<Unit>("ON_CIRCLE_MEMBER_LIST_CHANGE")
val ON_ANNOUNCEMENT_CHANGE = EventKey<Unit>("ON_ANNOUNCEMENT_CHANGE")
