/*
 * String path values naming deep-link destinations. They are lowercase and hyphenated.
 */
package com.zenlevo.mercury.ui.common

object DeepLinkPath {

    const val HOME = "home"
    const val CIRCLE = "circle"
    const val SQUARE = "square"
    const val WALLET = "wallet"
    const val LOG_OUT = "logout"
    const val PUSH_SETTINGS = "push-settings"
    const val TAG = "tag"

    const val Third_Part_Login = "third-part-login"

    const val WEB_BRIDGE = "web-bridge"
    const val FLAG = "flag"

    const val MERCH = "merch"

    /**
     * The slash means this value spans two path segments, unlike the other values.
     */
    const val CHAT_BUBBLE_PICKER = "settings/bubble"
    const val NFT = "nft"
    const val STORE = "store"
    const val Reviews = "reviews"
    const val CURRENT = "current"

}
