/*
 * Integer codes for a user's role in a circle.
 */
package com.zenlevo.mercury.model

object CircleUserRole {
  const val ADMIN: Int = 1
  const val NORMAL: Int = 2
  const val CO_ADMIN: Int = 3
}
