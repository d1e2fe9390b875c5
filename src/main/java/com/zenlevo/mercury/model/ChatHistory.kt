/*
 * Three Int category codes: MEDIA, VOICE_MESSAGES and POLLS.
 */
package com.zenlevo.mercury.model

public object ChatHistory {
    public const val MEDIA: Int = 0x00

    public const val VOICE_MESSAGES: Int = 0x01

    public const val POLLS: Int = 0x02

}
