package com.zenlevo.mercury.model

import com.zenlevo.mercurymodel.Currency
import com.zenlevo.mercurymodel.Media

interface WidgetCardUI {
    val title: String

    val isFree: Boolean
    /**
     * The only nullable property here; readers must handle null.
     */
    val available: Int?
    val currency: Currency
    val cover: Media
    val isProto: Boolean
    val objOrContentDisable: Boolean
}
