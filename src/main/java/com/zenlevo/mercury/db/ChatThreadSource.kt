/*
 * Integer source codes. ALL_CHAT (0) acts as a wildcard in several DAO filters.
 */
package com.zenlevo.mercury.db

object ChatThreadSource {
	const val ALL_CHAT = 0
	const val MANAGED = 1
	const val PRIVATE = 2
	const val PARTIES = 3
	const val INVITE = 4
	const val AT_MENTION = 5
	const val PINNED = 6
}
