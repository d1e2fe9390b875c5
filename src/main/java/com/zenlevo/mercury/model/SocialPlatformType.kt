/*
 * Integer codes for social platforms, numbered 1 through 8 with no gaps or duplicates.
 */
package com.zenlevo.mercury.model

object SocialPlatformType {
    const val YouTube = 1
    const val TikTok = 2
    const val Instagram = 3
    const val Twitter = 4
    const val Reddit = 5
    const val Discord = 6
    const val Twitch = 7
    const val Weibo = 8
}
