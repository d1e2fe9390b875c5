/*
 * Wraps raw bytes carried across the bridge as base64 "object" payloads.
 */
package com.zenlevo.mercury.ui.common.jsbridge

class JSObject(val data: ByteArray)
