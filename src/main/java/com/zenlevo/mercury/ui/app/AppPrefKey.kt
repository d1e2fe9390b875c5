/*
 * Typed preference keys for app settings and review-flow tracking, read and written by the
 * PrefStore extension functions.
 */
package com.zenlevo.mercury.ui.app

import com.zenlevo.hermes.utils.PrefStore.Key

object AppPrefKey {
	/**
	 * Changing a key string orphans values already saved under the old string.
	 */
	val DISABLE_TAP_TO_SEND = Key<Boolean>("disableTabToSend")
	val ENABLE_VIBRATION = Key<Boolean>("vibration")
	val CUSTOM_BRIDGE_WEB_URL = Key<String>("CUSTOM_BRIDGE_WEB_URL")
	val CUSTOM_BRIDGE_WEB_URL_ENABLED = Key<Boolean>("CUSTOM_BRIDGE_WEB_URL_ENABLED")

    // --- Review Flow Keys ---
	val LAUNCH_COUNT = Key<Int>("LAUNCH_COUNT")
	val LAST_LAUNCH_TIMESTAMP = Key<Long>("LAST_LAUNCH_TIMESTAMP")
	val LAST_OPEN_REVIEW_TIMESTAMP = Key<Long>("LAST_OPEN_REVIEW_TIMESTAMP")

}
