/*
 * Distinct integer codes naming the ad layouts a content feed uses.
 */
package com.zenlevo.mercury.ui.common

object ContentFeedAdsType {
    val MREC = 1
    val NATIVE_MEDIUM = 2
    val NATIVE_SMALL = 3
}
