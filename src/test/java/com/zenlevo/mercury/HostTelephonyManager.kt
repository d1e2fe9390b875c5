package com.zenlevo.mercury

import android.telephony.TelephonyManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowTelephonyManager

/**
 * The host's part (robolectric.properties): a device's telephony manager gives an empty network
 * country for a modem that has none, where Robolectric's gives null, which the app's request
 * headers (`getPhoneCountryCode`) can't take.
 */
@Implements(TelephonyManager::class)
class HostTelephonyManager : ShadowTelephonyManager() {
    @Implementation
    protected fun getNetworkCountryIso(slotIndex: Int): String = ""
}
