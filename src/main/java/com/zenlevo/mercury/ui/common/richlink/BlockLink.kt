/*
 * Mutable link model: type, final URL, title and display icon URL.
 */
package com.zenlevo.mercury.ui.common.richlink

class BlockLink {
    var linkType: Int? = 0
    var finalUrl = ""

    var title: String? = ""
    var displayIconUrl = ""
}
