/*
 * Formats timestamps given in seconds into localized strings: one as a medium date inside a
 * join-time string resource, the other as an abbreviated date with time and year.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.content.Context
import android.text.format.DateFormat
import android.text.format.DateUtils


import com.zenlevo.mercury.R

// joinedTime is in seconds
fun Context.makeJoinedTime(joinedTime: Long): String {
    // The value is multiplied by 1000 because both formatters expect milliseconds; for example, 90
    // seconds becomes 90000 ms.
    return getString(
        R.string.member_title_join_circle_time,
        DateFormat.getMediumDateFormat(this).format(joinedTime * 1000)
    )
}

// time is in seconds
fun Context.makeTime(time: Long): String {
    return DateUtils.formatDateTime(
        this,
        time * 1000,
        DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_ABBREV_MONTH
    )
}
