/*
 * List item model holding dimension resource ids for a spacer's width and height.
 */
package com.zenlevo.mercury.utils.viewmodel

import com.zenlevo.hermes.viewmodel.ListItemHolder

class SpaceDimenHolder(
    val widthDim: Int,
    val heightDim: Int
) : ListItemHolder()
