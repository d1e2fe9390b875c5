/*
 * Turns epoch-millisecond timestamps and durations into localized display strings, and answers
 * recency and same-date questions. Most methods build one Calendar for the given time and one for
 * now, both in the device's default time zone. They then either subtract the two in whole seconds
 * or compare the year, month and day fields. The wording comes from string and plural resources or
 * from DateUtils, so it depends on those resources and the locale. Several methods treat a
 * timestamp of 0 as unset and return an empty string or false.
 */
package com.zenlevo.mercury.ui.common

import android.content.Context
import android.text.format.DateUtils
import com.zenlevo.mercury.R
import java.util.Calendar
import kotlin.math.roundToLong

object TimeUtil {

    /**
     * Picks the coarsest label that fits. Under a minute gives the zero-minutes string; this
     * includes future times, where diff is negative. From 1 to 59 minutes gives a minute count.
     * After that, a different year or month gives a date, a different day of the month gives a day
     * count, and the same day gives whole hours.
     */
    fun formatContentTimestamp(context: Context, timeInMillis: Long): String {
        if (timeInMillis == 0L) {
            return ""
        }
        val lastDate = Calendar.getInstance().apply {
            this.timeInMillis = timeInMillis
        }
        val now = Calendar.getInstance()
        // Both times are truncated to seconds before subtracting, and the result is cast to Int.
        val diff = (now.timeInMillis / 1000 - timeInMillis / 1000).toInt()
        val minute = diff / 60
        return if (minute < 1) {
            context.resources.getString(R.string.date_minute_plurals_zero)
        } else if (minute in 1..59) {
            context.resources.getQuantityString(R.plurals.recent_visits_date_minute, minute, minute)
        } else if (lastDate.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            DateUtils.formatDateTime(context, timeInMillis, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_MONTH)
        } else if (lastDate.get(Calendar.MONTH) != now.get(Calendar.MONTH)) {
            DateUtils.formatDateTime(context, timeInMillis, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_ABBREV_MONTH)
        } else if (lastDate.get(Calendar.DAY_OF_MONTH) != now.get(Calendar.DAY_OF_MONTH)) {
            // This counts calendar days, not elapsed 24-hour periods. A post at 23:30 on the 4th,
            // read at 00:40 on the 5th, is 70 minutes old, so it reaches this branch and shows 1
            // day.
            val days = now.get(Calendar.DAY_OF_MONTH) - lastDate.get(Calendar.DAY_OF_MONTH)
            context.resources.getQuantityString(R.plurals.date_day, days, days)
        } else {
            // On the same calendar day and at least an hour old, this is 1 to 23; for example, 3 h
            // 30 min (12600 s) gives 3.
            val hour = diff / 3600
            context.resources.getQuantityString(R.plurals.date_hour, hour, hour)
        }
    }
    /**
     * Like formatContentTimestamp but coarser. Anything under 15 minutes gives the zero-minutes
     * string, and 15 to 59 minutes always shows 15 minutes rather than the real count. Past that,
     * a different year or month, or a day-of-month gap of 3 or more, gives an empty string.
     */
    fun formatContentTimestampInThreeDays(context: Context, timeInMillis: Long): String {
        if (timeInMillis == 0L) {
            return ""
        }
        val lastDate = Calendar.getInstance().apply {
            this.timeInMillis = timeInMillis
        }
        val now = Calendar.getInstance()
        val diff = (now.timeInMillis / 1000 - timeInMillis / 1000).toInt()
        val minute = diff / 60
        return if (minute < 15) {
            context.resources.getString(R.string.date_minute_plurals_zero)
        } else if (minute in 15..59) {
            context.resources.getQuantityString(R.plurals.recent_visits_date_minute, 15, 15)
        } else if (lastDate.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            ""
        } else if (lastDate.get(Calendar.MONTH) != now.get(Calendar.MONTH)) {
            ""
        } else if (lastDate.get(Calendar.DAY_OF_MONTH) != now.get(Calendar.DAY_OF_MONTH)) {
            val days = now.get(Calendar.DAY_OF_MONTH) - lastDate.get(Calendar.DAY_OF_MONTH)
            // A gap of 1 or 2 days shows a day count; a post from the 2nd read on the 5th gives 3
            // and is hidden.
            if (days >= 3) {
                ""
            } else context.resources.getQuantityString(R.plurals.date_day, days, days)
        } else {
            val hour = diff / 3600
            context.resources.getQuantityString(R.plurals.date_hour, hour, hour)
        }
    }

    /**
     * Shows only the clock time for today. When withinTwoDays holds but the day differs, it wraps
     * the time in the yesterday string. Otherwise it shows the abbreviated date plus time, which
     * includes yesterday when it fell in the previous month and so fails withinTwoDays.
     */
    fun formatInterChatMessageTimestamp(context: Context, timeInMillis: Long): String {
        if (timeInMillis == 0L) {
            return ""
        }
        val lastDate = Calendar.getInstance().apply {
            this.timeInMillis = timeInMillis
        }
        val now = Calendar.getInstance()

        return when {
            withinTwoDays(lastDate, now) -> {
                if (lastDate.get(Calendar.DAY_OF_MONTH) == now.get(Calendar.DAY_OF_MONTH)) {
                    DateUtils.formatDateTime(context, timeInMillis, DateUtils.FORMAT_SHOW_TIME)
                } else {
                    context.getString(R.string.yesterday_time, DateUtils.formatDateTime(context, timeInMillis, DateUtils.FORMAT_SHOW_TIME))
                }
            }
            else -> {
                DateUtils.formatDateTime(context, timeInMillis, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_MONTH or DateUtils.FORMAT_SHOW_TIME)
            }
        }
    }

