/*
 * Read-only values an implementing type supplies to render a widget card, covering pricing, stock,
 * artwork and status flags.
 */
package com.zenlevo.mercury.model

import com.zenlevo.mercurymodel.Currency
import com.zenlevo.mercurymodel.Media

interface WidgetCardUI {
    val title: String?

    val isFree: Boolean
    val available: Int?
    val currency: Currency?
    val cover: Media?
    val isProto: Boolean
    val objOrContentDisable: Boolean
}
