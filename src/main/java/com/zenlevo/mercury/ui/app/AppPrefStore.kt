package com.zenlevo.mercury.ui.app

import timber.log.Timber
import com.zenlevo.hermes.utils.PrefStore
import com.zenlevo.mercury.ui.common.getDays

/**
 * Unset means tap-to-send stays enabled.
 */
fun PrefStore.isTapToSendDisabled(): Boolean {
	return get(AppPrefKey.DISABLE_TAP_TO_SEND, false)
}
/**
 * Unset means vibration is on.
 */
fun PrefStore.isVibrateEnabled(): Boolean {
	return get(AppPrefKey.ENABLE_VIBRATION, true)
}
fun PrefStore.setTapToSendDisabled(value: Boolean) {
	put(AppPrefKey.DISABLE_TAP_TO_SEND, value)
}
fun PrefStore.setVibrateEnabled(value: Boolean) {
	put(AppPrefKey.ENABLE_VIBRATION, value)
}

// --- Review Flow Functions ---

/**
 * Gets the number of times the app has been launched (resumed after >= 5 minutes).
 */
fun PrefStore.getLaunchCount(): Int {
	return get(AppPrefKey.LAUNCH_COUNT, 0)
}

/**
 * Gets the timestamp of the last app launch where the increment was counted.
 */
private fun PrefStore.getLastLaunchTimestamp(): Long {
	return get(AppPrefKey.LAST_LAUNCH_TIMESTAMP, 0L)

}

/**
 * Gets the timestamp of the last time the review flow was opened.
 */
private fun PrefStore.getLastOpenReviewTimestamp(): Long {
	return get(AppPrefKey.LAST_OPEN_REVIEW_TIMESTAMP, 0L)

}

/**
 * Records an app resume event. Increments the launch count ONLY if at least
 * 5 minutes (300,000 ms) have passed since the last successful recorded launch timestamp.
 * Handles app start/restart scenarios correctly (treating lastTimestamp=0 as time passed).
 */
fun PrefStore.recordResume() {
	val now = System.currentTimeMillis()
	val lastTimestamp = getLastLaunchTimestamp()
	val timeSinceLastLaunch = now - lastTimestamp
	val fiveMinutesInMillis = 5 * 60 * 1000 // 300,000 milliseconds

	Timber.d("recordResume called: now=%d, lastLaunchTimestamp=%d, diff=%d ms", now, lastTimestamp, timeSinceLastLaunch)

	// Example: last 1,000,000 and now 1,200,000 give 200,000 ms, so nothing is counted. With no
	// stored timestamp the difference is the whole clock value, so it counts. A clock set back
	// makes the difference negative and skips.
	if (timeSinceLastLaunch >= fiveMinutesInMillis) {
		val currentCount = getLaunchCount()
		val newCount = currentCount + 1
		setLaunchCount(newCount)
		// Only counted resumes move the timestamp, so frequent resumes still count once per five
		// minutes.
		setLastLaunchTimestamp(now)
		Timber.d("recordResume Launch count incremented to %d, timestamp updated to %d", getLaunchCount(), now)
	} else {
		Timber.d("recordResume Skipped increment: only %d ms since last launch, less than 5 minutes", timeSinceLastLaunch)
	}
}

/**
 * Marks that the review flow was just opened, updating the timestamp.
 */
fun PrefStore.markReviewFlowOpened() {
	setLastOpenReviewTimestamp(System.currentTimeMillis())
}

fun PrefStore.shouldOpenReviewFlow(): Boolean {
	val now = System.currentTimeMillis()
	val lastTimestamp = getLastOpenReviewTimestamp()
	val timeSinceLast = now - lastTimestamp
	val oneHundredTwentyDaysInMillis = 120.getDays()
	// Requires strictly more than 120 days. If never opened the timestamp defaults to 0, so this
	// returns true.
	return timeSinceLast > oneHundredTwentyDaysInMillis

}

// Internal setters

private fun PrefStore.setLaunchCount(value: Int) {
	put(AppPrefKey.LAUNCH_COUNT, value)
}

private fun PrefStore.setLastOpenReviewTimestamp(value: Long) {
	put(AppPrefKey.LAST_OPEN_REVIEW_TIMESTAMP, value)
}

private fun PrefStore.setLastLaunchTimestamp(value: Long) {
	put(AppPrefKey.LAST_LAUNCH_TIMESTAMP, value)
}
