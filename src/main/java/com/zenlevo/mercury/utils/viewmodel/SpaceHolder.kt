package com.zenlevo.mercury.utils.viewmodel

import com.zenlevo.hermes.viewmodel.ListItemHolder

/**
 * An empty gap in a list; width and height are layout params, in pixels or as
 * MATCH_PARENT/WRAP_CONTENT constants.
 */
class SpaceHolder(
    val width: Int,
    val height: Int
) : ListItemHolder()
