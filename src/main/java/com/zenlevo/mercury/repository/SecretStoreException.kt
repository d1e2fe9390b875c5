/*
 * Defines a GeneralSecurityException subtype that carries no message or cause.
 */
package com.zenlevo.mercury.repository

import java.security.GeneralSecurityException

class SecretStoreException() : GeneralSecurityException()
