/*
 * Runtime error signalling that a media asset exceeds allowed size.
 */
package com.zenlevo.mercury.ui.common

class MediaAssetTooLargeException(message: String): RuntimeException(message)
