package com.zenlevo.mercury.ui.reaction

/**
 * Exposes the id and type code of the object a holder's reactions target.
 */
interface ReactableViewHolder {
    val reactableObjectId: Long
    val reactableObjectType: Int
}
