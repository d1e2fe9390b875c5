/*
 * Defines an IOException subtype whose message property returns the given non-null string.
 */
package com.zenlevo.mercury.repository

import java.io.IOException

class ServerException(override val message: String) : IOException()
