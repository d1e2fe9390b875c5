/*
 * Bridge exception whose message comes from the overriding property, not the superclass
 * constructor.
 */
package com.zenlevo.mercury.ui.common.jsbridge

class WebBridgeError(override val message: String): Exception()
