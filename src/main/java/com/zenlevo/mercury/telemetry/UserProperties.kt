/*
 * Flattens a User into a telemetry parameter map: each non-null profile field is copied under its
 * own key, with counts and codes converted to Int or Long, the birthday turned into epoch seconds
 * and the wallet flag into a Boolean. Fixed app, platform and device keys are added on every call,
 * so the map is never empty.
 */
package com.zenlevo.mercury.telemetry

import android.os.Build

import com.zenlevo.hermes.telemetry.Telemeter
import com.zenlevo.mercury.ui.onboarding.UserBirthday
import com.zenlevo.mercurymodel.User
import com.zenlevo.mercurymodel.YesOrNo

import java.util.TimeZone

fun User.toTelemetryParamMap(): Telemeter.ParamMap {
  return mutableMapOf<String, Any>().apply {
      // A birthday that is absent or that parseOrNull cannot read yields null here, and the key is
      // then left out rather than failing.
      val birthdayEpochMillis = birthday
          ?.let { userBirthday ->
              UserBirthday.parseOrNull(userBirthday)
          }
          ?.also { dob ->
              dob.timeZone = TimeZone.getTimeZone("UTC")
          }
          ?.timeInMillis
      if (birthdayEpochMillis != null) {
          // The value is converted from milliseconds to seconds, so 86_400_000 becomes 86400.
          put("birthday_epoch", birthdayEpochMillis / 1000)
      }
      if (gender != null) {
          put("gender", gender!!.toInt())
      }
      if (contentRegion != null) {
          put("content_region", contentRegion!!.toInt())
      }
      if (fansCount != null) {
          put("fans_count", fansCount!!.toInt())
      }
      if (friendsCount != null) {
          put("friends_count", friendsCount!!.toInt())
      }
      if (followingCount != null) {
          put("following_count", followingCount!!.toInt())
      }
      if (createdTime != null) {
          put("created_time_epoch", createdTime!!.toLong())
      }
      if (countryCode != null) {
          put("country_code", countryCode!!)
      }
      if (walletActivated != null) {
          // The raw value is converted to Int and then mapped to a Boolean by YesOrNo.
          put("wallet_activated", YesOrNo.toBoolean(walletActivated!!.toInt()))
      }
      if (socialId != null) {
          put("social_id", socialId!!)
      }

      // These keys are written after the profile fields, so they win over any same-named key
      // above.
      put("app_version", "0.13.0")
      put("app_build_number", 42600)
      put("platform", "Android")
      put("flavor", "google")
      put("device_model", Build.MODEL)
  }.let { Telemeter.ParamMap(it) }
}
