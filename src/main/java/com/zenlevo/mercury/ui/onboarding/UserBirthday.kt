/*
 * Converts birthdays between Calendar values and zero-padded year-month-day strings, and checks an
 * 18-year age rule. parse falls back to default, which is January 1 of the year 18 years back,
 * when a string cannot be read.
 */
package com.zenlevo.mercury.ui.onboarding

import java.util.Calendar
import java.util.Date
import java.util.Locale

object UserBirthday {
    private const val defaultAge = 18
    private const val templateString = "%04d-%02d-%02d"

    fun dateToString(date: Date): String {
        val cal = Calendar.getInstance()
        cal.time = date
        // Calendar months start at 0, so 1 is added; for example, March 5, 2000 becomes
        // 2000-03-05.
        return "%04d-%02d-%02d".format(
            Locale.US,
            cal[Calendar.YEAR],
            cal[Calendar.MONTH] + 1,
            cal[Calendar.DAY_OF_MONTH]
        )
    }

    fun default(): Calendar {
        val birth = Calendar.getInstance()
        birth.set(Calendar.YEAR, birth[Calendar.YEAR] - defaultAge)
        birth[Calendar.MONTH] = 0
        birth[Calendar.DAY_OF_MONTH] = 1
        birth[Calendar.HOUR_OF_DAY] = 0
        birth[Calendar.MINUTE] = 0
        birth[Calendar.SECOND] = 0
        return birth
    }

    fun isValid(birthday: Calendar): Boolean {
        val defaultBirthday = Calendar.getInstance()
        defaultBirthday.set(
            Calendar.YEAR,
            defaultBirthday[Calendar.YEAR] - defaultAge
        )
        defaultBirthday.set(Calendar.MONTH, defaultBirthday[Calendar.MONTH])
        defaultBirthday.set(Calendar.DAY_OF_MONTH, defaultBirthday[Calendar.DAY_OF_MONTH])

        // The cutoff keeps the current time of day, so a birthday at midnight on the cutoff date
        // passes.
        return defaultBirthday >= birthday
    }

    fun parse(str: String): Calendar {
        return parseOrNull(str) ?: default()
    }

    fun parseOrNull(str: String): Calendar? {
        return try {
            val parts = str.split("-")
            val year = parts[0].toInt()
            // The string's month is 1-based, so 1 is subtracted for Calendar.
            val month = parts[1].toInt() - 1
            val day = parts[2].toInt()
            Calendar.getInstance().apply {
                set(year, month, day, 0, 0, 0)
            }
        } catch (e: Exception) {
            null
        }
    }
}
