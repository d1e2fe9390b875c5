/*
 * Declares a single member: a bridge base URL as a Uri, which implementers supply.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import android.net.Uri

interface BridgeBaseUrlContainer {
    val bridgeBaseUrl: Uri
}
