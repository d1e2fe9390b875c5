/*
 * Exception subclass that adds nothing beyond the message it passes to Exception.
 */
package com.zenlevo.mercury.ui.common

class UriResolveException(message: String) : Exception(message)