    /**
     * duration is in milliseconds and is rounded to the nearest second before splitting: 3,725,400
     * ms is 3725 s, giving 1 h 2 min 5 s. Under an hour it uses the minutes-and-seconds resource
     * unless forceShowHour is set.
     */
    fun formatDuration(duration: Long, context: Context, forceShowHour : Boolean = false): String {
        val second = duration / 1000.0
        val m = second.roundToLong()
        val hour = m / 3600
        val minute = (m - 3600 * hour) / 60
        val sec = m % 60
        return if (hour < 1 && !forceShowHour) {
            context.getString(R.string.meet_now_match_match_time, minute, sec)
        } else {
            context.getString(R.string.meet_now_time_to_refresh, hour, minute, sec)
        }
    }
    /**
     * Minutes are not capped at 59, so 3,725,400 ms formats as 62:05; each field is zero-padded to
     * two digits.
     */
    fun formatMediaDuration(timeInMillis: Long) : String {
        val second = timeInMillis / 1000.0
        val m = second.roundToLong()
        val minute = m / 60
        val sec = m % 60
        return String.format("%02d:%02d", minute, sec)
    }

    /**
     * Here duration is in seconds. From one hour up, hours are shown with up to one decimal, so
     * 5400 s is 1.5 hours. Below an hour, minutes are truncated, so 150 s gives 2.
     */
    fun formatTextDuration(duration: Long, context: Context): String {
        val hour = duration/3600.0f
        val hours = duration / 3600
        val minute = (duration - 3600 * hours) / 60
        return if (hours >= 1) {
            context.smartGetQuantityString(R.plurals.web3_ugc_hour_s, hour)
        } else {
            context.resources.getQuantityString(R.plurals.web3_v0_minute, minute.toInt(), minute.toInt())
        }
    }

    /**
     * Zero and negative times give an empty string; the year is shown only when it differs from
     * the current year.
     */
    fun formatOrderTimeStamp(context: Context, timeInMillis: Long): String {
        if (timeInMillis <= 0) {
            return ""
        }
        val lastDate = Calendar.getInstance().apply {
            this.timeInMillis = timeInMillis
        }
        val now = Calendar.getInstance()
        return if (lastDate.get(Calendar.YEAR) == now.get(Calendar.YEAR))
            DateUtils.formatDateTime(context, timeInMillis, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_MONTH or DateUtils.FORMAT_SHOW_TIME)
        else
            DateUtils.formatDateTime(context, timeInMillis, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_MONTH or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_TIME)
    }


    fun isIn15Mins (timeInMillis: Long): Boolean {
        if(timeInMillis == 0L) return false
        val lastDate = Calendar.getInstance().apply {
            this.timeInMillis = timeInMillis
        }
        val now = Calendar.getInstance()
        val diff = now.timeInMillis / 1000 - timeInMillis / 1000
        val minute = diff / 60
        // minute is truncated, so anything up to 15 min 59 s old passes, and so does any future
        // time.
        return minute <= 15
    }

    // 24h 内
    fun isIn24Hours(timeInMillis: Long): Boolean {
        if(timeInMillis == 0L) return false
        val lastDate = Calendar.getInstance().apply {
            this.timeInMillis = timeInMillis
        }
        val now = Calendar.getInstance()
        val diff = now.timeInMillis / 1000 - timeInMillis / 1000
        val hour = diff / 3600
        // hour is truncated, so anything up to 86,399 s old passes, and so does any future time.
        return hour < 24
    }

    //N 天内
    fun isInGivenDays(day:Int, timeInMillis: Long): Boolean {
        if(timeInMillis == 0L) return false
        val lastDate = Calendar.getInstance().apply {
            this.timeInMillis = timeInMillis
        }
        val now = Calendar.getInstance()
        val diff = now.timeInMillis / 1000 - timeInMillis / 1000
        val hour = diff / 3600 // hour difference
        // With day = 2 this accepts anything up to 47 h 59 min 59 s old.
        return hour < day * 24
    }

    //是否在一天内
    fun isInOneDay(timeInMillis: Long):Boolean{
        if(timeInMillis == 0L) return false
        val lastDate = Calendar.getInstance().apply {
            this.timeInMillis = timeInMillis
        }
        val now = Calendar.getInstance()
        // Compares calendar dates in the default time zone, so 23:59 yesterday fails even though
        // it is only minutes old.
        if (lastDate.get(Calendar.DAY_OF_MONTH) == now.get(Calendar.DAY_OF_MONTH) &&
            lastDate.get(Calendar.MONTH) == now.get(Calendar.MONTH) &&
            lastDate.get(Calendar.YEAR) == now.get(Calendar.YEAR)){
            return true
        }
        return false
    }

    //current 是否比last晚
    fun isDateLater(current: Long, last: Long): Boolean{
        // Year, then month, then day-of-month are compared, and the first that differs decides
        // the result. The same date returns false.
        val currentTime = Calendar.getInstance().apply {
            timeInMillis = current
        }
        val lastTime = Calendar.getInstance()
        lastTime.apply {
            timeInMillis = last
        }
        //年
        if(currentTime.get(Calendar.YEAR) != lastTime.get(Calendar.YEAR)){
            return currentTime.get(Calendar.YEAR) > lastTime.get(Calendar.YEAR)

        }
        //月
        if(currentTime.get(Calendar.MONTH) != lastTime.get(Calendar.MONTH)){
            return currentTime.get(Calendar.MONTH) > lastTime.get(Calendar.MONTH)
        }
        //日
        if(currentTime.get(Calendar.DAY_OF_MONTH) > lastTime.get(Calendar.DAY_OF_MONTH)){
            return true
        }

        return false
    }

}
