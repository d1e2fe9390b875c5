/*
 * List item carrying text to show and an optional minimum height in dip.
 */
package com.zenlevo.mercury.ui.common

import com.zenlevo.hermes.viewmodel.ListItemHolder

class CommonTextHolder(val text: String, val minHeight: Float?): ListItemHolder()
