/*
 * These Context extensions read locale data from the resource configuration, using the locale-list
 * API from API 24 on. They also gather network country ISO codes from the telephony service.
 */
package com.zenlevo.hermes.utils

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import java.util.Locale

fun Context.getAcceptLanguages(): String {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // This gives the whole comma-separated list, for example "en-US,fr-FR", where older
        // releases give a single tag.
        resources.configuration.locales.toLanguageTags()
    } else {
        resources.configuration.locale.toLanguageTag()
    }
}

fun Context.getCurrentLocale(): Locale {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        resources.configuration.locales[0]
    } else {
        resources.configuration.locale
    }
}

fun Context.getPhoneCountryCode(): String? {
    val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    val countryCodes = mutableListOf<String>()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // Each active modem adds its own entry, so two modems join to something like "us,de".
        for (i in 0 until telephonyManager.activeModemCount) {
            countryCodes.add(telephonyManager.getNetworkCountryIso(i))
        }
    } else {
        countryCodes.add(telephonyManager.getNetworkCountryIso())
    }
    // Before API 30 there is always one entry, so null comes only from zero active modems.
    return if (countryCodes.isNotEmpty()) countryCodes.joinToString(",") else null
}
