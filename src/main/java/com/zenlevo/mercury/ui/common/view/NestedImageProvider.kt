/*
 * An ImageProvider that also exposes another ImageProvider as provider.
 */
package com.zenlevo.mercury.ui.common.view

interface NestedImageProvider : ImageProvider {
    val provider:ImageProvider
}
