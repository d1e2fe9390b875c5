/*
 * Exception carrying a numeric code and message for failed API calls.
 */
package com.zenlevo.mercury.repository

import java.io.IOException

class APIException(
        val code: Int,
        override val message: String,
        val debugMessage: String? = null,
        val redirectUrl : String? = null
) : IOException()
